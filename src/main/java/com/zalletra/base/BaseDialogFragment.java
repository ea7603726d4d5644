package com.zalletra.base;

import android.support.v4.app.DialogFragment;

/** The base of the dialogs shown over the live room (see LiveRoomActivity.showDialogFragment). */
public class BaseDialogFragment extends DialogFragment {
}
