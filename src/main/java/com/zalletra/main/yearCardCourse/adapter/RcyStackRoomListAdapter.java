/*
 * A RecyclerView adapter for a book-library screen that shows an optional header row followed by
 * one row per library section, where each section row shows a title and a grid of books. The
 * header row holds a search entry, a grid of suggested books, and entries for browsing by grade
 * and by category. HEAD_NUM is 1 when a header list exists and 0 otherwise, and getItemViewType,
 * getItemCount and onBindViewHolder all shift positions by it, so a section's index is the adapter
 * position minus HEAD_NUM. Taps on books, search and browse entries start activities, and each
 * intent carries courseCardId. Row taps and the header's batch-change tap are handed to the
 * registered OnItemClickListener instead.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.beanNew.RcyBooklistItemBean;
import com.zalletra.beanNew.RcyStackRoomResultBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RcyOneBookDetailActivity;
import com.zalletra.main.yearCardCourse.activity.RcySearchBookActivity;
import com.zalletra.main.yearCardCourse.activity.RcyTypeBookActivity;
import com.zalletra.utils.Utils;
import com.zalletra.view.DrawableTextView;
import com.zalletra.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class RcyStackRoomListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RcyStackRoomResultBean.DataBean.LibraryBookListBean> data;

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    /**
     * Holds 1 when a header list was supplied and 0 when it was null. Only the constructor and
     * setNewData recompute it; updateHead leaves it unchanged.
     */
    private int HEAD_NUM = 0;
    private String courseCardId;
    private List<RcyBooklistItemBean> headBean;
    /**
     * Stays null until setNewData supplies it. It is cast to ArrayList when it is put into the
     * search intent, so the list passed in must be an ArrayList.
     */
    private List<String> hotSearchWord;
    /**
     * Defaults to true. It decides only whether the header's batch-change button is shown.
     */
    private boolean isShowGuess = true;

    public RcyStackRoomListAdapter(Context context, List<RcyStackRoomResultBean.DataBean.LibraryBookListBean> data, List<RcyBooklistItemBean> headBean, String courseCardId) {
        this.context = context;
        this.data = data;
        this.headBean = headBean;
        this.courseCardId = courseCardId;

        // An empty but non-null list still produces a header row. onBindViewHolder then hides the
        // guess block and divider inside that row.
        if (headBean != null) {
            HEAD_NUM = 1;
        } else {
            HEAD_NUM = 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // The viewType value comes from getItemViewType, which returns TYPE_HEAD only for position
        // 0 when HEAD_NUM is greater than 0.
        if (viewType == TYPE_HEAD) {
            View view;

            if (Utils.isPad(context)) {
                view = LayoutInflater.from(context).inflate(R.layout.head_rcy_stack_room_layout, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.head_rcy_stack_room_layout, parent, false);
            }
            holder = new HeadHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rcy_stack_room_layout, parent, false);
            // The listener is attached once, when the view is created. It reads the position from
            // the tag that onBindViewHolder sets, so it reports the current adapter position
            // including the header offset. For example, with a header present, the first section
            // reports 1.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });
            holder = new ContentHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            HeadHolder mHolder = (HeadHolder) holder;
            mHolder.tv_changeBook.setText("换一批");
            mHolder.tv_tag_guess.setText("猜你喜欢");
            mHolder.tv_class_grade.setText("按年级浏览");
            mHolder.tv_class_grade_des.setText("分年级有序列");
            mHolder.tv_class_category.setText("按类别浏览");
            mHolder.tv_class_category_des.setText("文学/科普/国学/历史/哲学/文化");

            if (isShowGuess) {
                mHolder.tv_changeBook.setVisibility(View.VISIBLE);
            } else {
                mHolder.tv_changeBook.setVisibility(View.GONE);
            }

            // A null list never reaches this line through the constructor or setNewData, because
            // either one makes HEAD_NUM 0 and removes the header row.
            if (headBean.size() <= 0) {
                mHolder.line_view.setVisibility(View.GONE);
                mHolder.linear_guess.setVisibility(View.GONE);
            } else {
                mHolder.line_view.setVisibility(View.VISIBLE);
                mHolder.linear_guess.setVisibility(View.VISIBLE);

                // A fresh grid adapter is built on every bind, so the header grid always reflects
                // the current headBean reference.
                RcyStackRoomGridAdapter adapter = new RcyStackRoomGridAdapter(context, headBean);
                mHolder.gridView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            // The grid's item position indexes headBean directly, because the grid adapter was
            // built from that same list.
            mHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String productCourseId = headBean.get(position).getProductCourseId();
                    String bookId = headBean.get(position).getBookId();
                    startBookDetailActivity(productCourseId, bookId);
                }
            });

            mHolder.searchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RcySearchBookActivity.class);
                    intent.putExtra("courseCardId", courseCardId);
                    intent.putStringArrayListExtra("hotSearchWord", (ArrayList<String>) hotSearchWord);
                    context.startActivity(intent);
                }
            });

            mHolder.tv_changeBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.changeBookListAdapter();
                    }
                }
            });

            mHolder.rel_class_grade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTypeBookListActivity("rcy_search_key_grade", "按年级浏览", "");
                }
            });

            mHolder.rel_class_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTypeBookListActivity("rcy_search_key_categroy", "按类别浏览", "");
                }
            });
        } else {
            // Converts the adapter position to a section index. With a header, position 3 reads
            // data[2]; without one, it reads data[3].
            final RcyStackRoomResultBean.DataBean.LibraryBookListBean itemBean = data.get(position - HEAD_NUM);
            ContentHolder mHolder = (ContentHolder) holder;
            // This tag is what the click listener from onCreateViewHolder reads, so it must be
            // refreshed on every bind for recycled views.
            mHolder.itemView.setTag(position);

            // Only the final row shows the bottom spacer. With a header and 4 sections, that is
            // position 4, because getItemCount returns 5.
            if (position == getItemCount() - 1) {
                mHolder.bottomView.setVisibility(View.VISIBLE);
            } else {
                mHolder.bottomView.setVisibility(View.GONE);
            }

            mHolder.tv_changeBook.setText("查看全部");
            mHolder.tv_tag_guess.setText(itemBean.getTitle());

            RcyStackRoomGridAdapter adapter = new RcyStackRoomGridAdapter(context, itemBean.getBookList());
            mHolder.gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            mHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position here is the grid item index inside this section's book list,
                    // not the outer adapter position.
                    String productCourseId = itemBean.getBookList().get(position).getProductCourseId();
                    String bookId = itemBean.getBookList().get(position).getBookId();
                    startBookDetailActivity(productCourseId, bookId);
                }
            });

            mHolder.tv_changeBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the grade and category entries, a section passes its own title and
                    // type so the list screen can load that section.
                    startTypeBookListActivity("rcy_search_key_item", itemBean.getTitle(), itemBean.getType());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (HEAD_NUM > 0 && position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // With 4 sections and a header this returns 5. When data is null it returns only HEAD_NUM,
        // which is 0 or 1.
        return data != null ? data.size() + HEAD_NUM : HEAD_NUM;
    }

    /**
     * The grade and category entries pass an empty typeId; only section rows pass a real type.
     */
    private void startTypeBookListActivity(String type, String title, String typeId) {
        Intent intent = new Intent(context, RcyTypeBookActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("typeId", typeId);
        intent.putExtra("courseCardId", courseCardId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void startBookDetailActivity(String productCourseId, String bookId) {
        Intent intent = new Intent(context, RcyOneBookDetailActivity.class);
        intent.putExtra("courseCardId", courseCardId);
        intent.putExtra("productCourseId", productCourseId);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    /**
     * Looks up the header's child views once per created holder, so each bind can set text,
     * visibility and listeners without searching again.
     */
    private static class HeadHolder extends RecyclerView.ViewHolder {
        DrawableTextView searchView;
        TextView tv_tag_guess, tv_changeBook;
        NoScrollGridView gridView;
        RelativeLayout rel_class_grade, rel_class_category;
        TextView tv_class_grade, tv_class_grade_des, tv_class_category, tv_class_category_des;
        View line_view;
        LinearLayout linear_guess;

        public HeadHolder(View itemView) {
            super(itemView);

            searchView = (DrawableTextView) itemView.findViewById(R.id.searchView);
            tv_tag_guess = (TextView) itemView.findViewById(R.id.tv_tag_guess);
            tv_changeBook = (TextView) itemView.findViewById(R.id.tv_changeBook);
            gridView = (NoScrollGridView) itemView.findViewById(R.id.gridView);

            rel_class_grade = (RelativeLayout) itemView.findViewById(R.id.rel_class_grade);
            rel_class_category = (RelativeLayout) itemView.findViewById(R.id.rel_class_category);

            tv_class_grade = (TextView) itemView.findViewById(R.id.tv_class_grade);
            tv_class_grade_des = (TextView) itemView.findViewById(R.id.tv_class_grade_des);
            tv_class_category = (TextView) itemView.findViewById(R.id.tv_class_category);
            tv_class_category_des = (TextView) itemView.findViewById(R.id.tv_class_category_des);
            line_view = itemView.findViewById(R.id.line_view);
            linear_guess = (LinearLayout) itemView.findViewById(R.id.linear_guess);

        }
    }

    /**
     * Caches a section row's title, action text, book grid and bottom spacer.
     */
    private static class ContentHolder extends RecyclerView.ViewHolder {
        TextView tv_tag_guess, tv_changeBook;
        NoScrollGridView gridView;
        View bottomView;

        public ContentHolder(View itemView) {
            super(itemView);
            tv_tag_guess = (TextView) itemView.findViewById(R.id.tv_tag_guess);
            tv_changeBook = (TextView) itemView.findViewById(R.id.tv_changeBook);
            gridView = (NoScrollGridView) itemView.findViewById(R.id.gridView);
            bottomView = itemView.findViewById(R.id.bottomView);
        }
    }

    /**
     * 刷新头部数据
     */
    public void updateHead(List<RcyBooklistItemBean> headBean) {
        // Swaps only the header list and rebinds. Because HEAD_NUM is not recomputed, adding or
        // removing the header row itself has to go through setNewData.
        this.headBean = headBean;
        notifyDataSetChanged();
    }

    /**
     * 替换全部数据并刷新
     */
    public void setNewData(List<RcyStackRoomResultBean.DataBean.LibraryBookListBean> data, List<RcyBooklistItemBean> headBean, List<String> hotSearchWord, boolean isShowGuess) {
        // Every field is assigned before notifyDataSetChanged, so the rebind sees a consistent set
        // of values for the guess flag, data, header, search words and HEAD_NUM.
        this.isShowGuess = isShowGuess;
        this.data = data;
        this.headBean = headBean;
        this.hotSearchWord = hotSearchWord;
        if (headBean != null) {
            HEAD_NUM = 1;
        } else {
            HEAD_NUM = 0;
        }

        notifyDataSetChanged();
    }

    /**
     * onItemClick receives the adapter position including the header offset. changeBookListAdapter
     * is fired only by the header's batch-change button.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void changeBookListAdapter();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
