/*
 * Shows a list of ChallengeChainBean entries between an optional header view and an optional
 * footer view, and each entry picks its row layout through getType(). Adapter positions are list
 * indexes shifted by HEAD_NUM, and the footer takes the last position. Binding fills title rows,
 * system and user word rows (TinWordView styled with pixel sizes computed in the constructor) and
 * countdown rows. Countdown rows each run a CountDownTimer, tracked in a SparseArray keyed by the
 * countdown TextView's hashCode, so that a recycled row cancels its old timer. cancelAllTimers
 * stops them all, and removeData calls it before removing an entry.
 */
package com.zalletra.main.relayIdioms.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalletra.main.R;
import com.zalletra.main.relayIdioms.bean.ChallengeChainBean;
import com.zalletra.main.relayIdioms.timeInterpolator.DampedMotionInterpolator;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.TinWordView;

import java.util.ArrayList;
import java.util.List;

public class RelayListAdapter extends RecyclerView.Adapter {

    /**
     * Row types. 0 and 1 are returned only for the header and footer positions. Values 2 to 6 come
     * from ChallengeChainBean.getType() and choose the layout and holder in onCreateViewHolder.
     */
    private static final int TYPE_HEAD      = 0;
    private static final int TYPE_FOOT      = 1;
    private static final int TYPE_TITLE     = 2;
    private static final int TYPE_SYS       = 3;
    private static final int TYPE_SYS_CD    = 4;
    private static final int TYPE_ME        = 5;
    private static final int TYPE_ME_CD     = 6;

    //含有头部View的情况
    private Context context;
    private View    headView;
    /**
     * 1 when a header view was passed to the constructor, else 0. It offsets every list index to
     * an adapter position.
     */
    private int     HEAD_NUM = 0;
    //含有脚部View的情况
    private View footView;
    /**
     * 1 when a footer view was passed, else 0. When 1, the footer takes the last adapter position.
     */
    private int  FOOT_NUM = 0;
    private List<ChallengeChainBean> relayList = new ArrayList<>();
    /**
     * Pixel sizes for TinWordView, converted once from dp in the constructor and applied on every
     * bind by setTinWordStr.
     */
    private float    tinwPadding;
    private float    dashSize;
    private float    enclosureSize;
    private float    textSize;
    /**
     * Avatar path shown on the user's own rows. It is never null, and is empty when no stored path
     * exists.
     */
    private String   userHeadPic;
    /**
     * Running countdowns keyed by the hashCode of the countdown TextView of the holder that
     * started them, so a recycled holder finds and cancels its previous timer.
     */
    private SparseArray<CountDownTimer> countDownTimerSparseArray;

    public RelayListAdapter(Context context, View headView, View footView) {
        this.context = context;
        if (headView != null){
            HEAD_NUM = 1;
            this.headView = headView;
        }
        if (footView != null){
            FOOT_NUM = 1;
            this.footView = footView;
        }

        tinwPadding = DisplayUtils.dip2px(context,9);
        dashSize = DisplayUtils.dip2px(context,0.5f);
        enclosureSize = DisplayUtils.dip2px(context,1f);
        textSize = DisplayUtils.dip2px(context,26);

        // Both a null and an empty "tupianlujin" property end up as an empty userHeadPic.
        String path = StoreUtils.getProperty(context, "tupianlujin");

        if (path == null || path.equals("")) {
            userHeadPic = "";
        } else {
            userHeadPic = path;
        }

        countDownTimerSparseArray = new SparseArray<>();
    }

    public void updateList(List<ChallengeChainBean> relayList) {
        this.relayList.clear();
        // A null or empty argument leaves the list empty, so only the header and footer rows
        // remain.
        if (relayList != null && relayList.size()>0){
            this.relayList.addAll(relayList);
        }
        notifyDataSetChanged();
    }

    /**
     * The new entry's adapter position is its list index plus HEAD_NUM. With a header and 4
     * entries after adding, the new one sits at position 4.
     */
    public void addData(ChallengeChainBean data){
        relayList.add(data);
        notifyItemInserted(relayList.size()-1+HEAD_NUM);
    }

    /**
     * pos is a list index; its adapter position is pos+HEAD_NUM. Every countdown is
     * cancelled first, and a countdown row only starts a new timer when it is bound again.
     */
    public void removeData(int pos){
        cancelAllTimers();
        relayList.remove(pos);
        notifyItemRemoved(pos+HEAD_NUM);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Position 0 maps to the header type when there is a header, and the last position to the
     * footer type when there is a footer. Any other position p reads entry p-HEAD_NUM. Example:
     * with header, footer and 3 entries the count is 5, positions 1 to 3
     * read entries 0 to 2, and position 4 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // A count of 0 only happens with no header, no footer and no entries.
        if (getItemCount() == 0){
            return super.getItemViewType(position);
        }
        if (HEAD_NUM == 1 && position == 0){
            return TYPE_HEAD;
        }

        // This is checked after the header test, so with only a header and no entries, position 0
        // is still the header.
        if (FOOT_NUM == 1 && position == getItemCount()-1){
            return TYPE_FOOT;
        }
        return relayList.get(position-HEAD_NUM).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each entry type inflates its own layout. The header and footer reuse the single views
        // given to the constructor.
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_TITLE){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_relay_idioms_challenge_title,
                    parent, false);
            holder = new TitleViewHolder(itemView);
        }else if (viewType == TYPE_SYS){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_relay_idioms_challenge_system,
                    parent, false);
            holder = new SysViewHolder(itemView);
        }else if (viewType == TYPE_SYS_CD){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_relay_idioms_challenge_system_countdown,
                    parent, false);
            holder = new SysCDViewHolder(itemView);
        }else if (viewType == TYPE_ME){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_relay_idioms_challenge_me,
                    parent, false);
            holder = new MeViewHolder(itemView);
        }else if (viewType == TYPE_ME_CD){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_relay_idioms_challenge_me_countdown,
                    parent, false);
            holder = new MeCDViewHolder(itemView);
        }else {
            // Any type other than TYPE_FOOT and 2 to 6, including TYPE_HEAD, gets a HeadViewHolder
            // wrapping headView.
            holder = viewType == TYPE_FOOT ? new FootiewHolder(footView) : new HeadViewHolder(headView);
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Header and footer carry no data, so they return before the list lookup.
        if ((HEAD_NUM == 1 && pos == 0) || (FOOT_NUM == 1 && pos == getItemCount()-1))
            return;
        // Converts the adapter position to a list index. With a header, adapter position 1 reads
        // entry 0.
        final int position = pos-HEAD_NUM;
        ChallengeChainBean data = relayList.get(position);

        if (holder instanceof TitleViewHolder){
            TitleViewHolder mHolder = ((TitleViewHolder) holder);

            mHolder.img_head_pic.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_relay_idioms_sys_head));
            mHolder.tv_title.setText(data.getContent());

        }else if (holder instanceof SysViewHolder){
            SysViewHolder mHolder = ((SysViewHolder) holder);
            // The list index, not the adapter position, is stored as the row view's tag.
            mHolder.itemView.setTag(Integer.valueOf(position));
            mHolder.img_head_pic.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_relay_idioms_sys_head));
            // Word text goes through setTinWordStr so the TinWordView gets its padding and sizes
            // before the text.
            setTinWordStr(mHolder.tinWord,data.getContent());
            // The hint shows "可接：" followed by the entry's chain tips and "...".
            mHolder.tv_relay_hint.setText("可接："+data.getChainTips()+"...");

        }else if (holder instanceof MeViewHolder){
            MeViewHolder mHolder = ((MeViewHolder) holder);
            mHolder.itemView.setTag(Integer.valueOf(position));
            // Own rows load the stored avatar path through Glide, with the grey image used while
            // loading and on error, including when the path is empty.
            Glide.with(context).load(userHeadPic).placeholder(R.drawable.tu_zhanweitu_houzi_gray).error(R.drawable
                    .tu_zhanweitu_houzi_gray).into(mHolder.img_head_pic);
            setTinWordStr(mHolder.tinWord,data.getContent());
            mHolder.tv_relay_hint.setText("可接："+data.getChainTips()+"...");

        }else if(holder instanceof SysCDViewHolder){
            final SysCDViewHolder mHolder = ((SysCDViewHolder) holder);
            mHolder.itemView.setTag(Integer.valueOf(position));
            mHolder.img_head_pic.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_relay_idioms_sys_head));

            long applyTime = data.getCdTime();
            // Remaining time in ms is the cooldown length minus the time already passed since
            // getCdTime. Example: getSysCD 30000 with getCdTime 10000 ms ago gives 20000.
            long dowmTime = data.getSysCD()- (System.currentTimeMillis() - applyTime);
            // Rebinding a recycled holder finds its own previous timer by the TextView's hashCode
            // and cancels it, so the old timer stops writing to this row before a new one starts.
            CountDownTimer countDownTimer = countDownTimerSparseArray.get(mHolder.tv_count_down.hashCode());
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks once per second. CountDownTimer calls onFinish at once for a duration of zero
            // or less, so an expired cooldown shows 0.
            countDownTimer =  new CountDownTimer(dowmTime,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setDowningTimerTv(mHolder.tv_count_down,millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    setDowningTimerTv(mHolder.tv_count_down,0);
                }
            }.start();
            // Stored under the same key, replacing the cancelled timer.
            countDownTimerSparseArray.put(mHolder.tv_count_down.hashCode(), countDownTimer);

        }else if(holder instanceof MeCDViewHolder){
            final MeCDViewHolder mHolder = ((MeCDViewHolder) holder);
            // Same countdown steps as the system countdown row, but the avatar is the user's
            // stored path loaded through Glide.
            mHolder.itemView.setTag(Integer.valueOf(position));
            Glide.with(context).load(userHeadPic).placeholder(R.drawable.tu_zhanweitu_houzi_gray).error(R.drawable
                    .tu_zhanweitu_houzi_gray).into(mHolder.img_head_pic);
            long applyTime = data.getCdTime();
            long dowmTime = data.getSysCD()- (System.currentTimeMillis() - applyTime);
            CountDownTimer countDownTimer = countDownTimerSparseArray.get(mHolder.tv_count_down.hashCode());
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer =  new CountDownTimer(dowmTime,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setDowningTimerTv(mHolder.tv_count_down,millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    setDowningTimerTv(mHolder.tv_count_down,0);
                }
            }.start();
            countDownTimerSparseArray.put(mHolder.tv_count_down.hashCode(), countDownTimer);

        }
    }

    private void setDowningTimerTv(TextView tv, long time){
        // Shows whole seconds rounded down by integer division: 19999 ms shows 19. onFinish passes
        // 0, so the row ends on 0.
        String timeStr = String.valueOf(time /1000);
        tv.setText(timeStr);
    }

    /**
     * Cancels each stored timer but leaves the entries in the array. Later binds cancel and
     * replace them by key. The size is read once before the loop.
     */
    public void cancelAllTimers(){
        if (countDownTimerSparseArray!=null){
            int length = countDownTimerSparseArray.size();
            for (int i = 0; i < length; i++) {
                CountDownTimer cdt = countDownTimerSparseArray.get(countDownTimerSparseArray.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }
    }

    private void setTinWordStr(TinWordView tinWordView, String text){
        text.trim() ;

        // Applies padding, dash size, enclosure size and text size from the constructor's pixel
        // values, then sets the trimmed text.
        tinWordView.setTextPadding(tinwPadding,tinwPadding,tinwPadding,tinwPadding);

        tinWordView.setDashSize(dashSize);

        tinWordView.setEnclosureSize(enclosureSize);

        tinWordView.setTextSize(textSize);

        tinWordView.setText(text.trim());

    }

    @Override
    public int getItemCount() {
        // Header and footer count even when the list is empty. Example: header, footer and 3
        // entries give 5, and an empty list with both gives 2.
        return relayList != null && relayList.size() > 0 ? relayList.size() + FOOT_NUM+HEAD_NUM : FOOT_NUM+HEAD_NUM;
    }

    /**
     * Pop-in animation: the content starts INVISIBLE and becomes VISIBLE in its set's
     * onAnimationStart, scaling from 0 to 1 and fading in over 500 ms.
     */
    private void showItemmAnimator(final View contentView, final View headView, boolean haveHead){
        contentView.setVisibility(View.INVISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();

        AnimatorSet animatorSetHead = new AnimatorSet();

        long startD = 0;
        long animTime = 500;
        ObjectAnimator scaleX = createObjectAnimator(contentView, "scaleX", 0.0f, 1.0f, animTime, false, startD);
        ObjectAnimator scaleY = createObjectAnimator(contentView, "scaleY", 0.0f, 1.0f, animTime, false, startD);
        ObjectAnimator alpha = createObjectAnimator(contentView, "alpha", 0.0f, 1.0f, animTime, false, startD);

        // With a head view, the head's scale and alpha set plays first and its end listener starts
        // animatorSet. Without one, the three content animators play together in animatorSet right
        // away.
        if (haveHead){
            headView.setVisibility(View.INVISIBLE);

            ObjectAnimator scaleXH = createObjectAnimator(headView, "scaleX", 0.0f, 1.0f, animTime, false, 0);
            ObjectAnimator scaleYH = createObjectAnimator(headView, "scaleY", 0.0f, 1.0f, animTime, false, 0);
            ObjectAnimator alphaH = createObjectAnimator(headView, "alpha", 0.0f, 1.0f, animTime, false, 0);
            animatorSetHead.playTogether(scaleXH, scaleYH, alphaH);

        }else {
            animatorSet.playTogether(scaleX, scaleY, alpha);
        }

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                contentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.cancel();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        if (haveHead){
            animatorSetHead.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    headView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // animatorSet starts only after the head set has ended, so the head and
                    // content steps run one after the other.
                    animatorSet.start();
                    animation.cancel();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            animatorSetHead.start();
        }else {
            animatorSet.start();
        }

    }

    /**
     * Shrinks the content from scale 1 to 0 over 300 ms, together with the head when haveHead is
     * true. Visibility is left as it is and no listener is added.
     */
    private void hideItemmAnimator(final View contentView, final View headView, boolean haveHead) {
        AnimatorSet animatorSet = new AnimatorSet();
        long startD = 0;

        ObjectAnimator scaleX = createObjectAnimator(contentView, "scaleX", 1.0f, 0.0f, 300, false, startD);
        ObjectAnimator scaleY = createObjectAnimator(contentView, "scaleY", 1.0f, 0.0f, 300, false, startD);

        if (haveHead){
            ObjectAnimator scaleXH = createObjectAnimator(headView, "scaleX", 1.0f, 0.0f, 300, false, 0);
            ObjectAnimator scaleYH = createObjectAnimator(headView, "scaleY", 1.0f, 0.0f, 300, false, 0);
            animatorSet.playTogether(scaleXH, scaleYH,scaleX, scaleY);

        }else {
            animatorSet.playTogether(scaleX, scaleY);
        }

        animatorSet.start();
    }

    private ObjectAnimator createObjectAnimator(View view, String propertyName, float startValue, float endValue,
                                                       long duration, boolean isInterpolator, long startDelay) {
        // Float animator on the named view property, running from startValue to endValue over
        // duration ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, propertyName, startValue, endValue).setDuration(duration);
        // A delay is set only when it is positive. A delay of 0 starts without one.
        if (startDelay > 0) {
            objectAnimator.setStartDelay(startDelay);
        }
        // When isInterpolator is true, the damped interpolator with these fixed arguments replaces
        // the default interpolator.
        if (isInterpolator) {
            // 弹性插值器
            objectAnimator.setInterpolator(new DampedMotionInterpolator(0f, 1.0f, 12f, 390f));
        }
        return objectAnimator;
    }

    /**
     * Header and footer holders just wrap the views given to the constructor and look nothing up.
     */
    class FootiewHolder extends RecyclerView.ViewHolder{

        FootiewHolder(View itemView) {
            super(itemView);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views are looked up by id once per holder, so binding only sets content.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder{
        CircleImageView img_head_pic;
        TextView tv_title;

        TitleViewHolder(View itemView) {
            super(itemView);
            img_head_pic = (CircleImageView) itemView.findViewById(R.id.img_head_pic);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    class SysViewHolder extends RecyclerView.ViewHolder{
        CircleImageView img_head_pic;
        TinWordView tinWord;
        TextView tv_relay_hint;

        SysViewHolder(View itemView) {
            super(itemView);
            img_head_pic = (CircleImageView) itemView.findViewById(R.id.img_head_pic);
            tinWord = (TinWordView) itemView.findViewById(R.id.tinWord);
            tv_relay_hint = (TextView) itemView.findViewById(R.id.tv_relay_hint);
        }
    }

    /**
     * Countdown holders expose tv_count_down, whose hashCode is the key in the timer map.
     */
    class SysCDViewHolder extends RecyclerView.ViewHolder{
        CircleImageView img_head_pic;
        TextView tv_count_down;

        SysCDViewHolder(View itemView) {
            super(itemView);
            img_head_pic = (CircleImageView) itemView.findViewById(R.id.img_head_pic);
            tv_count_down = (TextView) itemView.findViewById(R.id.tv_count_down);
        }
    }

    class MeViewHolder extends RecyclerView.ViewHolder{
        CircleImageView img_head_pic;
        TinWordView tinWord;
        TextView tv_relay_hint;

        MeViewHolder(View itemView) {
            super(itemView);
            img_head_pic = (CircleImageView) itemView.findViewById(R.id.img_head_pic);
            tinWord = (TinWordView) itemView.findViewById(R.id.tinWord);
            tv_relay_hint = (TextView) itemView.findViewById(R.id.tv_relay_hint);
        }
    }

    class MeCDViewHolder extends RecyclerView.ViewHolder{
        CircleImageView img_head_pic;
        TextView tv_count_down;

        MeCDViewHolder(View itemView) {
            super(itemView);
            img_head_pic = (CircleImageView) itemView.findViewById(R.id.img_head_pic);
            tv_count_down = (TextView) itemView.findViewById(R.id.tv_count_down);
        }
    }


    /**
     * Callback taking an int position, stored by setOnItemClickListener.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
