// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: a picked photo.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {

    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }
}
