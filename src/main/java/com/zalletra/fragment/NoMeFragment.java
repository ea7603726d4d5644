/*
 * Builds a personal page where every feature entry leads to login: the nickname and rl_layout_ll
 * are hidden, the me_lijidenglu prompt is shown, and each tappable entry except the header icon
 * starts LoginActivity with currentItem 4. All views and listeners are set up in bindViews, and
 * the other BaseFragment hooks and onClick are empty. The header icon toggles the sliding menu of
 * the hosting MainUI, so this fragment must be hosted by MainUI. A pad or phone layout is chosen
 * at creation, and both must contain every id looked up here, or findViewById returns null and the
 * listener calls fail.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.base.BaseFragment;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;

public class NoMeFragment extends BaseFragment {

    /**
     * The hosting activity, captured in onCreateCustomerView and used as the Context of every
     * login intent.
     */
    private Context mContext;

    private TextView me_lijidenglu;

    private TextView me_nick;
    private RelativeLayout rl_layout_ll;
    private ImageView iv_apply_class;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext=getActivity();
        View view;
        // Utils.isPad decides the layout; both are inflated with no parent, so the root's layout_
        // attributes from XML are not applied by inflate.
        if(Utils.isPad(mContext)){
            view=inflater.inflate(R.layout.fragment_me_pad , null);
        }else{
            view=inflater.inflate(R.layout.fragment_me , null);
        }

        return view;
    }

    @Override
    protected void bindViews(View view){
        me_nick=(TextView)view.findViewById(R.id.me_nick);
        // Fixed visibility for this page: nickname and rl_layout_ll hidden, login prompt shown;
        // nothing later in this class changes them.
        me_nick.setVisibility(View.GONE);
        rl_layout_ll=(RelativeLayout)view.findViewById(R.id.rl_layout_ll);
        rl_layout_ll.setVisibility(View.GONE);
        me_lijidenglu=(TextView)view.findViewById(R.id.me_lijidenglu);
        me_lijidenglu.setVisibility(View.VISIBLE);
        me_lijidenglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                // Every login-routing listener in this method sends the same extra, currentItem 4,
                // so changing that value means editing each listener.
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });
        iv_apply_class= (ImageView) view.findViewById(R.id.iv_apply_class);
        // The icon is decoded with Utils.readBitMap and set as a bitmap, as are the background and
        // the avatar below, rather than being set as a drawable resource.
        iv_apply_class.setImageBitmap(Utils.readBitMap(mContext, R.drawable.icon_my__shenqingbanji));
        iv_apply_class.setVisibility(View.VISIBLE);
        iv_apply_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });

        //背景图
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        // setBackground exists only from API 16 (JELLY_BEAN); older devices take the
        // setBackgroundDrawable branch, which applies the same bitmap.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            rl_layout.setBackground(new BitmapDrawable(com.zalletra.utils.Utils.readBitMap(getActivity(), R.drawable.icon_my_beijingtu)));
        }else {
            rl_layout.setBackgroundDrawable(new BitmapDrawable(com.zalletra.utils.Utils.readBitMap(getActivity(),R.drawable.icon_my_beijingtu)));
        }

        //侧滑栏
        view.findViewById(R.id.iv_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException if the host activity is not MainUI;
                // getSlidingMenu().toggle() opens a closed menu and closes an open one.
                MainUI mainUI = (MainUI) getActivity();
                mainUI.getSlidingMenu().toggle();
            }
        });

        //签名
        view.findViewById(R.id.me_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });

        //头像
        ImageView image_head = (ImageView) view.findViewById(R.id.image_head);
        // Gray placeholder avatar; the findViewById call just below looks up the same image_head
        // view again to attach its listener.
        image_head.setImageBitmap(com.zalletra.utils.Utils.readBitMap(getActivity(), R.drawable.tu_zhanweitu_houzi_gray));
        view.findViewById(R.id.image_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });

        //我的书架
        view.findViewById(R.id.ll_my_book).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });
        //我的能量
        view.findViewById(R.id.ll_my_energy_value).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });
        //我的签到
        view.findViewById(R.id.ll_my_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);

            }
        });
        //签到记录
        view.findViewById(R.id.ll_my_singin_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });
        //我的课表
        view.findViewById(R.id.ll_my_class_schedule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });
        //测试价值
        view.findViewById(R.id.ll_my_test_value).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });
        //我的收藏
        view.findViewById(R.id.ll_my_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });
        //我的订单
        view.findViewById(R.id.ll_my_dingdan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });
        //下载列表
        view.findViewById(R.id.ll_download_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });
        //修改资料
        view.findViewById(R.id.ll_amend_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });
        // ll_my_center also routes to login; iv_header is the only view in this method whose tap
        // does something else.
        view.findViewById(R.id.ll_my_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners(){

    }

    @Override
    public void onClick(View v) {

    }


}
