/*
 * Builds its layout in code: a CropImageView fills the space above a bar of two equal buttons.
 * onCreate decodes the picture downsampled and gives it to a CropImage, which shows it with a
 * whole-picture frame. On 确定, onClick crops with cropAndSave and saves with saveToLocal. A failed
 * save leaves the screen open with a toast instead of returning.
 */
package com.zalletra.personImageView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalletra.personImage.CropImage;
import com.zalletra.personImage.CropImageView;

/**
 * Head-portrait crop screen: shows the picture at the "path" extra with a crop frame; "确定"
 * saves the framed part as a JPEG and returns its file in the result's "path" extra (RESULT_OK),
 * "取消" returns without a result. A picture that cannot be read closes the screen.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {
    /**
     * The longest side, in pixels, that decode lets through before halving again.
     */
    private static final int MAX_SIDE = 1280;

    private CropImage mCrop;
    private Button btnCancel;
    private Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CropImageView cropImageView = new CropImageView(this);
        // A height of 0 with weight 1 gives the crop view all the height the button bar leaves.
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        btnCancel = new Button(this);
        btnCancel.setText("取消");
        btnOk = new Button(this);
        btnOk.setText("确定");
        bar.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        // A missing extra gives null, which decode returns as null, so that case also ends in the
        // toast and finish.
        Bitmap bitmap = decode(getIntent().getStringExtra("path"));
        if (bitmap == null) {
            Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The Handler is made on the main thread; CropImage posts rotated pictures and progress
        // messages to it.
        mCrop = new CropImage(this, cropImageView, new Handler());
        mCrop.cropCancel(bitmap);
    }

    /** Reads the picture, halving its size until its longer side is at most MAX_SIDE. */
    static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight without allocating pixels. For an unreadable
        // file both are -1, so the loop never runs and the second decode returns null.
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // Example: 4000×3000 gives 4000 at sample 1, 2000 at 2 and 1000 at 4, so the sample is 4
        // and the result is about 1000×750.
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    @Override
    public void onClick(View v) {
        if (v == btnOk) {
            // cropAndSave returns null for an empty frame, and saveToLocal returns null for that
            // or a failed write, so each case shows the same toast.
            String path = mCrop.saveToLocal(mCrop.cropAndSave());
            if (path == null) {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent data = new Intent();
            data.putExtra("path", path);
            setResult(RESULT_OK, data);
        }
        // Both buttons finish; cancel sets no result, so the caller gets the default
        // RESULT_CANCELED.
        finish();
    }
}
