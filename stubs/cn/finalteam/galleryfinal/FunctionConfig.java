// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: the options of
// a pick, as the app sets them (no picker runs here, so they are not kept).
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    public static class Builder {

        public Builder setMutiSelectMaxSize(int maxSize) {
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
