// Stand-in for the Polyv player widget (polyvWidget), which no registry serves: the types the Polyv
// player classes name. No native player is bundled, so the view plays nothing.
package com.easefun.polyvsdk.ijk.widget.media;

public interface IRenderView {
    void addRenderCallback(IRenderCallback callback);

    void setAspectRatio(int aspectRatio);

    void setMeasureCallback(IMeasureCallback callback);

    interface IMeasureCallback {
    }

    interface IRenderCallback {
    }

    interface ISurfaceHolder {
    }
}
