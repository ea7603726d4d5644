/*
 * Implements the live-core recorder so that camera, microphone, publishing, beauty-filter and
 * flash-light commands have no effect. Status queries report an idle recorder. Attached and
 * publishing flags are false, the camera count and stream id are zero, and the preview, stream
 * info, resolution and up-link server are null. Every observable is empty and completes at once.
 * With no fields, any sequence of calls leaves the answers unchanged.
 */
package com.ixtavan.player.playback.mocklive;

import android.view.View;

import com.ixtavan.baijiashilian.liveplayer.CameraGLSurfaceView;
import com.ixtavan.baijiashilian.liveplayer.CameraGLTextureView;
import com.ixtavan.baijiashilian.liveplayer.LivePlayerInfo;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.LPIpAddress;
import com.baijiahulian.livecore.models.LPMediaResolutionModel;
import com.baijiahulian.livecore.wrapper.LPRecorder;

import rx.Observable;

public class PBRecorderImpl implements LPRecorder {
    @Override
    public void setPreview(CameraGLTextureView cameraGLTextureView) {

    }

    @Override
    public void setPreview(CameraGLSurfaceView cameraGLSurfaceView) {

    }

    @Override
    public View getPreview() {
        return null;
    }

    @Override
    public void attachVideo() {

    }

    @Override
    public void attachAudio() {

    }

    @Override
    public void detachVideo() {

    }

    @Override
    public void detachAudio() {

    }

    /**
     * Stays false even right after attachVideo or attachAudio, since those calls record nothing.
     * Code that waits for this flag to flip will never see it.
     */
    @Override
    public boolean isVideoAttached() {
        return false;
    }

    @Override
    public boolean isAudioAttached() {
        return false;
    }

    /**
     * The camera, microphone, volume and beauty-filter streams all complete immediately with no
     * values, so UI bound to them keeps its initial state.
     */
    @Override
    public Observable<Boolean> getObservableOfCameraOn() {
        return Observable.empty();
    }

    @Override
    public Observable<Boolean> getObservableOfMicOn() {
        return Observable.empty();
    }

    @Override
    public void switchCamera() {

    }

    /**
     * Zero cameras, so any logic that offers a camera switch when the count exceeds one never
     * shows it.
     */
    @Override
    public int getCameraCount() {
        return 0;
    }

    /**
     * Publishing starts nothing, and isPublishing below keeps answering false.
     */
    @Override
    public void publish() {

    }

    @Override
    public LPConstants.LPLinkType getLinkType() {
        return null;
    }

    @Override
    public boolean setLinkType(LPConstants.LPLinkType lpLinkType) {
        return false;
    }

    @Override
    public LivePlayerInfo getStreamInfo(int streamId) {
        return null;
    }

    @Override
    public int getStreamId() {
        return 0;
    }

    @Override
    public String getStreamName() {
        return null;
    }

    @Override
    public Observable<LPConstants.LPLinkType> getObservableOfLinkType() {
        return Observable.empty();
    }

    /**
     * No audio frames are ever emitted; subscribers get only completion.
     */
    @Override
    public Observable<byte[]> getObservableOfAudioData() {
        return Observable.empty();
    }

    @Override
    public boolean isPublishing() {
        return false;
    }

    @Override
    public void stopPublishing() {

    }

    @Override
    public void setCaptureVideoDefinition(LPConstants.LPResolutionType lpResolutionType) {

    }

    @Override
    public LPConstants.LPResolutionType getVideoDefinition() {
        return null;
    }

    @Override
    public Observable<LPConstants.LPResolutionType> getObservableOfVideoDefinition() {
        return Observable.empty();
    }

    @Override
    public void openBeautyFilter() {

    }

    @Override
    public void closeBeautyFilter() {

    }

    @Override
    public boolean isBeautyFilterOn() {
        return false;
    }

    @Override
    public Observable<Boolean> getObservableOfBeautyFilterChange() {
        return Observable.empty();
    }

    @Override
    public int getPublishIndex() {
        return 0;
    }

    @Override
    public LPIpAddress getUpLinkServer() {
        return null;
    }

    @Override
    public void invalidVideo() {

    }

    @Override
    public void openFlashLight() {

    }

    @Override
    public void closeFlashLight() {

    }

    @Override
    public Observable<Integer> getObservableOfVolume() {
        return Observable.empty();
    }

    @Override
    public boolean getCameraOrientation() {
        return false;
    }

    @Override
    public LPMediaResolutionModel getResolution() {
        return null;
    }

    @Override
    public void switchUDPLink(String ip, int port) {

    }
}
