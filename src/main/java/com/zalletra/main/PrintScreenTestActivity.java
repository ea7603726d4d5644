/*
 * Lets the user take or pick up to five photos, saves a compressed copy of each, and opens a
 * drawing editor on the first one. When the edited image comes back it replaces the first entry
 * and is shown scaled into the frame, with a four-corner polygon placed over it. The corners come
 * from the helper's bound detection, or from the bitmap's own corners when detection fails. On
 * "next" the polygon corners become the helper's source points and the shown bitmap's size sets
 * the destination rectangle. The warped file is then decoded, filtered and shown. setBitmap has to
 * run before gotoPrintImage, because it sets `original`, which gotoPrintImage reads.
 */
package com.zalletra.main;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.hzw.graffiti.GraffitiActivity;

import com.zalletra.base.BaseActivity;
import com.zalletra.printScreenView.PolygonView;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.GPUImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.view.BottomImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opencv.perspect.transform.PerspectHelper;

public class PrintScreenTestActivity extends BaseActivity implements
		ComponentCallbacks2 {

	/**
	 * Shared by bound detection in getEdgePoints and by the warp in gotoPrintImage. The warp needs
	 * all four touch and destination points set before perspectProcessEx is called.
	 */
	PerspectHelper helper = new PerspectHelper();
	private TextView cameraButton;
	private TextView galleryButton;
	private TextView tvPerform;
	private FrameLayout sourceFrame;
	private PolygonView polygonView;
	private ImageView imageAbove;
	private BottomImageView sourceImageView;
	private DialogProgressHelper progressDialogFragment;
	private FunctionConfig functionConfig;
	private final int REQUEST_CODE_CAMERA = 1000;
	private final int REQUEST_CODE_GALLERY = 1001;
	/**
	 * How many more photos the picker may return. gotoGetImage sets it to 5 minus the stored
	 * count, so with 2 stored it becomes 3.
	 */
	private int max = 5;
	private TextView tvNext;
	/**
	 * Paths of the saved compressed photos. Index 0 is the one that is shown, edited and warped.
	 */
	private ArrayList<String> mPicList = new ArrayList<>();
	/**
	 * The bitmap actually shown by the last setBitmap. Its size becomes the warp's output size.
	 */
	private Bitmap original;
	@Override
	protected int getContentViewResId() {
		return R.layout.activity_printscreen_layout;
	}

	@Override
	protected void bindViews() {
		cameraButton = (TextView) findViewById(R.id.cameraButton);
		cameraButton.setOnClickListener(this);
		galleryButton = (TextView) findViewById(R.id.selectButton);
		galleryButton.setOnClickListener(this);
		tvPerform = (TextView) findViewById(R.id.tvPerform);
		tvPerform.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		sourceImageView = (BottomImageView) findViewById(R.id.sourceImageView);
		imageAbove = (ImageView)findViewById(R.id.imageAbove);
		tvNext = (TextView) findViewById(R.id.tvNext);
		tvNext.setOnClickListener(this);
		sourceFrame = (FrameLayout) findViewById(R.id.sourceFrame);
		polygonView = (PolygonView) findViewById(R.id.polygonView);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initListeners() {
	}
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cameraButton:
			gotoGetImage(1);
			break;
		case R.id.selectButton:
			gotoGetImage(2);
			break;
		case R.id.tvNext:
			Map<Integer, PointF> pointFMap = polygonView.getPoints();

			// Only the number of points is checked, not where they lie.
			if(isScanPointsValid(pointFMap)){
				gotoPrintImage();
			} else {
				showToast("选取出错，重新选取");
			}
			break;
		default:
			break;
		}
	}


	private boolean isScanPointsValid(Map<Integer, PointF> points) {
		return points.size() == 4;
	}
	
	private void gotoPrintImage() {
		polygonView.setVisibility(View.GONE);
		String dPath = Environment.getExternalStorageDirectory()+"/tmp.jpg";
		Map<Integer, PointF> pointFs = polygonView.getPoints();
		// Slots 2 and 3 are swapped here in the same way getEdgePoints swapped them, so each
		// detected corner goes back to the helper slot it came from.
		helper.setTouchPointF(0, pointFs.get(0));
		helper.setTouchPointF(1, pointFs.get(1));
		helper.setTouchPointF(2, pointFs.get(3));
		helper.setTouchPointF(3, pointFs.get(2));
		// For an 800x600 shown bitmap the destinations become (0,0), (799,0), (0,599) and
		// (799,599): top-left, top-right, bottom-left, bottom-right.
		int w_a4 = original.getWidth();
		int h_a4 = original.getHeight();
		Log.e("opencv_all","x="+w_a4+"/ y="+h_a4);
		helper.setDestPointF(0, new PointF(0,0));
		helper.setDestPointF(1, new PointF(w_a4-1,0));
		helper.setDestPointF(2, new PointF(0,h_a4-1));
		helper.setDestPointF(3, new PointF(w_a4-1,h_a4-1));
		// Reads the first saved photo and writes the result to dPath. If this returns false,
		// nothing new is shown and the polygon stays hidden.
		if(helper.perspectProcessEx(mPicList.get(0), dPath)){
			Bitmap bt3 = BitmapFactory.decodeFile(dPath);
			if(bt3 != null){
				Bitmap bitmap = GPUImageUtil.getGPUImageFromAssets(context, bt3, 32);
				sourceImageView.setImageBitmap(bitmap);
			}
		}
	}

	/**
	 *
	 * @param type 1 相机  2 图库
	 */
	private void gotoGetImage(int type) {
		// If more than five photos are stored, max keeps its previous value.
		if(mPicList != null && mPicList.size() >=0 && mPicList.size() <=5){
			max = 5 - mPicList.size();
		}
		// The picker's own camera, edit and crop features are turned off here, and only rotation
		// is left on.
		functionConfig = new FunctionConfig.Builder()
				.setMutiSelectMaxSize(max)
				.setEnableCamera(false)
				.setEnableEdit(false)
				.setEnableCrop(false)
				.setEnableRotate(true)
				.build();
		// Any type other than 1 or 2 opens nothing.
		if(type == 1){
			GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
		}else if(type == 2){
			GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
		}
	}
	/**
	 * Offset passed to saveBitmap to number saved files. It grows by the stored count on each
	 * success: two photos picked, then two more, gives numbers 0 and 1, then 2 and 3.
	 */
	private int clickNum = 0;
	GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

		@Override
		public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
			if (resultList != null) {
				if (mPicList != null && mPicList.size() > 0) {
					clickNum += mPicList.size();
				}

				for (int i=0 ;i<resultList.size();i++) {
					// Each photo is compressed with the 900 and 1200 size limits, then saved under
					// number clickNum+i.
					String path = FileUtil.saveBitmap(FileUtil.compressBySize(resultList.get(i).getPhotoPath(),900,1200),clickNum+i);
					mPicList.add(path);
				}
				// Request code 101 here matches the check in onActivityResult, which swaps in the
				// edited image.
				if(mPicList != null && mPicList.size() > 0){
					setBitmap(mPicList.get(0));
					GraffitiActivity.GraffitiParams params = new GraffitiActivity.GraffitiParams();
					params.mImagePath = mPicList.get(0);
					GraffitiActivity.startActivityForResult(PrintScreenTestActivity.this, params, 101);
				}
			}
		}

		@Override
		public void onHanlderFailure(int requestCode, String errorMsg) {
			showToast(errorMsg);
		}
	};

	/**
	 * adjust imageView and polygonView to fit the internal bitmap
	 * 
	 * @param imagePath
	 */
	private void setBitmap(String imagePath) {
		// The picture is scaled to fit the frame's current size, so the frame should already be
		// laid out.
		Bitmap scaledBitmap = getBitmap(imagePath,sourceFrame.getWidth(), sourceFrame.getHeight());
		sourceImageView.setImageBitmap(scaledBitmap);
		// Reads back the bitmap just set, so `original` holds the same bitmap that is displayed.
		Bitmap tempBitmap = ((BitmapDrawable) sourceImageView.getDrawable()).getBitmap();


		// The points are in the scaled bitmap's coordinates, passed with scale 1.
		polygonView.setPoints(getEdgePoints(imagePath,scaledBitmap), 1f);
		polygonView.setVisibility(View.VISIBLE);
		int padding = (int) getResources().getDimension(R.dimen.scanPadding);
		// The polygon view is the bitmap size plus padding on each side and is centred. A 600x800
		// bitmap with 16px padding gives 632x832.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(scaledBitmap.getWidth() + 2 * padding, scaledBitmap.getHeight() + 2 * padding);
		layoutParams.gravity = Gravity.CENTER;

		polygonView.setLayoutParams(layoutParams);
		original = tempBitmap;
		polygonView.setBottomImageView(sourceImageView);
		imageAbove.setImageBitmap(scaledBitmap);

	}
	/**
	 * get a scaled bitmap by an specific path
	 * 
	 * @param path File path
	 * @param targetWidth Expected width
	 * @param targetHeight Expected height
	 * @return scaled bitmap
	 */
	private Bitmap getBitmap(String path, float targetWidth, float targetHeight) {

		Bitmap bitmap = null;
		try {
			BitmapFactory.Options newOpts = new BitmapFactory.Options();
			// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
			newOpts.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels
			// are decoded.
			bitmap = BitmapFactory.decodeFile(path, newOpts);// 此时返回bm为空

			newOpts.inJustDecodeBounds = false;
			int w = newOpts.outWidth;
			int h = newOpts.outHeight;
			LogUtil.e("ffffff","w="+w+"h="+h);
			int be = 1;// be=1表示不缩放
			// Only the longer side is compared, and the division is truncated. A 3000x2000 image
			// in a 1000-wide frame gives 3; a 1900-wide one gives 1. Square images keep 1.
			if (w > h && w > targetWidth) {// 如果宽度大的话根据宽度固定大小缩放
				be = (int) (newOpts.outWidth / targetWidth);
			} else if (w < h && h > targetHeight) {// 如果高度高的话根据高度固定大小缩放
				be = (int) (newOpts.outHeight / targetHeight);
			}

			if (be <= 0)
				be = 1;
		// Factors of 8 and above drop to 5. If the frame is not laid out yet, targetWidth or targetHeight is 0 and
		// the float division gives Infinity. That casts to Integer.MAX_VALUE and so ends as 5.
		if (be >= 8)
			be = 5;
		// The decoder may round this factor down to a power of two, so 3 and 5 act like 2 and 4.
		newOpts.inSampleSize = be;// 设置缩放比例
			// 开始压缩图片，注意此时已经把options.inJustDecodeBounds 设回false

			bitmap = BitmapFactory.decodeFile(path,newOpts);

		} catch (Exception e) {
	
		}
		// Null if the decode failed or threw, since the exception is swallowed.
		return bitmap;
	}
	/**
	 * find the edge points for polygon view
	 * @param imagePath
	 * @param tempBitmap
	 * @return
	 */
	private Map<Integer, PointF> getEdgePoints(String imagePath, Bitmap tempBitmap) {
		Map<Integer, PointF> orderedPoints = new HashMap<>();
		// Detection reads the full file at imagePath, while the fallback uses the scaled bitmap's
		// size.
		if( helper.detectBounds(imagePath)){
			PointF[] pFPoints = helper.getBounds();
			for(int i=0; i<pFPoints.length; i++){
				PointF s = pFPoints[i];
				Log.e("opencv",i+"=/ x="+s.x+"/ y="+s.y);
			}

			// At least four bounds are assumed. Slots 2 and 3 are swapped into the polygon's
			// order, and gotoPrintImage undoes the swap.
			orderedPoints.put(0, pFPoints[0]);
			orderedPoints.put(1, pFPoints[1]);
			orderedPoints.put(2, pFPoints[3]);
			orderedPoints.put(3, pFPoints[2]);
		} else {
			orderedPoints = getOutlinePoints(tempBitmap);
		}

		return orderedPoints;
	}

	/**
	 * When fail to find 4 edge points, return the four corner points
	 * of original bitmap
	 * @param tempBitmap
	 * @return 4 edge points
	 */
	private Map<Integer, PointF> getOutlinePoints(Bitmap tempBitmap) {
		// Corners in order top-left, top-right, bottom-left, bottom-right, at the bitmap's full
		// width and height.
		Map<Integer, PointF> outlinePoints = new HashMap<>();
		outlinePoints.put(0, new PointF(0, 0));
		outlinePoints.put(1, new PointF(tempBitmap.getWidth(), 0));
		outlinePoints.put(2, new PointF(0, tempBitmap.getHeight()));
		outlinePoints.put(3, new PointF(tempBitmap.getWidth(), tempBitmap.getHeight()));
		return outlinePoints;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The edited image replaces the first picture, so it is shown and used for perspective
		// processing. -111 is the error result code checked for the graffiti screen.
		if (requestCode == 101 && data != null) {
			if (resultCode == RESULT_OK) {
				String path = data.getStringExtra("key_image_path");
				if (!TextUtils.isEmpty(path)) {
					// Index 0 always exists here, because the editor is only started once the list
					// is non-empty.
					mPicList.set(0, path);
					setBitmap(path);
				}
			} else if (resultCode == -111) {
				showToast("error");
			}
		}
	}


}
