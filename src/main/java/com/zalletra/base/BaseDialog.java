package com.zalletra.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalletra.main.R;

/**
 * DialogFragment base with two builder-style options, cancelability and vertical offset, applied
 * across its lifecycle: onCreate sets a no-title style and the cancel flag, onActivityCreated also
 * blocks cancelling by an outside touch, and onStart sizes the window to its content on a
 * transparent background. The setters must run before show for their values to be used. Listener
 * interfaces serve one-button and two-button dialogs.
 */
public class BaseDialog extends DialogFragment {

  private boolean canCancel = true;
  /**
   * 0 centers the window both ways; a value such as 200 keeps it horizontally centered and places
   * it 200 pixels down, measured from the top because no vertical gravity is set.
   */
  private int y = 0;
  public FragmentActivity activity;
  protected View rootView;

  public interface OnSingleDialogClickListener {
    void OnButtonClicked(BaseDialog dialog);
  }

  public interface OnSelectDialogClickListener {
    void OnLeftClicked(BaseDialog dialog);

    void OnRightClicked(BaseDialog dialog);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    if (!canCancel) {
      setCancelable(false);
    }
  }

  @Override
  public void onStart() {
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    if (y != 0){
      params.y = y;
      params.gravity = Gravity.CENTER_HORIZONTAL;
    }else{
      params.gravity = Gravity.CENTER;
    }
    getDialog().getWindow().setAttributes(params);
    getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    super.onStart();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    if (!canCancel) {
      // Done here because the Dialog exists by now, and outside-touch cancelling needs its own
      // flag.
      getDialog().setCancelable(false);
      getDialog().setCanceledOnTouchOutside(false);
    }
    super.onActivityCreated(savedInstanceState);
  }

  public void show(FragmentActivity activity) {
    this.activity = activity;
    // Exceptions from the fragment manager, such as showing after state is saved, are swallowed,
    // so the dialog may silently not appear.
    try {
      show(activity.getSupportFragmentManager(), "");
    } catch (Exception e) {

    }
  }

  public BaseDialog setCanCancel(boolean canCancel){
    this.canCancel = canCancel;
    return this;
  }

  public BaseDialog setY(int y){
    this.y = y;
    return this;
  }
}
