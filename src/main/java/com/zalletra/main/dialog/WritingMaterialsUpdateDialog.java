/*
 * Shows a dialog where the user picks a grade from a grid and then presses one of two buttons. The
 * grade list travels through the fragment arguments and is read back in onCreateView. It is then
 * handed to the grid adapter, which keeps the current selection. Each new selection is reported at
 * once through GridViewSelListener, and the two buttons are reported through
 * OnSelectDialogClickListener, so the caller must track the chosen position itself.
 */
package com.zalletra.main.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalletra.adapters.WritingMaterailsUpadateGradeAdapter;
import com.zalletra.base.BaseDialog;
import com.zalletra.beanNew.WritingFodderHomeResBean;
import com.zalletra.main.R;
import com.zalletra.utils.TimeUtils;
import com.zalletra.view.MyGridView;

import java.io.Serializable;
import java.util.List;

public class WritingMaterialsUpdateDialog extends BaseDialog implements View.OnClickListener{

    private TextView tv_hint;
    private TextView tv_phone;
    private MyGridView gridView;
    private TextView tv_ok;
    private View rootView;


    private OnSelectDialogClickListener singleDialogClickListener;
    private GridViewSelListener gridViewSelListener;

    private boolean isShowCloseIv = true;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList, or the cast throws. The two listeners are kept only in fields, not in the
     * arguments, and every call through them is null-checked.
     */
    public static WritingMaterialsUpdateDialog newInstance(List<WritingFodderHomeResBean.DataBean.GradeListBean> list, OnSelectDialogClickListener singleDialogClickListener, GridViewSelListener gridViewSelListener) {
        final Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        final WritingMaterialsUpdateDialog fragment = new WritingMaterialsUpdateDialog();
        fragment.setArguments(args);
        fragment.singleDialogClickListener = singleDialogClickListener;
        fragment.gridViewSelListener = gridViewSelListener;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        assert args != null;
        List<WritingFodderHomeResBean.DataBean.GradeListBean> list = (List<WritingFodderHomeResBean.DataBean.GradeListBean>) args.getSerializable("list");
        rootView = inflater.inflate(R.layout.dialog_writing_materials_update_grade, container);
        tv_hint = (TextView) rootView.findViewById(R.id.tv_hint);
        tv_phone = (TextView) rootView.findViewById(R.id.tv_phone);
        gridView = (MyGridView)rootView.findViewById(R.id.gridView);
        tv_ok = (TextView) rootView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        int cur_month = TimeUtils.getCurMonth();
        // The hint is shown only when TimeUtils.getCurMonth() returns 7 or 8, and it is hidden in
        // every other month.
        if(cur_month == 7||cur_month == 8){
            tv_hint.setVisibility(View.VISIBLE);
        }else{
            tv_hint.setVisibility(View.GONE);
        }
        final WritingMaterailsUpadateGradeAdapter adapter = new WritingMaterailsUpadateGradeAdapter(getActivity(),list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the cell that is already selected does nothing. For example, with
                // selection 2 a tap on 2 is ignored, while a tap on 4 moves the adapter's
                // selection to 4 and then reports 4 to the listener.
                if(position != adapter.getSelPos()){
                    adapter.setSelpos(position);
                    if(gridViewSelListener != null){
                        gridViewSelListener.selPos(position);
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_phone:
                // The dialog is dismissed before the right-click callback runs, whereas the tv_ok
                // branch below leaves closing to the listener.
                dismissAllowingStateLoss();
                if(singleDialogClickListener != null)
                    singleDialogClickListener.OnRightClicked(this);
                break;

            case R.id.tv_ok:
                if(singleDialogClickListener != null)
                    singleDialogClickListener.OnLeftClicked(this);
                break;
        }
    }

    /**
     * Receives the grid position of each new grade selection, counted in the order of the list
     * given to newInstance.
     */
    public interface GridViewSelListener{
        void selPos(int position);
    }
}
