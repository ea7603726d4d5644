/*
 * Lists the classes a member belongs to and drives the action button on each row. Rows under
 * review show an inert button, rows with flow state 2 offer leaving the class, and all other rows
 * offer switching to another class. Leaving goes through a confirmation dialog;
 * deleteDataFromService then sends an encrypted, signed request and, on success, drops the row and
 * updates the stored class count. The member number and token are read from StoreUtils once, when
 * the adapter is built, and reused for every request.
 */
package com.zalletra.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.StaticClassListBean;
import com.zalletra.main.ChangeClassActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class MoreSchoolListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; successful removals shrink this same list.
     */
    private List<StaticClassListBean.DataBean> lists ;
    private String regNumber ;
    private String token ;

    /**
     * Holds the most recent progress dialog so the request callbacks can close it.
     */
    private DialogProgressHelper dialogProgressHelper ;

    public MoreSchoolListAdapter(Context context, List<StaticClassListBean.DataBean> lists){
        this.context = context ;
        this.lists = lists ;
        // Read once here, so a token stored after the adapter is built is not seen by this
        // adapter.
        this.token = StoreUtils.getProperty(context, "token") ;

        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");


    }

    @Override
    public int getCount() {
        return lists.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = null ;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.more_school_list_item, null) ;
            holder = new ViewHolder() ;
            holder.tv_school_name = view.findViewById(R.id.tv_school_name) ;
            holder.tv_join_time = view.findViewById(R.id.tv_join_time) ;
            /* 操作按钮 */
            holder.btn_exit_school = view.findViewById(R.id.btn_exit_school) ;
            // The button's inflated background is saved so a row recycled from an under-review row
            // can restore it after setBackgroundResource replaced it.
            holder.defaultBackground = holder.btn_exit_school.getBackground() ;
            view.setTag(holder);

        }else {

            holder = (ViewHolder) view.getTag() ;

        }

        StaticClassListBean.DataBean dataBean = lists.get(position) ;
        holder.tv_school_name.setText(dataBean.getClassName());
        holder.tv_join_time.setText(dataBean.getJoinDate());
        // getIsFlow must not return null, since equals is called on it. Every branch resets the
        // text, background and listener, so a recycled button never keeps another row's state.
        if (dataBean.getIsFlow().equals("1")){

            /* 正在审核中 */
            holder.btn_exit_school.setText("审核中");
            holder.btn_exit_school.setBackgroundResource(R.drawable.btn_chage_write_shape);
            // Clearing the listener makes the under-review button do nothing when tapped.
            holder.btn_exit_school.setOnClickListener(null);

        }else if (dataBean.getIsFlow().equals("2")){

            holder.btn_exit_school.setText("退班");
            holder.btn_exit_school.setBackground(holder.defaultBackground);
            holder.btn_exit_school.setOnClickListener(new MyListenerDetail(position));

        }else {

            holder.btn_exit_school.setText("调班");
            holder.btn_exit_school.setBackground(holder.defaultBackground);
            holder.btn_exit_school.setOnClickListener(new MyListenerChageDetail(position));

        }

        holder.btn_exit_school.setTag(position);


        return view;
    }

    private void deleteDataFromService(int pon){

        // A position captured by a listener can outlast earlier removals; this bounds check drops
        // a request whose index is no longer in the list.
        if (pon < lists.size()) {

            dialogProgressHelper = AbDialogUtil.showProcessDialog(context,
                    null);

            // The request body is the member number and the class id. It is encrypted by
            // AESOperator and signed with an MD5 of the encrypted text plus a salt.
            HashMap<String, String> hashMap = new HashMap();

            hashMap.put("memberId", regNumber);

            hashMap.put("classId", lists.get(pon).getClassId());

            String params = AESOperator.getInstance().enc(hashMap);

            String residhMD5 = MD5Util.MD5Encode(params + "<SIGN_SALT>", "UTF-8");

            String backUrl = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/app/class/removeMyClass.mo" + "?params=" + params + "&sign=" + residhMD5

                    + "&token=" + token;

            // The call runs on an IO thread and its callbacks run on the main thread, so they can
            // change the list and views directly.
            RetrofitClient.getInstance(context).getApiService().removeMyClass(params, residhMD5, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallBack<ResponseData>() {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            AbDialogUtil.closeProcessDialog(dialogProgressHelper);

                            // A return code of 0 means the class was removed: reminders are
                            // refreshed from the server, the row is dropped and the stored
                            // classCount is set to the new size, so 3 classes become 2.
                            if ((responseData.getReturnCode()).equals("0")) {

                                Utils.getCouserRemindDataFromServer(context, regNumber, token);

                                lists.remove(pon);
                                StoreUtils.setProperty(context, "classCount", "" + lists.size());
                                // Rebinding the rows gives their listeners the positions shifted
                                // by the removal.
                                notifyDataSetChanged();

                            } else {

                                // Any other code shows the server's message and leaves the list
                                // unchanged.
                                AbDialogUtil.addToastView(context, responseData.getReturnMsg(), Toast.LENGTH_SHORT);

                            }

                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        }

                        @Override
                        public void onStart(Disposable d) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });

        }

    }


    static class ViewHolder {

        TextView tv_school_name;
        TextView tv_join_time;
        /* 是审核还是退班 */
        TextView btn_exit_school;
        Drawable defaultBackground;


    }

    private class MyListenerDetail implements View.OnClickListener{

        int mPosition;

        public MyListenerDetail(int inPosition){
            mPosition = inPosition ;
        }

        @Override
        public void onClick(View view) {

            final String msg = "确定要退出此固定班吗?" ;

            // Returns without opening a dialog when the list is empty or the row is under review.
            if (lists.size() == 0)
                return ;

            /* 是正在审核 */
            if (lists.get(mPosition).getIsFlow().equals("1"))
                return ;

            DialogDoubleHelper dialogDoubleHelpernew = new DialogDoubleHelper(context);

            dialogDoubleHelpernew.setMsgTxt(msg);

            dialogDoubleHelpernew.setLeftTxt("取消");
            dialogDoubleHelpernew.setRightTxt("确定");


            // The left button only dismisses the dialog; the right button dismisses it and then
            // starts the removal for the captured position.
            dialogDoubleHelpernew.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {

                @Override
                public void setLeftOnClickListener(Dialog dialog) {

                    dialog.dismiss();

                }

                @Override
                public void setRightOnClickListener(Dialog dialog) {

                    dialog.dismiss();

                    deleteDataFromService(mPosition);

                }
            });

            dialogDoubleHelpernew.show();

        }

    }


    private class MyListenerChageDetail implements View.OnClickListener{

        int mPosition;

        public MyListenerChageDetail(int inPosition){
            mPosition = inPosition ;
        }

        @Override
        public void onClick(View view) {

            /* 是正在审核 */
            if (lists.get(mPosition).getIsFlow().equals("1"))
                return ;

            // Opens the class change screen with the row's className and classId as extras, both
            // read from the list at tap time.
            Intent intent = new Intent(context, ChangeClassActivity.class) ;
            intent.putExtra("className",lists.get(mPosition).getClassName());
            intent.putExtra("classId",lists.get(mPosition).getClassId());
            context.startActivity(intent);

        }
    }

}
