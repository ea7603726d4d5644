/*
 * Shows a leaderboard of members ranked by city, school or class, fetched from the server and
 * listed with rank, avatar, nickname, name and power value. On creation it inflates a pad or phone
 * layout, resizing the list on pads; bindViews wires the three tab labels to onClick, and
 * initViews adds a rule header and the adapter. getDateForService builds the encrypted params and
 * signature and loads the city ranking first. Tapping a tab rebuilds them and, when the request
 * URL changes, clears the list, calls the matching endpoint and swaps the background and tab icon.
 * All three loaders fill the shared rankMembers list that TimeAdapter reads.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MyTimeBean;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankingLFragment extends BaseFragment {
    private TextView banji, xuexiao, chengshi;
    private ListView listview;
    /**
     * Backing list for TimeAdapter; each loader clears it before its request and appends the
     * server's member list only on a successful reply.
     */
    private List<MyTimeBean.DataEntity.MemberListEntity> rankMembers = new ArrayList<MyTimeBean.DataEntity.MemberListEntity>();
    /**
     * Member list from the latest successful reply, kept only long enough to be appended to
     * rankMembers.
     */
    private List<MyTimeBean.DataEntity.MemberListEntity> list;

    private TimeAdapter timeAdapter;
    private LinearLayout linear;
    /**
     * Screen height and width in pixels, read only in the pad branch of onCreateCustomerView; on
     * phones both stay 0.
     */
    protected int hight = 0;
    protected int width = 0;
    private Context context;
    /**
     * Request parameters; only the key memberId is ever put, so every ranking request encrypts the
     * same single entry.
     */
    HashMap<String, String> map = new HashMap<String, String>();
    // 接口
    private String ensc;
    /**
     * MD5 of the encrypted params followed by a fixed suffix, sent with ensc on every ranking
     * call.
     */
    private String sign;
    private String regNumber;
    /**
     * Full URL of the ranking currently shown; requests never use it, since they pass ensc and
     * sign to the API service, and onClick only compares it to detect a tab change.
     */
    private String url;
    private TextView tv_one;
    private LinearLayout headView;
    private FrameLayout fl_layout;
    private TextView tv_beijin;
    /**
     * Handle of the most recent loading dialog; each loader overwrites it and the callbacks close
     * whichever handle is stored at that moment.
     */
    private DialogProgressHelper dialogProgressHelper;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view;
        // The stored registration number becomes the memberId parameter for every ranking request.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        timeAdapter = new TimeAdapter();
        if (Utils.isPad(context)) {
            view = inflater.inflate(R.layout.time_activity_pad, container, false);
            listview = (ListView) view.findViewById(R.id.listview);
            hight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
            width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            // The cast assumes the list's parent in the pad layout is a FrameLayout; any other
            // parent type would throw ClassCastException here.
            FrameLayout.LayoutParams linearLayoutParams2 = (FrameLayout.LayoutParams) listview.getLayoutParams();
            // The list takes 45% of the screen height and 90% of its width, e.g. on a 1200 by 1920
            // pixel screen it gets 864 by 1728 pixels.
            linearLayoutParams2.height = (int) (hight * 0.45);
            linearLayoutParams2.width = (int) (width * 0.9);
            listview.setLayoutParams(linearLayoutParams2);
            linear = (LinearLayout) view.findViewById(R.id.linear);
            FrameLayout.LayoutParams linearP = (FrameLayout.LayoutParams) linear.getLayoutParams();
            // Pushes the linear block down by 34% of screen height, e.g. 653 pixels when the
            // height is 1920, leaving room for the background artwork above.
            linearP.setMargins(0, (int) (hight * 0.34), 0, 0);
            linear.setLayoutParams(linearP);
        } else {
            view = inflater.inflate(R.layout.time_activity, container, false);
            listview = (ListView) view.findViewById(R.id.listview);
        }
        return view;

    }

    @Override
    protected void bindViews(View view) {
        banji = (TextView) view.findViewById(R.id.banji);
        banji.setOnClickListener(this);
        xuexiao = (TextView) view.findViewById(R.id.xuexiao);
        xuexiao.setOnClickListener(this);
        chengshi = (TextView) view.findViewById(R.id.chengshi);
        chengshi.setOnClickListener(this);
        // Inflated with no parent because it is attached as a list header in initViews; with a
        // null root the root's layout_ attributes are not applied.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.time_headview, null);
        tv_one = (TextView) headView.findViewById(R.id.tv_one);
        tv_beijin = (TextView) view.findViewById(R.id.tv_beijin);
        fl_layout = (FrameLayout) view.findViewById(R.id.fl_layout);

    }

    @Override
    protected void initViews() {
        // setBackground exists only from API 16; older devices fall back to the deprecated
        // setBackgroundDrawable with the same bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fl_layout.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bang)));
        } else {
            fl_layout.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bang)));
        }

        // The header must be added before setAdapter, because older Android versions reject
        // addHeaderView once an adapter is set.
        listview.addHeaderView(headView);
        listview.setAdapter(timeAdapter);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        map.put("memberId", regNumber);
        ensc = AESOperator.getInstance().enc(map);
        sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // Storing the city URL here means a first tap on the city tab normally finds the same URL
        // and does not reload.
        url = ServiceUtilsNew.SERVICE_ADDR+"v1/app/ranking/rankingByCity.mo?params="+ensc+"&sign="+sign;//按城市
        getDataFromServerCity();
    }

    private void getDataFromServerCity() {
        // Clearing before the request empties the list while loading, and it stays empty if the
        // call fails or returns a non-zero code.
        if (rankMembers != null && rankMembers.size() > 0) {
            rankMembers.clear();
            timeAdapter.notifyDataSetChanged();
        }
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        // The request runs on the io scheduler and is observed on the main thread, so the adapter
        // and header text can be updated directly in the callbacks.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().rankingByCity(ensc, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MyTimeBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Adding the subscription to the inherited disposables collection lets the
                        // fragment dispose of the pending request.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(MyTimeBean myTimeBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (myTimeBean != null) {
                            // Only return code "0" counts as success; any other code just closes
                            // the dialog and leaves the list empty.
                            if (myTimeBean.getReturnCode().equals("0")) {
                                list = myTimeBean.getData().getMemberList();
                                rankMembers.addAll(list);
                                timeAdapter.notifyDataSetChanged();
                                // The ranking rule text from the reply goes into the list's header
                                // view.
                                tv_one.setText(myTimeBean.getData().getRule());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Failure only closes the dialog; no message is shown and the list stays
                        // cleared.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Same flow as the city loader, but calls the rankingBySchool endpoint.
     */
    private void getDataFromServerSchool() {
        if (rankMembers != null && rankMembers.size() > 0) {
            rankMembers.clear();
            timeAdapter.notifyDataSetChanged();
        }
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().rankingBySchool(ensc, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MyTimeBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(MyTimeBean myTimeBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (myTimeBean != null) {
                            if (myTimeBean.getReturnCode().equals("0")) {
                                list = myTimeBean.getData().getMemberList();
                                rankMembers.addAll(list);
                                timeAdapter.notifyDataSetChanged();
                                tv_one.setText(myTimeBean.getData().getRule());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Same flow as the city loader, but calls the rankingByClass endpoint.
     */
    private void getDataFromServerClass() {
        if (rankMembers != null && rankMembers.size() > 0) {
            rankMembers.clear();
            timeAdapter.notifyDataSetChanged();
        }
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().rankingByClass(ensc, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MyTimeBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(MyTimeBean myTimeBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (myTimeBean != null) {
                            if (myTimeBean.getReturnCode().equals("0")) {
                                list = myTimeBean.getData().getMemberList();
                                rankMembers.addAll(list);
                                timeAdapter.notifyDataSetChanged();
                                tv_one.setText(myTimeBean.getData().getRule());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.banji:
                // Each tab case rebuilds identical params and signature; the resulting URLs differ
                // only in the endpoint path.
                map.put("memberId", regNumber);
                ensc = AESOperator.getInstance().enc(map);
                sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
                String newUrl = ServiceUtilsNew.SERVICE_ADDR + "v1/app/ranking/rankingByClass.mo?params=" + ensc + "&sign=" + sign;
                // Reloads only when the URL differs from the one shown, so tapping the active tab
                // is skipped whenever encryption yields the same string for the same map.
                if (!url.equals(newUrl)) {
                    url = newUrl;
                    getDataFromServerClass();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fl_layout.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bang3)));
                    } else {
                        fl_layout.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bang3)));
                    }
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_paihangbang_banji);
                    // setCompoundDrawables draws using the drawable's own bounds, unlike the
                    // WithIntrinsicBounds variant, so without setting them the icon would have
                    // zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_beijin.setCompoundDrawables(drawable, null, null, null);
                    // Padding between the icon and the label text is given in pixels.
                    tv_beijin.setCompoundDrawablePadding(15);
                }
                break;
            case R.id.xuexiao:
                map.put("memberId", regNumber);
                ensc = AESOperator.getInstance().enc(map);
                sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
                String newUrl2 = ServiceUtilsNew.SERVICE_ADDR + "v1/app/ranking/rankingBySchool.mo?params=" + ensc + "&sign=" + sign;
                if (!url.equals(newUrl2)) {
                    url = newUrl2;
                    // The school tab shows the bang2 background and the school icon; the class tab
                    // above uses bang3, the city tab below uses bang.
                    getDataFromServerSchool();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fl_layout.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bang2)));
                    } else {
                        fl_layout.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bang2)));
                    }
                    Drawable drawable2 = getResources().getDrawable(R.drawable.icon_paihangbang_xuexiao);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tv_beijin.setCompoundDrawables(drawable2, null, null, null);
                    tv_beijin.setCompoundDrawablePadding(15);
                }

                break;
            case R.id.chengshi:
                map.put("memberId", regNumber);
                ensc = AESOperator.getInstance().enc(map);
                sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
                String newUrl1 = ServiceUtilsNew.SERVICE_ADDR + "v1/app/ranking/rankingByCity.mo?params=" + ensc + "&sign=" + sign;//按城市
                if (!url.equals(newUrl1)) {
                    url = newUrl1;
                    getDataFromServerCity();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fl_layout.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bang)));
                    } else {
                        fl_layout.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bang)));
                    }
                    Drawable drawable1 = getResources().getDrawable(R.drawable.icon_paihangbang_chengshi);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tv_beijin.setCompoundDrawables(drawable1, null, null, null);
                    tv_beijin.setCompoundDrawablePadding(15);
                }
                break;
        }
    }

    /**
     * Feeds rankMembers to the ListView; the list wraps it together with the header, so positions
     * here start at 0 for the first member.
     */
    private class TimeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Logs the row count on every call, which the ListView makes often during layout.
            LogUtil.e("eeee", "" + rankMembers.size());
            return rankMembers.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.time_item, null);
                holder.image_head = (ImageView) convertView.findViewById(R.id.image_head);
                holder.num = (TextView) convertView.findViewById(R.id.num);
                holder.text_name = (TextView) convertView.findViewById(R.id.text_name_tt);
                holder.xuexiao = (TextView) convertView.findViewById(R.id.xuexiao);
                holder.code_fenshu = (TextView) convertView.findViewById(R.id.code_fenshu);
                holder.my_progress = (ProgressBar) convertView.findViewById(R.id.my_progress);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            // An empty avatar URL skips the image load, leaving whatever the image view already
            // shows.
            if(!rankMembers.get(position).getHeadPic().equals("")){
                ImageLoader.getInstance().displayImage(rankMembers.get(position).getHeadPic(),holder.image_head);
            }
            holder.text_name.setText(rankMembers.get(position).getNickName());
            // Prefixing with "" turns the value into a String; passing an int to setText would be
            // treated as a resource ID.
            holder.code_fenshu.setText("" + rankMembers.get(position).getPowerValue());
            holder.xuexiao.setText(rankMembers.get(position).getName());
            // The progress bar is always filled to 100 regardless of the member's value.
            holder.my_progress.setProgress(100);
            // Rank is the adapter position plus one, e.g. position 0 shows "第1名" and position 4
            // shows "第5名".
            holder.num.setText("第" + (position + 1) + "名");
            return convertView;
        }

        /**
         * Caches a row's child views so getView can rebind data without repeating lookups.
         */
        private class ViewHolder {
            TextView code_fenshu, num, text_name, xuexiao;
            ProgressBar my_progress;
            ImageView image_head;
        }
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class; no extra cleanup is done here.
        super.onDestroy();
    }

}
