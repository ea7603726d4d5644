/*
 * Turns a list of raw maps into rows of seven kinds, chosen by each entry's "templateType" string.
 * getItemViewType parses that string into one of the TYPE_ constants, onCreateViewHolder inflates
 * one of four layouts and wraps it in the matching holder, and onBindViewHolder reads "title",
 * "content" and "detail" from the entry's "templateDataContent" map and fills whichever views that
 * holder has. Rows with a nested list get a fresh child adapter built from "detail" on every bind,
 * and each child adapter receives this adapter's context.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletra.adapters.BookDetailOtOFourItemAdapter;
import com.zalletra.adapters.BookDetailOtOSixItemAdapter;
import com.zalletra.main.R;
import com.zalletra.view.MListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RCinstructionsListAdapter extends RecyclerView.Adapter {

    /**
     * Passed to every child list adapter created while binding.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, and read by position in both getItemViewType and
     * onBindViewHolder, so changes made to it from outside only show after a notify call. Each
     * element is expected to be a Map with "templateType" and "templateDataContent".
     */
    private List<Object> mData;


    /**
     * Values the parsed "templateType" can map to; 7, 8 and 9 have no constant, so such entries
     * render as TYPE_ONE.
     */
    public static final int TYPE_ONE= 1;
    public static final int TYPE_TWO= 2;
    public static final int TYPE_THREE= 3;
    public static final int TYPE_FOUR= 4;

    public static final int TYPE_FIVE= 5;
    public static final int TYPE_SIX= 6;
    public static final int TYPE_TEN= 10;

    public RCinstructionsListAdapter(Context context, List<Object> data) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns one of the seven constants below, so one branch always
        // assigns the holder.
        RecyclerView.ViewHolder holder = null;
        // TYPE_TWO, TYPE_FIVE and TYPE_TEN share the item_zero layout, and TYPE_FOUR and TYPE_SIX
        // share item_three; only the holder class differs, and the holder class alone decides
        // which binding runs.
        if (viewType == TYPE_ONE) {
            View v = View.inflate(parent.getContext(), R.layout.rc_book_detail_item_one, null);
            holder = new PullONEHolder(v);
        } else if (viewType == TYPE_TWO) {
            View v = View.inflate(parent.getContext(), R.layout.rc_book_detail_item_zero, null);
            holder = new PullTWOHolder(v);
        } else if (viewType == TYPE_THREE) {
            View v = View.inflate(parent.getContext(), R.layout.rc_book_detail_item_two, null);
            holder = new PullTHREEHolder(v);
        } else if (viewType == TYPE_FOUR) {
            View v = View.inflate(parent.getContext(), R.layout.rc_book_detail_item_three, null);
            holder = new PullFOREHolder(v);
        } else if (viewType == TYPE_FIVE) {
            View v = View.inflate(parent.getContext(), R.layout.rc_book_detail_item_zero, null);
            holder = new PullFIVEHolder(v);
        } else if (viewType == TYPE_SIX) {
            View v = View.inflate(parent.getContext(), R.layout.rc_book_detail_item_three, null);
            holder = new PullSIXHolder(v);
        }else if (viewType == TYPE_TEN) {
            View v = View.inflate(parent.getContext(), R.layout.rc_book_detail_item_zero, null);
            holder = new PullTENHolder(v);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // If the entry is not a map or has no "templateDataContent", the exception is only
        // printed. The row then binds with title and content "" and an empty list. A missing
        // "detail" key also leaves an empty list for the child adapter.
        Object detail = mData.get(position);
        // These defaults stay if the lookup below throws partway. Title and content are read
        // before the list, so an entry whose "detail" has the wrong type still shows its title and
        // content.
        String title = "";
        String content = "";

        List<Object> lists=new ArrayList<>();

        try {

            Map<String, Object> mapObj = (Map<String, Object>) detail;
            Map<String, Object> objectMap = (Map<String, Object>) mapObj.get("templateDataContent");

            // A missing key yields null, which a TextView shows as empty text; a non-String value
            // throws.
            title =(String)objectMap.get("title");
            content =(String)objectMap.get("content");
            lists = (List<Object>)objectMap.get("detail");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The "detail" assignment can replace the preset empty list with null, so the check has to
        // come after the try.
        if (lists == null) {
            lists = new ArrayList<>();
        }

        // The holder classes are distinct, so at most one branch runs. TYPE_ONE shows title and
        // content, TYPE_THREE only the title, TYPE_TWO a RCbdZeroItemAdapter list, TYPE_FIVE and
        // TYPE_TEN a RCbdTenItemAdapter list, and TYPE_FOUR and TYPE_SIX add content plus their
        // own BookDetail list adapters.
        if (holder instanceof PullONEHolder) {
            ((PullONEHolder) holder).mTextView.setText(title);
            ((PullONEHolder) holder).tvContentDetail.setText(content);
        } else if (holder instanceof PullTWOHolder) {

            ((PullTWOHolder) holder).mTextView.setText(title);
            ((PullTWOHolder) holder).bd_item_listView.setAdapter(new RCbdZeroItemAdapter(mContext, lists));

        }else if (holder instanceof PullTENHolder) {

            ((PullTENHolder) holder).mTextView.setText(title);
            ((PullTENHolder) holder).bd_item_listView.setAdapter(new RCbdTenItemAdapter(mContext, lists));


        } else if (holder instanceof PullTHREEHolder) {

            ((PullTHREEHolder) holder).mTextView.setText(title);


        }else if (holder instanceof PullFOREHolder) {

            ((PullFOREHolder) holder).mTextView.setText(title);
            ((PullFOREHolder) holder).tvContentDetail.setText(content);
            ((PullFOREHolder) holder).bd_item_listView.setAdapter(new BookDetailOtOFourItemAdapter(mContext, lists));

        }else if (holder instanceof PullFIVEHolder) {

            ((PullFIVEHolder) holder).mTextView.setText(title);
            ((PullFIVEHolder) holder).bd_item_listView.setAdapter(new RCbdTenItemAdapter(mContext, lists));


        }else if (holder instanceof PullSIXHolder) {

            ((PullSIXHolder) holder).mTextView.setText(title);
            ((PullSIXHolder) holder).tvContentDetail.setText(content);
            ((PullSIXHolder) holder).bd_item_listView.setAdapter(new BookDetailOtOSixItemAdapter(mContext, lists));

        }

    }

    @Override
    public int getItemCount() {

        // A null list reports zero rows, so neither getItemViewType nor onBindViewHolder is
        // called.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Default for failed parses: a missing "templateType", a non-string value or text such as
        // "abc" throws, the trace is printed and the row becomes TYPE_ONE.
        int intType = TYPE_ONE;
        try {
            Map<String, Object> mapObj = (Map<String, Object>) mData.get(position);
            String type = (String) mapObj.get("templateType");

            // A number outside the listed types, such as "7", leaves the chain and falls back to
            // TYPE_ONE on the last line.
            intType =  Integer.parseInt(type);
            // Each known number maps to itself; for example "6" gives TYPE_SIX.
            if (intType ==TYPE_ONE){
                return TYPE_ONE;
            }else if (intType ==TYPE_TWO){
                return TYPE_TWO;
            }else if (intType ==TYPE_THREE){
                return TYPE_THREE;
            }else if (intType ==TYPE_FOUR){
                return TYPE_FOUR;
            }else if (intType ==TYPE_FIVE){
                return TYPE_FIVE;
            }else if (intType ==TYPE_SIX){
                return TYPE_SIX;
            }else if (intType ==TYPE_TEN){
                return TYPE_TEN;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return TYPE_ONE;
    }

    /**
     * Holder for TYPE_ONE rows, with title and content text only.
     */
    private class PullONEHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        TextView tvContentDetail;


        public PullONEHolder(View itemView) {
            super(itemView);
            mTextView =  itemView.findViewById(R.id.tv_type_title);
            tvContentDetail =  itemView.findViewById(R.id.tv_allbook_setion_detail);
        }
    }

    /**
     * Holder for TYPE_TWO rows; PullFIVEHolder and PullTENHolder look up the same two ids in the
     * same layout.
     */
    private class PullTWOHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        MListView bd_item_listView;

        public PullTWOHolder(View itemView) {
            super(itemView);
            mTextView =  itemView.findViewById(R.id.tv_type_title);
            bd_item_listView = itemView.findViewById(R.id.bd_item_listView);
        }
    }

    /**
     * Holder for TYPE_TEN rows, bound with RCbdTenItemAdapter.
     */
    private class PullTENHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        MListView bd_item_listView;

        public PullTENHolder(View itemView) {
            super(itemView);
            mTextView =  itemView.findViewById(R.id.tv_type_title);
            bd_item_listView = itemView.findViewById(R.id.bd_item_listView);
        }
    }

    /**
     * Holder for TYPE_THREE rows, inflated from the item_two layout; binding sets only mTextView.
     */
    private class PullTHREEHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        TextView tvContentDetail,tv_name;
        TextView tv_detail,tv_author;


        public PullTHREEHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_type_title);
            tvContentDetail = itemView.findViewById(R.id.tv_allbook_setion_detail);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
            tv_author = (TextView) itemView.findViewById(R.id.tv_author);
        }
    }

    /**
     * Holder for TYPE_FOUR rows, bound with title, content and a BookDetailOtOFourItemAdapter
     * list.
     */
    private class PullFOREHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        TextView tvContentDetail;
        MListView bd_item_listView;

        public PullFOREHolder(View itemView) {
            super(itemView);
            mTextView =  itemView.findViewById(R.id.tv_type_title);
            tvContentDetail =  itemView.findViewById(R.id.tv_allbook_setion_detail);
            bd_item_listView = itemView.findViewById(R.id.bd_item_listView);
        }
    }

    /**
     * Holder for TYPE_FIVE rows, bound like PullTENHolder with RCbdTenItemAdapter.
     */
    private class PullFIVEHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        MListView bd_item_listView;

        public PullFIVEHolder(View itemView) {
            super(itemView);
            mTextView =  itemView.findViewById(R.id.tv_type_title);
            bd_item_listView = itemView.findViewById(R.id.bd_item_listView);
        }
    }


    /**
     * Holder for TYPE_SIX rows; it has the same views as PullFOREHolder on the same layout but is
     * bound with BookDetailOtOSixItemAdapter.
     */
    private class PullSIXHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        TextView tvContentDetail;
        MListView bd_item_listView;

        public PullSIXHolder(View itemView) {
            super(itemView);
            mTextView =  itemView.findViewById(R.id.tv_type_title);
            tvContentDetail =  itemView.findViewById(R.id.tv_allbook_setion_detail);
            bd_item_listView = itemView.findViewById(R.id.bd_item_listView);
        }
    }

}
