// Stand-in for the R class of GalleryPick (com.yancy.gallerypick), which no registry serves: the
// resources PriewPhoteActivity names, which stand in the app's own resources.
package com.yancy.gallerypick;

public final class R {
    public static final class layout {
        public static final int gallery_pick_gallery_priew = com.zalletra.main.R.layout.gallery_pick_gallery_priew;
    }

    public static final class id {
        public static final int btnGalleryPickBack = com.zalletra.main.R.id.btnGalleryPickBack;
        public static final int ivGalleryPhotoImage = com.zalletra.main.R.id.ivGalleryPhotoImage;
        public static final int tv_finish = com.zalletra.main.R.id.tv_finish;
    }
}
