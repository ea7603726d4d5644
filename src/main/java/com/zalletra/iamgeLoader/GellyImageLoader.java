package com.zalletra.iamgeLoader;

import com.yancy.gallerypick.inter.ImageLoader;

/**
 * The image loader handed to the GalleryPick picker (GalleryConfig.Builder.imageLoader). The
 * picker here is a stand-in (stubs/) that shows no gallery and asks the loader for nothing.
 */
public class GellyImageLoader implements ImageLoader {
}
