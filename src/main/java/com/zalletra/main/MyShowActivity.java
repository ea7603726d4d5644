/*
 * Shows the signed-in member's uploaded shows in a grid whose first tile is an add button, and
 * reports upload progress that arrives by broadcast. The receiver registered in onCreate starts a
 * short worker thread that stores a status code in code and posts it to handler, which updates the
 * status text on the main thread. intData calls getDataFromServer, which sends an encrypted and
 * signed page request, puts an empty placeholder at index 0 and lets pareDate append the returned
 * shows before a fresh adapter is set. A delete tap records the entry, and showDialogT confirms
 * it. getDataFromServerTow then deletes it on the server and reloads with type 1. The list field
 * backs every adapter built here, so all changes go through it.
 */
package com.zalletra.main;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResMyXiuShowBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.PicController;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我秀列表页面
 *
 */
public class MyShowActivity extends BaseActivity {
    private GridView gridView;
    private GridViewAdapter gvadapter;
    /**
     * Page number sent to the server. Nothing in this class changes it from 1, so the pager < 2
     * check in intData always passes.
     */
    private int pager = 1;
    /**
     * Backing data for the grid. Index 0 is an empty placeholder bean drawn as the add tile, and
     * real shows start at index 1, so its size is one more than the number of shows.
     */
    private List<ResMyXiuShowBean.DataBean.ListBean> list = new ArrayList<>();

    private ImageButton main_top_left;
    private TextView main_top_title;
    /**
     * Made visible by getView according to the position being bound. The shown code never hides
     * them again.
     */
    private ImageView image_bt1, image_bt2, image_bt3, image_bt4, image_bt5;
    private TextView tv_zhangtai;
    private DialogProgressHelper dialogProgressHelper;

    protected DisplayImageOptions options;
    private BroadcastReceiver broadcastReceiver;

    protected String regNumber = null;
    protected String token = null;
    /**
     * Upload status shared by the receiver's worker threads and the handler: 100 means uploading,
     * 200 success and 101 failure. It is volatile because it is written and read on those threads
     * and reset on the main thread.
     */
    private volatile int code = 100;


    /**
     * Created without a Looper argument during activity construction, so it runs on the main
     * thread and may touch views. Codes other than 100, 101 and 200 are ignored. onDestroy sets it
     * to null, which stops later posts.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText("    上传微秀成功");
                code = 100;
                // The stored picture list is cleared only on success. The failure branch leaves it
                // as it is.
                PicController.getInstance().clearStoredPicListl();
            }
            if (msg.what == 100) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText("    正在上传微秀");
            }
            if (msg.what == 101) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText("    上传微秀失败");
                code = 100;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every action is handled the same way: a new thread sets or reads code and posts one
        // message. Views are changed either directly in onReceive (success) or through handler.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("woxiusuccess")) {
                    // The new show is appended after the existing entries, so it lands in the last
                    // grid cell. A fresh adapter is then attached so the grid redraws from the
                    // whole list.
                    ResMyXiuShowBean.DataBean.ListBean date = intent.getParcelableExtra("newdate");
                    list.add(date);
                    gvadapter = new GridViewAdapter();
                    gridView.setAdapter(gvadapter);
                    gvadapter.notifyDataSetChanged();
                    new Thread() {
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            // Stored in code until the handler shows it and sets it back to 100, so
                            // a later upload's "woxiuloading" shows "uploading" again.
                            code = 200;
                            msg.what = code;
                            // The handler field is copied to a local first, so a null written by
                            // onDestroy between the check and the send cannot reach sendMessage.
                            Handler h = handler;
                            if (h != null) {
                                h.sendMessage(msg);
                            }
                        }
                    }.start();
                }

                if (intent.getAction().equals("woxiufailure")) {
                    new Thread() {
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            // Stored in code until the handler shows the failure and resets it to
                            // 100.
                            code = 101;
                            msg.what = code;
                            Handler h = handler;
                            if (h != null) {
                                h.sendMessage(msg);
                            }
                        }
                    }.start();
                }
                if (intent.getAction().equals("woxiuloading")) {
                    new Thread() {
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            // Reposts the last status code. This is 100 unless a success or failure
                            // is still waiting to be shown.
                            msg.what = code;
                            Handler h = handler;
                            if (h != null) {
                                h.sendMessage(msg);
                            }
                        }
                    }.start();
                }
            }
        };
        // Only these three action strings are delivered to the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("woxiuloading");
        intentFilter.addAction("woxiusuccess");
        intentFilter.addAction("woxiufailure");

        // On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
        // from other apps are not delivered. Earlier versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }


    }

    @Override
    protected int getContentViewResId() {
        return R.layout.myshowactivity;
    }

    @Override
    protected void bindViews() {
        // Both values come from local storage and are sent with every list and delete request in
        // this class.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("我秀");
        tv_zhangtai = (TextView) findViewById(R.id.tv_zhangtai);
        // Hidden until the first status message arrives.
        tv_zhangtai.setVisibility(View.GONE);
        image_bt1 = (ImageView) findViewById(R.id.image_bt1);
        image_bt2 = (ImageView) findViewById(R.id.image_bt2);
        image_bt3 = (ImageView) findViewById(R.id.image_bt3);
        image_bt4 = (ImageView) findViewById(R.id.image_bt4);
        image_bt5 = (ImageView) findViewById(R.id.image_bt5);
        gridView = (GridView) findViewById(R.id.gridView_file);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void initViews() {
        // All images share one placeholder for loading, an empty URI and failure. RGB_565 uses 2
        // bytes per pixel instead of 4, halving memory for the covers.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.tu_woxiu_zhanwei)
                .showImageForEmptyUri(R.drawable.tu_woxiu_zhanwei)
                .showImageOnFail(R.drawable.tu_woxiu_zhanwei)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void intData() {
        super.intData();
        // When offline no request is made, so the grid gets no adapter and no add tile here.
        if (!StringUtils.isNetworkConnected(this)) {
            showToast("当前网络不可用");
        } else {
            // The list is cleared before a type 0 load because getDataFromServer(0) does not clear
            // it itself.
            if (pager < 2) {
                list.clear();
                getDataFromServer(0);
            }
        }
    }

    /**
     * type 1 clears the list in the success callback, which is used when reloading after a
     * delete. type 0 expects the caller to have cleared it.
     */
    private void getDataFromServer(int type) {
        //封装请求参数
        HashMap<String, String> map = new HashMap<>();
        // A page size of 14 plus the add tile gives at most 15 cells. This matches the list.size()
        // == 15 check in MyListenerDetail and the five bands of three positions in getView.
        map.put("memberId", regNumber);
        map.put("page", "" + pager);
        map.put("pageSize", "14");
        // The parameter map is encrypted as one value, and the signature is the MD5 of that
        // ciphertext with a constant suffix appended. The ciphertext, signature and token are
        // passed to the API call.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "<SIGN_SALT>", "UTF-8");
        String s=ServiceUtilsNew.SERVICE_APP_ADDR +"v1/app/show/queryMemberShowList.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        // The dialog is kept in a field so whichever callback runs can close it.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        // The request runs on the io scheduler and its callbacks on the main thread, so list and
        // gridView are only changed on the UI thread. onStart adds each subscription to the
        // inherited disposables.
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_APP_ADDR).getApiService().queryMemberShowList(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResMyXiuShowBean>() {
                    @Override
                    public void onSuccess(ResMyXiuShowBean responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (type == 1) {
                            list.clear();
                        }
                        // Position 0 is always an empty placeholder bean, rendered as the add
                        // button. It is inserted on both success and failure (a failed type 1
                        // reload keeps the current list and its tile) so the user can still add
                        // when loading fails.
                        list.add(0, new ResMyXiuShowBean.DataBean.ListBean());
                        pareDate(responseData);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // For type 0 the list was emptied in intData and needs its add tile. For
                        // type 1 the current list already starts with one.
                        if (type != 1) {
                            list.add(0, new ResMyXiuShowBean.DataBean.ListBean());
                        }
                        gvadapter = new GridViewAdapter();
                        gridView.setAdapter(gvadapter);
                        gvadapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Only returnCode "0" with a non-empty list appends items. Any other code still rebuilds the
     * adapter, so the add tile appears. Example: three shows returned after the placeholder give a
     * list of size 4 and four cells. A null response leaves the grid untouched.
     */
    private void pareDate(ResMyXiuShowBean myShowActivityBean) {
        if (myShowActivityBean != null) {
            if ("0".equals(myShowActivityBean.getReturnCode())) {
                List<ResMyXiuShowBean.DataBean.ListBean> itemlist = myShowActivityBean.getData().getList();
                if (itemlist != null && itemlist.size() > 0) {
                    list.addAll(itemlist);
                }

            }
            // A new adapter is attached on each load instead of reusing the old one. Both read the
            // same list field.
            gvadapter = new GridViewAdapter();
            gridView.setAdapter(gvadapter);
            gvadapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        // Only the top-left back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }


    /**
     * Shared by showDialogT and showDialogTTTT. Each call replaces the reference, and the button
     * handlers dismiss whichever dialog it holds at that moment.
     */
    private Dialog exitDialog;

    /**
     * Builds a yes/no confirmation. Only the "是" button goes on to delete, and every other click
     * just dismisses.
     */
    private void showDialogT() {
        exitDialog = new Dialog(this, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exit_layout, null);
        exitDialog.setContentView(dialogView);
        Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancel.setText("否");
        Button login = (Button) dialogView.findViewById(R.id.btn_login);
        login.setText("是");
        TextView message = (TextView) dialogView.findViewById(R.id.text);
        message.setText("确定要删除您的微秀作品吗？");
        View.OnClickListener clickListener = new View.OnClickListener() {

            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                    case R.id.btn_login:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        // The entry is removed locally once the server confirms the delete, then
                        // getDataFromServer(1) rebuilds the whole list.
                        getDataFromServerTow();
                        break;

                    default:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                }
            }
        };
        cancel.setOnClickListener(clickListener);
        login.setOnClickListener(clickListener);
        exitDialog.show();
    }

    /**
     * Set by MyListener just before showDialogT and read by getDataFromServerTow, so they always
     * describe the entry whose delete icon was last tapped.
     */
    private ResMyXiuShowBean.DataBean.ListBean dataEntity;
    private String weiId;


    /**
     * Sends memberId and wsId with the same encrypt-and-sign scheme as the list request. The
     * server's return message is toasted whatever the code, and a network failure shows a fixed
     * message instead.
     */
    private void getDataFromServerTow() {
        //封装请求参数
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("wsId", weiId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "<SIGN_SALT>", "UTF-8");
        String s=ServiceUtilsNew.SERVICE_APP_ADDR +"v1/app/show/del.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_APP_ADDR).getApiService().delShow(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (responseData.getReturnCode().equals("0")) {
                            list.remove(dataEntity);
                            getDataFromServer(1);
                        }
                        showToast(responseData.getReturnMsg());
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        showToast("删除失败");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * The receiver is unregistered, and pending messages are removed before handler is set to
     * null. Worker threads that are already running then see null and skip their post.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        super.setContentView(R.layout.view_null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Cached in the cell's tag so recycled cells skip findViewById for the image.
     */
    static class ViewHolder {
        ImageView imageView;
    }

    /**
     * Overwritten with the current cell's delete icon on each getView call and used only within
     * that call.
     */
    private ImageView delete_but;

    /**
     * Reads the activity's list directly, so getCount follows its size after every change.
     */
    private class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Tablets get a separate cell layout. The choice is made only when a new cell is
                // inflated, and recycled cells keep their layout.
                if (Utils.isPad(context)) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.myshow_file_list_item_pad, null);
                } else {
                    convertView = LayoutInflater.from(context).inflate(R.layout.myshow_file_list_item, null);
                }

                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();


            }
            delete_but = (ImageView) convertView.findViewById(R.id.delete_but);
            // The position is captured on each bind, so a recycled cell opens its current item.
            holder.imageView.setOnClickListener(new MyListenerDetail(position));
            // The placeholder is set before the cover loads so a recycled cell does not briefly
            // show the previous item's image.
            holder.imageView.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_woxiu_zhanwei));
            // Position 0 is the add tile without a delete icon. Every other position shows its
            // delete icon, bound to that position.
            if (position == 0) {
                delete_but.setVisibility(View.GONE);
                holder.imageView.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.btn_meshow_add));
            } else {
                //删除图片
                delete_but.setVisibility(View.VISIBLE);
                delete_but.setOnClickListener(new MyListener(position));
            }

            if (position != 0) {
                // Loads the cover URL with the shared options, which also cache it in memory and
                // on disc.
                ImageLoader.getInstance().displayImage(list.get(position).getWsCover(), holder.imageView, options);
            }
            // Positions are grouped in bands of three, and position p reveals image_bt1 through
            // image_bt(p / 3 + 1). Example: position 7 is in the band 6 to 8, so image_bt1 to
            // image_bt3 are shown. Positions 15 and above reveal nothing.
            if (position >= 0 && position < 3) {
                image_bt1.setVisibility(View.VISIBLE);
            } else if (position >= 3 && position < 6) {
                image_bt1.setVisibility(View.VISIBLE);
                image_bt2.setVisibility(View.VISIBLE);
            } else if (position >= 6 && position < 9) {
                image_bt1.setVisibility(View.VISIBLE);
                image_bt2.setVisibility(View.VISIBLE);
                image_bt3.setVisibility(View.VISIBLE);
            } else if (position >= 9 && position < 12) {
                image_bt1.setVisibility(View.VISIBLE);
                image_bt2.setVisibility(View.VISIBLE);
                image_bt3.setVisibility(View.VISIBLE);
                image_bt4.setVisibility(View.VISIBLE);
            } else if (position >= 12 && position < 15) {
                image_bt1.setVisibility(View.VISIBLE);
                image_bt2.setVisibility(View.VISIBLE);
                image_bt3.setVisibility(View.VISIBLE);
                image_bt4.setVisibility(View.VISIBLE);
                image_bt5.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        //回调监听
        private class MyListenerDetail implements View.OnClickListener {
            int mPosition;

            public MyListenerDetail(int inPosition) {
                mPosition = inPosition;
            }

            @Override
            public void onClick(View v) {
                if (!StringUtils.isNetworkConnected(MyShowActivity.this)) {
                    showToast("当前网络不可用");
                } else {
                    if (mPosition == 0) {
                        if (list.size() == 15) {
                            showDialogTTTT();
                        } else {
                            Intent intent = new Intent(context, SubmitActivity_Tow.class);
                            startActivity(intent);
                        }
                    } else if (mPosition < list.size()) {
                        Intent intent = new Intent(context, WebShowActivity.class);
                        intent.putExtra("jsp", list.get( mPosition).getWsUrl());
                        intent.putExtra("wsId", list.get( mPosition).getWsId());
                        startActivity(intent);
                    }
                }

            }
        }

        /**
         * Stores the tapped entry and its id before asking for confirmation. The id is turned into
         * a string with + "", so a null id becomes "null".
         */
        private class MyListener implements View.OnClickListener {
            int mPosition;

            public MyListener(int inPosition) {
                mPosition = inPosition;
            }

            @Override
            public void onClick(View v) {
                if (!StringUtils.isNetworkConnected(MyShowActivity.this)) {
                    showToast("当前网络不可用");
                } else {
                    if (mPosition < list.size()) {
                        dataEntity = list.get(mPosition);
                        // Read later by getDataFromServerTow as the wsId parameter.
                        weiId = list.get(mPosition).getWsId() + "";
                        showDialogT();
                    }
                }
            }
        }
    }

    /**
     * A notice that the add limit is reached. Both buttons only dismiss it, and their texts stay
     * as the layout defines them.
     */
    private void showDialogTTTT() {
        exitDialog = new Dialog(this, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exit_layout, null);
        exitDialog.setContentView(dialogView);
        Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button login = (Button) dialogView.findViewById(R.id.btn_login);
        TextView message = (TextView) dialogView.findViewById(R.id.text);
        message.setText("添加微秀图片已满,不能再添加了");
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (exitDialog != null) {
                            exitDialog.dismiss();

                        }
                        break;
                    case R.id.btn_login:

                        if (exitDialog != null) {
                            exitDialog.dismiss();

                        }
                        break;
                    default:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                }
            }
        };
        cancel.setOnClickListener(clickListener);
        login.setOnClickListener(clickListener);
        exitDialog.show();
    }
}
