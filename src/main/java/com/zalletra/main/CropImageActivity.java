/*
 * Shows one picture for perspective cropping: getIntentDate reads the entry type, initViews sizes
 * a display box from the visible window and picks the path extra, and getTheImgPath loads the
 * original into sfBitmap, scales it into that box and hands the scaled copy to setBitmap.
 * setBitmap asks PerspectHelper for the picture's bounds through getEdgePoints, scales them by
 * sfRatio and puts four corners on polygonView, falling back to the image's outline. On confirm,
 * gotoPrintImage maps the polygon's corners onto the full original size, writes the corrected
 * picture to crop.jpg in external storage, and either returns that path to the caller (type 10) or
 * opens EditorImgActivity. sfPath, sfBitmap, sfRatio and imgBitmap are shared between these steps,
 * so loading must finish before any crop.
 */
package com.zalletra.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.forward.androids.utils.ImageUtils;

import com.tencent.stat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.GraffitParams;
import com.zalletra.printScreenView.PolygonView;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.BottomImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opencv.perspect.transform.PerspectHelper;

public class CropImageActivity extends BaseActivity{
	/**
	 * Extra keys: KEY_TYPE selects the flow, KEY_IMG_PATH carries the path when the type is 10,
	 * KEY_IMG_PATH_TO_GALLERY carries it otherwise, and KEY_IMAGE_TO_GRAFFIT names the cropped
	 * path in the result.
	 */
	public final static String KEY_IMG_PATH_TO_GALLERY = "getImagePath_to_gallery";
	public final static String KEY_IMAGE_TO_GRAFFIT = "key_image_path_graffit";
	public final static String KEY_TYPE = "getImageType";
	public final static String KEY_IMG_PATH = "getImagePath";
	private final static int MAX_SEL_IMG = 1;
	private FunctionConfig functionConfig;
	@BindView(R.id.img_rotate) ImageView imgRotate;
	@BindView(R.id.rb_filter) RadioButton rbFilter;
	@BindView(R.id.rb_txt) RadioButton rbTxt;
	@BindView(R.id.view_shade) View viewShade;
	@BindView(R.id.tv_back) TextView tvBack;
	@BindView(R.id.tv_crop_ok) TextView tvCropOk;
	@BindView(R.id.imageLargen) ImageView imageLargen;
	@BindView(R.id.sourceImageView) BottomImageView sourceImageView;
	@BindView(R.id.sourceFrame) FrameLayout sourceFrame;
	@BindView(R.id.polygonView) PolygonView polygonView;
	@BindView(R.id.img_crop) CheckBox imgCrop;
	@BindView(R.id.tvFinish) TextView tvFinish;
	@BindView(R.id.rel_cross) RelativeLayout rel_cross;
	/**
	 * Display box in pixels, computed in initViews; getTheImgPath scales the original to fit
	 * within it, so it must be set before any image loads.
	 */
	private int maxHight = 0;
	private int maxWidth = 0;
	/**
	 * Factor from original pixels to displayed pixels, set for each loaded image; detected edge
	 * points are multiplied by it in getSfRatioBoundsPoint.
	 */
	private float sfRatio = 1.0f;
	private PerspectHelper helper = new PerspectHelper();
	
	/**
	 * 10 means started for a result and returns the crop; any other value, 9 when the extra is
	 * absent, opens the editor instead.
	 */
	private int comeInType = 0;

	private final int REQUEST_CODE_CAMERA = 1000;
	private final int REQUEST_CODE_GALLERY = 1001;
	/**
	 * Original image and its file path; the perspective step reads sfPath, and sfBitmap's size
	 * becomes the output size.
	 */
	private Bitmap sfBitmap = null;
	private String sfPath = null;
	/**
	 * Path of the scaled copy saved by getTheImgPath, and the bitmap actually shown in
	 * sourceImageView.
	 */
	private String imgPath = null;
	private Bitmap imgBitmap = null;

	/**
	 * Receives camera or gallery picks from gotoGetImage; only the first photo is used, and a
	 * failure closes the screen and shows the message.
	 */
	private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
		@Override
		public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
			if (resultList != null && resultList.size() > 0) {
				String photoPath = resultList.get(0).getPhotoPath();
				getTheImgPath(photoPath);
			}
		}

		@Override
		public void onHanlderFailure(int requestCode, String errorMsg) {
			finish();
			showToast( errorMsg);
		}
	};

	/**
	 * Starts with only a type, so initViews finds no path under either key and finishes at once.
	 */
	public static void startCropActivity(Activity context, int type) {
		Intent intent = new Intent(context, CropImageActivity.class);
		intent.putExtra(KEY_TYPE, type);
		context.startActivity(intent);
	}

	/**
	 * 从相册
	 * @param context
	 * @param IntentImgPath
	 */
	public static void startCropActivityGallery(Activity context, String IntentImgPath) {
		// Skips the launch when the caller is gone or closing; no type is put, so comeInType falls
		// back to 9 and the path is read from KEY_IMG_PATH_TO_GALLERY.
		if (context == null || context.isFinishing()) {
			return;
		}
		Intent intent = new Intent(context, CropImageActivity.class);
		intent.putExtra(KEY_IMG_PATH_TO_GALLERY, IntentImgPath);
		context.startActivity(intent);
	}

	/**
	 * 裁切后返回结果
	 * @param activity
	 * @param type
	 * @param imagePath
	 * @param requestCode
     */
	public static void startCropActivityForResult(Activity activity, int type, String imagePath, int requestCode) {
		// With type 10 the crop comes back to the caller under KEY_IMAGE_TO_GRAFFIT with
		// RESULT_OK; other types open the editor instead.
		Intent intent = new Intent(activity, CropImageActivity.class);
		intent.putExtra(KEY_TYPE, type);
		intent.putExtra(KEY_IMG_PATH, imagePath);
		activity.startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		setSwipeBackEnable(false); //屏蔽滑动返回
		// Gallery picks are limited to MAX_SEL_IMG, with camera, edit and crop off and rotation
		// on.
		functionConfig = new FunctionConfig.Builder()
				.setMutiSelectMaxSize(MAX_SEL_IMG)
				.setEnableCamera(false)
				.setEnableEdit(false)
				.setEnableCrop(false)
				.setEnableRotate(true)
				.build();
		// The literal equals KEY_TYPE; 9 is the fallback when no type was passed.
		comeInType = getIntent().getIntExtra("getImageType", 9);
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_crop_image_layout;
	}

	@Override
	protected void bindViews() {
	}

	@Override
	protected void initViews() {
		// The crop tool is shown as the only active choice: checked and locked, with the filter
		// and text options cleared.
		viewShade.setVisibility(View.VISIBLE);
		imgCrop.setChecked(true);
		imgCrop.setEnabled(false);
		rbFilter.setChecked(false);
		rbTxt.setChecked(false);
		
		Rect outRect1 = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
		//高度和宽度用于图片的合理显示 非实际显示大小
		maxHight = outRect1.height() - Utils.dipToPx(context, 253);
		// Together with the line above, 253dp of height and 33dp on each side are held back from
		// the visible window; the remainder is the box getTheImgPath fits the image into.
		maxWidth = outRect1.width() - Utils.dipToPx(context, 33 + 33);
		
		String galleryImgPath = "";
		if (comeInType == 10) {
			galleryImgPath = getIntent().getStringExtra(KEY_IMG_PATH);
		} else {
			galleryImgPath = getIntent().getStringExtra(KEY_IMG_PATH_TO_GALLERY);
		}
		
		// A missing or empty path closes the screen; otherwise getTheImgPath starts loading.
		if (galleryImgPath == null || "".equals(galleryImgPath)) {
			finish();
		} else {
			getTheImgPath(galleryImgPath);
		}
	}

	@Override
	protected void initListeners() {
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start; addGuideImage itself shows the guide only while its stored flag is
		// still set.
		addGuideImage();
	}

	@OnClick({R.id.tv_back, R.id.tv_crop_ok})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_back:

				// Both buttons report to the same s_submit_job event, told apart by the
				// s_sm_crop_image value.
				prop.setProperty("s_sm_crop_image","返回按钮");
				StatService.trackCustomKVEvent(context,"s_submit_job", prop);

				// Started for a result (type 10), the screen fades out; other entries close with
				// the default transition.
				if (comeInType == 10) {
					finish();
					overridePendingTransition(R.anim.set_activity_alpha_nochange_animation, R.anim.set_activity_alpha_out_animation);
				}
				else {
					finish();
				}
				break;
			case R.id.tv_crop_ok:
				//图片裁剪确定
				prop.setProperty("s_sm_crop_image","确认裁切");
				StatService.trackCustomKVEvent(context,"s_submit_job", prop);

				Map<Integer, PointF> pointFMap = polygonView.getPoints();
				if (isScanPointsValid(pointFMap)) {
					// The button is disabled before the crop runs so a second tap cannot start
					// another; gotoPrintImage re-enables it.
					tvCropOk.setEnabled(false);
					gotoPrintImage();
				} else {
					showToast( "选取出错，重新选取");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * @param keyCode
	 * @param event
	 * @return 返回键关闭页面，其他按键事件均被拦截
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a first back press closes the screen and is passed to super; every other key, and
		// repeats of back, are consumed by returning true.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			if (comeInType == 10) {
				finish();
				overridePendingTransition(R.anim.set_activity_alpha_nochange_animation, R.anim.set_activity_alpha_out_animation);
			} else {
                finish();
			}
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * 透视裁剪图片 并跳转至下页
	 */
	private void gotoPrintImage() {
		// Without external storage the crop cannot be written, so the button is re-enabled and
		// nothing else happens.
		if (!Utils.isExitsSdcard()) {
			showToast("请检查SD卡");
			tvCropOk.setEnabled(true);
			return;
		}
		polygonView.setVisibility(View.GONE);
		// Fixed output path: each crop overwrites the previous crop.jpg.
		String dPath = Environment.getExternalStorageDirectory() + "/" + "crop"
				+ ".jpg";
		// 透视修复from
		Map<Integer, PointF> pointFs = polygonView.getPoints();
		if (null != pointFs) {
			// Slots 2 and 3 are swapped between polygonView's map and the helper, the same swap
			// getEdgePoints makes when it builds the map from the helper's bounds.
			helper.setTouchPointF(0, pointFs.get(0));
			helper.setTouchPointF(1, pointFs.get(1));
			helper.setTouchPointF(2, pointFs.get(3));
			helper.setTouchPointF(3, pointFs.get(2));
			int w_a4 = sfBitmap.getWidth();
			int h_a4 = sfBitmap.getHeight();
			int w_a3 = imgBitmap.getWidth();
			int h_a3 = imgBitmap.getHeight();
			Log.e("opencv_all", "x=" + w_a4 + "/ y=" + h_a4);
			Log.e("opencv_all_3", "x_3=" + w_a3 + "/ y_3=" + h_a3);
			// Destination corners span the full original bitmap, so the output keeps sfBitmap's
			// size; for a 3000x4000 original they are (0,0), (2999,0), (0,3999) and (2999,3999).
			helper.setDestPointF(0, new PointF(0, 0));
			helper.setDestPointF(1, new PointF(w_a4 - 1, 0));
			helper.setDestPointF(2, new PointF(0, h_a4 - 1));
			helper.setDestPointF(3, new PointF(w_a4 - 1, h_a4 - 1));
			tvCropOk.setEnabled(true);
			// The helper reads the original file at sfPath, not the scaled copy; if it fails or
			// the output can't be decoded, the screen stays open.
			if (helper.perspectProcessEx(sfPath, dPath)) {
				Bitmap bt3 = BitmapFactory.decodeFile(dPath);
				if (bt3 != null) {
					sourceImageView.setImageBitmap(bt3);
					// 透视修复to
					if (comeInType == 10) {
						Intent intent = new Intent();
						intent.putExtra(KEY_IMAGE_TO_GRAFFIT, dPath);
						setResult(RESULT_OK, intent);
					} else {
						GraffitParams params = new GraffitParams();
						params.mImagePath = dPath;
						params.isFirstEditor = true;
						EditorImgActivity.startEditorImgActivity(this, params);
					}
					finish();
					overridePendingTransition(R.anim.set_activity_alpha_nochange_animation, R.anim.set_activity_alpha_out_animation);
				}
			}
		}
	}

	/**
	 * Shows the scaled bitmap, keeps what the view holds as imgBitmap, places the starting polygon
	 * and sizes polygonView to the image plus scanPadding on every side, centred in its frame.
	 * sfRatio must already hold this image's factor, since getEdgePoints reads it.
	 */
	private void setBitmap(Bitmap imagePath) {
		sourceImageView.setImageBitmap(imagePath);
		Bitmap imageBitmap = ((BitmapDrawable) sourceImageView.getDrawable())
				.getBitmap();
		Log.e("ratio22", imagePath.getWidth() + "/" + imagePath.getHeight());
		Log.e("ratio33", imageBitmap.getWidth() + "/" + imageBitmap.getHeight());

		imgBitmap = imageBitmap;

		Map<Integer, PointF> pointFs = getEdgePoints(imgPath,imageBitmap);
		polygonView.setPoints(pointFs,sfRatio);
		polygonView.setVisibility(View.VISIBLE);
		int padding_x = (int) getResources().getDimension(R.dimen.scanPadding);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				imageBitmap.getWidth() + 2 * padding_x, imageBitmap.getHeight()
				+ 2 * padding_x);
		layoutParams.gravity = Gravity.CENTER;

		polygonView.setLayoutParams(layoutParams);
		// Links the zoom preview (imageLargen with rel_cross) to the image view and the polygon to
		// the image; both previews start hidden.
		sourceImageView.setZoomView(imageLargen,rel_cross);
		polygonView.setBottomImageView(sourceImageView);
		imageLargen.setImageBitmap(imageBitmap);
		imageLargen.setVisibility(View.INVISIBLE);
          rel_cross.setVisibility(View.INVISIBLE);
   }

	/**
	 * Asks the helper for bounds in original pixels, clamps each to sfBitmap's size, scales it to
	 * display pixels and keeps the result only when four points come back; when there are not
	 * four, or detection fails, the corners of the displayed bitmap are used. The bounds' PointF
	 * objects are changed in place.
	 */
	private Map<Integer, PointF> getEdgePoints(String imagePath,Bitmap tempBitmap) {
		int maxW = sfBitmap.getWidth();
		int maxH = sfBitmap.getHeight();
		PointF pointF_point = null;
		Map<Integer, PointF> pointFs = new HashMap<Integer, PointF>();

		if (helper.detectBounds(sfPath)) {
			List<PointF> listPointF = new ArrayList<>();
			PointF[] bounds = helper.getBounds();
			for (int i = 0; i < bounds.length; i++) {
				pointF_point = bounds[i];
				if (pointF_point.x > maxW) {
					pointF_point.x = maxW;
				}
				if (pointF_point.y > maxH) {
					pointF_point.y = maxH;
				}
				pointF_point.x = getSfRatioBoundsPoint(pointF_point.x);
				pointF_point.y = getSfRatioBoundsPoint(pointF_point.y);

				listPointF.add(pointF_point);
			}

			// The map is keyed 0, 1, 3, 2 from the list, swapping its last two entries.
			if (isScanPointsValid(polygonView.getOrderedPoints(listPointF))) {
				pointFs.put(0, listPointF.get(0));
				pointFs.put(1, listPointF.get(1));
				pointFs.put(2, listPointF.get(3));
				pointFs.put(3, listPointF.get(2));
			} else {
				pointFs = getOutlinePoints(tempBitmap);
			}
		} else {
			pointFs = getOutlinePoints(tempBitmap);
		}

		return pointFs;
	}
	
	/**
	 * Scales one coordinate by sfRatio and then takes 1 off anything above 1: 500 at ratio 0.4
	 * gives 200, then 199; zero or negative input gives 0, and 2 at 0.4 stays 0.8.
	 */
	private float getSfRatioBoundsPoint(float point){
		float boundPoint = 0.0f;
		if (point > 0.0f) {
			boundPoint = point * sfRatio;
		}
		if (boundPoint > 1f) {
			boundPoint = boundPoint - 1;
		}
		return boundPoint;
	}

	/**
	 * Corners of the given bitmap, keyed 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right;
	 * used as the fallback polygon.
	 */
	private Map<Integer, PointF> getOutlinePoints(Bitmap tempBitmap) {
		Map<Integer, PointF> outlinePoints = new HashMap<>();
		outlinePoints.put(0, new PointF(0, 0));
		outlinePoints.put(1, new PointF(tempBitmap.getWidth(), 0));
		outlinePoints.put(2, new PointF(0, tempBitmap.getHeight()));
		outlinePoints.put(3, new PointF(tempBitmap.getWidth(), tempBitmap.getHeight()));
		return outlinePoints;
	}

	/**
	 * 恰好四个点时有效
	 */
	private boolean isScanPointsValid(Map<Integer, PointF> points) {
		// Only a count check: the positions of the four points are not examined.
		return points.size() == 4;
	}
	
	//设置裁切线范围到原图边框
	private void setCropLineFull(){
		// Uses imgBitmap, so setBitmap must have run first.
		Map<Integer, PointF> pointFs = getOutlinePoints(imgBitmap);
		polygonView.setCropLineFull(pointFs,sfRatio);
	}

	/**
	 * 按类型打开相机或相册
	 * 
	 * @param type
	 */
	private void gotoGetImage(int type) {
		// Type 8 opens the camera and 9 the single-pick gallery; other values do nothing. Results
		// arrive in mOnHanlderResultCallback.
		if (type == 8) {
			GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
		} else if (type == 9) {
			GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
		}
	}

	// 加载原图并缩放显示
	private void getTheImgPath(String imgUrl) {
		Log.e("cropPath", imgUrl);
		sfPath = imgUrl;
		sfBitmap = ImageUtils.createBitmapFromPath(imgUrl, context);
		// A path that cannot be decoded closes the screen.
		if (sfBitmap == null) {
			finish();
		} else {
			// ratio fits the original into maxWidth by maxHight; the scaled copy is saved and its
			// path kept in imgPath, and sfRatio is stored before setBitmap because getEdgePoints
			// reads it.
			float ratio = FileUtil.getBitmapRatio(sfBitmap, maxHight, maxWidth);
			Bitmap bitmapRatio = FileUtil.scaleBitmap(sfBitmap, ratio);
			String path = FileUtil.saveBitmap(bitmapRatio, 0);
			sfRatio = ratio;
			Log.e("ratio11", bitmapRatio.getWidth() + "/" + bitmapRatio.getHeight());
			imgPath = path;
			setBitmap(bitmapRatio);
		}
	}

	/**
	 * Confirm dialog that only its buttons can close: the left keeps editing, the right finishes
	 * the screen.
	 */
	private void closeActivityHintDialog() {
		DialogDoubleHelper dialog = new DialogDoubleHelper(context);
		dialog.setCancelable(false);
		dialog.setTitleVisable(true);
		dialog.setMsgTxt("取消本次编辑?");
		dialog.setLeftTxt("继续编辑");
		dialog.setRightTxt("确定取消");
		dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
			@Override
			public void setLeftOnClickListener(Dialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void setRightOnClickListener(Dialog dialog) {
				finish();
			}
		});
		dialog.show();
	}
	
	private int guideResourceId = 0;
	
	public void addGuideImage() {
		// Set before the check further down, so the inflate branch has a layout.
		guideResourceId = R.layout.guide_layout_crop_image;
		View viewGroup = getWindow().getDecorView().findViewById(R.id.rl_crop_image);
		// Shown only when rl_crop_image exists and the stored flag is still set; the flag is
		// cleared as soon as the overlay is built, so it appears once.
		if(viewGroup == null ||!StoreUtils.getIschecked(context, "tu_newguide_cropimage_line/"))
			return;
		ViewParent viewParent =  viewGroup.getParent();
		// The overlay is added to rl_crop_image's parent, so nothing happens unless that parent is
		// a FrameLayout.
		if(viewParent instanceof FrameLayout){
			final FrameLayout frameLayout = (FrameLayout) viewParent;
			 final	View viewG; 
			 if(guideResourceId !=0){
		    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
			        ViewGroup.LayoutParams.MATCH_PARENT,
			        ViewGroup.LayoutParams.MATCH_PARENT);

					LayoutInflater inflater = LayoutInflater.from(context);
					viewG = inflater.inflate(guideResourceId, null);
	         viewG.setLayoutParams(params);
	         ImageView iv_know = (ImageView) viewG.findViewById(R.id.iv_know);
             StoreUtils.setIschecked(context, "tu_newguide_cropimage_line/", false);
             // 拦截引导层的点击，避免穿透到下层
             viewG.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View v) {
				}
			});
             // Only iv_know removes the overlay.
             iv_know.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						frameLayout.removeView(viewG);
					}
				});
          frameLayout.addView(viewG);
			 }
		}
	}
}
