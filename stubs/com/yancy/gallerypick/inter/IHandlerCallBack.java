// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: the events of a pick.
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {

    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
