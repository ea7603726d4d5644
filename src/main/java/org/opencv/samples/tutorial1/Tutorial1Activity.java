/*
 * Demo screen for the perspective helper. onCreate copies an asset image to external storage and
 * shows it. The process button detects the page corners in that copy and shows the warped result,
 * and the recover button shows the original bitmap again. All of this work runs on the UI thread.
 */
package org.opencv.samples.tutorial1;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalletra.main.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.opencv.perspect.transform.PerspectHelper;

public class Tutorial1Activity extends Activity{
    private static final String TAG = "OCVSample::Activity";

    private ImageView imageView =  null;

    /**
     * Asset name, also used as the file name of the copy held in mPath at the external storage
     * root.
     */
    private String filename = "IMG_2078.JPG";
    private String mPath = null;
    private Bitmap mSrcBitMap = null;
    private void onInitView() {
        findViewById(R.id.process).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // upload only logs this path; processing always uses the copy at mPath.
                String path = "/storage/emulated/0/DCIM/Graffiti/editimagerotate1501813596039.jpg";
                upload(path);
                process();
            }
        });

        findViewById(R.id.recover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recover();
            }
        });
    }

    private void file_copy() {
        InputStream is = null;
        // Read from the /assets directory
        try {


            is = getAssets().open(filename);
            // Copies in 10 KB chunks until read returns -1 at the end of the asset.
            byte[] b = new byte[1024 * 10];
            int len;
            FileOutputStream outputStream  = new FileOutputStream(mPath);

            while ((len = is.read(b)) != -1) {
                outputStream.write(b, 0, len);
            }
            outputStream.close();

            // The asset stream is fully consumed, so decode the copied file
            mSrcBitMap = BitmapFactory.decodeFile(mPath);
            imageView.setImageBitmap(mSrcBitMap);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    public Tutorial1Activity() {
        Log.i(TAG, "Instantiated new " + this.getClass());
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "called onCreate");
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.tutorial1_surface_view);

        // The id comes from the uCrop library's R class, and findViewById returns null if the
        // layout has no view with it.
        imageView = (ImageView)findViewById(com.yalantis.ucrop.R.id.image);

        mPath = Environment.getExternalStorageDirectory() + "/" + filename;

        onInitView();


        // Runs after mPath is set, because the copy writes to mPath and shows the bitmap in
        // imageView.
        file_copy();
    }


    private void process() {
        File soucreFile = new File(mPath);

        // Nothing happens if the copy is missing or no bounds are detected.
        if(soucreFile.exists()) {
            String dPath = Environment.getExternalStorageDirectory() + "/" + "tmp.jpg";

            PerspectHelper helper = new PerspectHelper();
            boolean ret  = helper.detectBounds(mPath);
            if(ret) {
                PointF[]pointFS = helper.getBounds();
                // The detected corners become source points 0-3, in the order getBounds returns
                // them.
                for(int i = 0; i < pointFS.length; i ++) {
                    helper.setTouchPointF(i, pointFS[i]);
                    PointF pf = pointFS[i];
                    Log.e("opencv", i +"=/ x=" + pf.x +"/ y="+pf.y);
                }
                //目标点 左上 右上 左下 右下
                helper.setDestPointF(0, new PointF(0, 0));
                // The destinations are the corners of a 1653 by 2338 output, so the detected
                // quadrilateral is stretched to that rectangle.
                helper.setDestPointF(1, new PointF(1653, 0));
                helper.setDestPointF(2, new PointF(0, 2338));
                helper.setDestPointF(3, new PointF(1653, 2338));
                // Output goes to tmp.jpg and is shown only if the native call succeeds and the
                // file decodes.
                if(helper.perspectProcessEx(mPath, dPath)){
                    Bitmap bt3 = BitmapFactory.decodeFile(dPath);
                    if (bt3!=null) {
                        imageView.setImageBitmap(bt3);
                    }
                }

            }
        }

    }

    private void upload(String path) {
        Log.e("opencv", path);
    }

    private void recover() {
        // Shows the bitmap decoded in file_copy, which is null if that copy failed.
        imageView.setImageBitmap(mSrcBitMap);
    }


}
