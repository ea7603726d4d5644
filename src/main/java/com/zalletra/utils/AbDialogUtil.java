/*
 * Static helpers for toasts, a progress dialog and the photo-picking sheet. Toasts go through the
 * application context. The progress dialog is built by DialogProgressHelper, shown unless its
 * activity is finishing, and closed with closeProcessDialog. showSubmitSelImageDialog wires an
 * ActionSheetDialog to GalleryFinal, and both sheet items share one FunctionConfig and one result
 * callback.
 */
package com.zalletra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹框工具: toasts and the loading dialog.
 */
public class AbDialogUtil {

    public static void addToastView(Context context, String msg, int duration) {
        // A null context is dropped silently rather than raising an error.
        if (context == null) {
            return;
        }
        // Falls back to the given context when it has no application context.
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                msg, duration).show();
    }

    /** Shows a loading dialog (cancelable with the back key) and returns it. */
    public static DialogProgressHelper showProcessDialog(Context context, String msg) {
        return showProcessDialog(context, msg, true);
    }

    /** Like showProcessDialog, but the back key does not close it. */
    public static DialogProgressHelper showProcessDialog11(Context context, String msg) {
        return showProcessDialog(context, msg, false);
    }

    private static DialogProgressHelper showProcessDialog(Context context, String msg, boolean cancelable) {
        DialogProgressHelper dialog = DialogProgressHelper.show(context, msg, true, cancelable, false, null);
        // show is not called for an Activity that is finishing; for any other context it always
        // is. The dialog is returned either way, so callers can still pass it to
        // closeProcessDialog.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static void closeProcessDialog(DialogProgressHelper dialog) {
        if (dialog != null && dialog.isShowing()) {
            // Any exception from dismiss is printed and swallowed, so closing never throws to the
            // caller.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The photo source sheet of the job submit screens: camera or album, at most maxImg photos in
     * all, selNum of them already chosen. The picked paths go back to the calling screen under its
     * key "key_submitjob_path" (read in its onNewIntent).
     */
    public static void showSubmitSelImageDialog(final Context context, int maxImg, int selNum) {
        // The picker allows only the remaining slots: maxImg 9 with selNum 3 lets up to 6 photos
        // be chosen.
        final FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(maxImg - selNum)
                .setEnableCamera(false)
                .setEnableEdit(false)
                .setEnableCrop(false)
                .setEnableRotate(true)
                .build();
        final GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // A null or empty result starts nothing.
                if (resultList == null || resultList.size() == 0) {
                    return;
                }
                ArrayList<String> pathList = new ArrayList<>();
                for (PhotoInfo info : resultList) {
                    pathList.add(info.getPhotoPath());
                }
                // Starts the calling screen's own class again, carrying the chosen paths.
                Intent intent = new Intent(context, context.getClass());
                intent.putStringArrayListExtra("key_submitjob_path", pathList);
                context.startActivity(intent);
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // Picker failures are only shown as a toast.
                addToastView(context, errorMsg, Toast.LENGTH_SHORT);
            }
        };
        new ActionSheetDialog(context).builder()
                .setTitle("选择图片来源")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The camera opens only when PermissionUtils reports it usable;
                                // otherwise the tap does nothing here.
                                if (PermissionUtils.cameraIsCanUse(context)) {
                                    GalleryFinal.openCamera(1000, functionConfig, callback);
                                }
                            }
                        })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Camera and album use request codes 1000 and 1001, but the shared
                                // callback ignores the code.
                                GalleryFinal.openGalleryMuti(1001, functionConfig, callback);
                            }
                        }).show();
    }
}
