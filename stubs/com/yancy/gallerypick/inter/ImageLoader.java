// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: the image loader the
// app hands to the gallery. No gallery screen runs here, so nothing is loaded through it.
package com.yancy.gallerypick.inter;

public interface ImageLoader {
}
