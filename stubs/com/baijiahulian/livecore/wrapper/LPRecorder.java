// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.wrapper;

import android.view.View;
import com.ixtavan.baijiashilian.liveplayer.CameraGLSurfaceView;
import com.ixtavan.baijiashilian.liveplayer.CameraGLTextureView;
import com.ixtavan.baijiashilian.liveplayer.LivePlayerInfo;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.LPIpAddress;
import com.baijiahulian.livecore.models.LPMediaResolutionModel;
import rx.Observable;

public interface LPRecorder {
    void setPreview(CameraGLTextureView cameraGLTextureView);
    void setPreview(CameraGLSurfaceView cameraGLSurfaceView);
    View getPreview();
    void attachVideo();
    void attachAudio();
    void detachVideo();
    void detachAudio();
    boolean isVideoAttached();
    boolean isAudioAttached();
    Observable<Boolean> getObservableOfCameraOn();
    Observable<Boolean> getObservableOfMicOn();
    void switchCamera();
    int getCameraCount();
    void publish();
    LPConstants.LPLinkType getLinkType();
    boolean setLinkType(LPConstants.LPLinkType lpLinkType);
    LivePlayerInfo getStreamInfo(int streamId);
    int getStreamId();
    String getStreamName();
    Observable<LPConstants.LPLinkType> getObservableOfLinkType();
    Observable<byte[]> getObservableOfAudioData();
    boolean isPublishing();
    void stopPublishing();
    void setCaptureVideoDefinition(LPConstants.LPResolutionType lpResolutionType);
    LPConstants.LPResolutionType getVideoDefinition();
    Observable<LPConstants.LPResolutionType> getObservableOfVideoDefinition();
    void openBeautyFilter();
    void closeBeautyFilter();
    boolean isBeautyFilterOn();
    Observable<Boolean> getObservableOfBeautyFilterChange();
    int getPublishIndex();
    LPIpAddress getUpLinkServer();
    void invalidVideo();
    void openFlashLight();
    void closeFlashLight();
    Observable<Integer> getObservableOfVolume();
    boolean getCameraOrientation();
    LPMediaResolutionModel getResolution();
    void switchUDPLink(String ip, int port);
}
