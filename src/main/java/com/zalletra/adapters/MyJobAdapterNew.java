/*
 * Feeds a ListView of works with three kinds of rows: ordinary work entries, a ranking row and a
 * showcase row, placed at the list positions rankNumb and sceneNumb. getCount adds one row to
 * jobList's size for each special row in use. getItemViewType stores the row's kind in the shared
 * field type, and getView then inflates and binds by that field, so getView relies on
 * getItemViewType having run for the same position just before it. Ordinary rows turn their list
 * position into a jobList index through Utils.getItemPosition and bind the author, text, images,
 * voice clip and teacher comment. A tap on the like control changes the row and the bean at once
 * and sends the request through zanGetServes, which puts the bean back if the request fails.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResZpjRankPBean;
import com.zalletra.beanNew.ResZpjRankSBean;
import com.zalletra.beanNew.ResZpjRankZBean;
import com.zalletra.beanNew.ResZpjWorksBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.VoicJobBean;
import com.zalletra.controller.UApplications;
import com.zalletra.listener.FusionOutPlayClickListener;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.ImageScalShowActivity;
import com.zalletra.main.R;
import com.zalletra.main.UserProfileLineActivity;
import com.zalletra.main.WebShowActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.HorizontalListView;
import com.zalletra.view.MyGridViewNT;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的作品界面adapter
 */
public class MyJobAdapterNew extends BaseAdapter {
    /**
     * Time of the last accepted like tap, in milliseconds. All rows and both like controls share
     * it, so a second tap anywhere in the list within 1300 ms is ignored; it starts at 0, so the
     * first tap always passes.
     */
    long lastClick;
    /**
     * Filled only by gotoImgShow from the chosen work and then sent on as an array of image
     * entries.
     */
    private List<ResZpjWorksBean.ImgListBean> imgList = new ArrayList<>();
    /**
     * Backing data for the ordinary rows; getView indexes it only after mapping the list position,
     * since the special rows take list positions of their own.
     */
    private List<ResZpjWorksBean> jobList = new ArrayList<>();
    /**
     * Entries of the comment ranking, shown in the rank row when rbNum is 2.
     */
    private List<ResZpjRankPBean> pinglunList = new ArrayList<>();
    /**
     * Entries of the like ranking, shown in the rank row when rbNum is 1 and read by its item
     * clicks.
     */
    private List<ResZpjRankZBean> zanList = new ArrayList<>();
    /**
     * Entries of the showcase row, each giving a page URL and an id that a click passes to
     * WebShowActivity.
     */
    private List<ResZpjRankSBean> sceneList = new ArrayList<>();

    /**
     * List positions of the rank row and the showcase row. getItemViewType compares them directly
     * with the position, so -1 never matches and leaves that row out.
     */
    private int rankNumb = -1;
    private int sceneNumb = -1;
    private int rbNum = 1;//1：赞榜，2：评论榜
    /**
     * Rebuilt on each bind of the rank row and on each switch back to the like tab, so it always
     * points to the like adapter made last.
     */
    private FusionRankZItemAdapter rankZItemAdpter;

    /**
     * Member id of the current user, taken from the constructor's res argument and sent as
     * memberId in the like request.
     */
    private String regNumber;
    /**
     * Passed unchanged with every like request beside the encrypted parameters and their
     * signature.
     */
    private String token;
    private LayoutInflater inflater;
    private Context context;

    private static final int TYPE_NOMAL = 0;
    private static final int TYPE_RANK = 1;
    private static final int TYPE_XIU = 2;
    private static final int TYPE_SEPARATOR = 1;
    private static final int TYPE_MAX_COUNT = 2;

    /**
     * Set as a side effect of getItemViewType and read afterwards by getView and
     * createViewByMessage; the adapter holds one value for the whole list, not one per row.
     */
    private int type;//0:内容。1：排行榜，2,秀场
    /**
     * Number of view types and also the key for the row count: 1 adds no rows, 2 adds one and 3
     * adds two to jobList's size.
     */
    private int typeNum = 1;//数量
    private int notifyNum = -1;

    /**
     * rankNumb and sceneNumb are list positions for the special rows; typeNum comes from them, so
     * both must be final before the list first asks for its count.
     */
    public MyJobAdapterNew(Context context, List<ResZpjWorksBean> jobList, List<ResZpjRankPBean> pinglunList,
                           List<ResZpjRankZBean> zanList, List<ResZpjRankSBean> sceneList, String res,
                           int rankNumb, int sceneNumb, String token) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.jobList = jobList;
        this.pinglunList = pinglunList;
        this.zanList = zanList;
        this.sceneList = sceneList;
        regNumber = res;
        this.token = token;
        this.rankNumb = rankNumb;
        this.sceneNumb = sceneNumb;
        typeNum = Utils.getTypeCount(rankNumb, sceneNumb);
    }

    /**
     * Refreshes only the like adapter most recently created for the rank row, on a bind or when
     * switching back to the like tab.
     */
    public void NotifyZanRankItem() {
        if (rankZItemAdpter != null) {
            rankZItemAdpter.notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        // Any typeNum outside 1 to 3 yields 0 rows. Example: 10 works with typeNum 3 give 12 rows,
        // 10 works plus one rank row and one showcase row.
        return jobList == null ? 0 : (typeNum == 1 ? jobList.size() :
                typeNum == 2 ? jobList.size() + 1 :
                        typeNum == 3 ? jobList.size() + 2 : 0);
    }

    @Override
    public Object getItem(int position) {
        if (jobList == null) {
            return null;
        } else {
            // Maps the list position to a jobList index so the special rows are skipped; for the
            // special rows themselves the result is left to Utils.
            int pos = Utils.getItemPosition(position, typeNum, rankNumb, sceneNumb);
            return jobList.get(pos);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With typeNum 3 the types 0, 1 and 2 all fall below the count that the ListView expects.
        return typeNum;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null jobList makes every row ordinary and leaves the field type as it was.
        int typ = 0;
        if (jobList != null && jobList.size() > 0) {
            // The ordinary branch is tested first, so a row is special only when its position
            // equals rankNumb or sceneNumb exactly.
            if (position != rankNumb && position != sceneNumb) {
                typ = TYPE_NOMAL;
                type = TYPE_NOMAL;
            } else if (position == rankNumb) {
                typ = TYPE_RANK;
                type = TYPE_RANK;
            } else if (position == sceneNumb) {
                typ = TYPE_XIU;
                type = TYPE_XIU;
            }
        }
        return typ;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        Log.e(">>>>>>>>position:", pos + "");
        int position = pos;
        // ListView hands back only a view of the same type as this position, so the holder stored
        // in the tag has the fields this branch reads.
        if (convertView != null) {
            Log.e(">>>>>>>>position:", "复用");
            holder = (ViewHolder) convertView.getTag();
        } else {
            Log.e(">>>>>>>>position:", "" + type);
            holder = new ViewHolder();
            // The inflated layout is picked by the field type, which getItemViewType has just set
            // for this position.
            convertView = createViewByMessage(pos);
            // Only the views of the matching layout are looked up; the other holder fields stay
            // null, and binding below reads only those of the same type.
            if (type == TYPE_NOMAL) {
                try {
                    holder.image_head1 = (CircleImageView) convertView.findViewById(R.id.image_head);
                    holder.tv_name1 = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.linear_name = (LinearLayout) convertView.findViewById(R.id.linear_name);
                    holder.tv_class1 = (TextView) convertView.findViewById(R.id.tv_class);
                    holder.tv_detail1 = (TextView) convertView.findViewById(R.id.tv_detail);
                    holder.img_only_one1 = (ImageView) convertView.findViewById(R.id.img_only_one);
                    holder.mygridview1 = (MyGridViewNT) convertView.findViewById(R.id.mygridview);
                    holder.img_zan1 = (ImageView) convertView.findViewById(R.id.img_zan);
                    holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_zan);
                    holder.tv_pinglun1 = (TextView) convertView.findViewById(R.id.tv_pinglun);
                    holder.rl_voice = (RelativeLayout) convertView.findViewById(R.id.rl_voice);
                    holder.voice_time = (TextView) convertView.findViewById(R.id.voice_time);
                    holder.voice_img = (ImageView) convertView.findViewById(R.id.voice_img);
                    holder.voice_state_img = (ImageView) convertView.findViewById(R.id.voice_state_img);
                    holder.rel_teacher_pl = (RelativeLayout) convertView.findViewById(R.id.rel_teacher_pl);
                    holder.tv_teacher_pl = (TextView) convertView.findViewById(R.id.tv_teacher_pl);
                } catch (Exception e) {
                    throw e;
                }
            } else if (type == TYPE_RANK) {
                try {
                    holder.radioGroup_r = (RadioGroup) convertView.findViewById(R.id.radioGroup_r);
                    holder.listview_rank = (HorizontalListView) convertView.findViewById(R.id.listview_rank);
                } catch (Exception e) {
                    throw e;
                }
            } else if (type == TYPE_XIU) {
                try {
                    Log.e(">>>>>>>>position:", "" + type);
                    holder.listview_xiu = (HorizontalListView) convertView.findViewById(R.id.listview_xiu);
                } catch (Exception e) {
                    throw e;
                }
            }
            // The holder is stored in the tag so that a recycled view skips the findViewById
            // calls.
            convertView.setTag(holder);
        }

        if (type == TYPE_NOMAL) {
            // From here on, position is a jobList index, not a list row, and the listeners and
            // voice tags below use that index.
            position = Utils.getItemPosition(position, typeNum, rankNumb, sceneNumb);
            holder.linear_name.setVisibility(View.VISIBLE);
            holder.image_head1.setVisibility(View.VISIBLE);


            final ResZpjWorksBean jobDate = jobList.get(position);
            if (jobDate.getImgList() != null && jobDate.getImgList().size() > 0) {
                holder.mygridview1.setVisibility(View.VISIBLE);
                holder.img_only_one1.setVisibility(View.GONE);
                // One or two images use two columns, three or more use three. Example: 4 images
                // give two rows of a three-column grid.
                if (jobDate.getImgList().size() <= 2) {
                    holder.mygridview1.setNumColumns(2);
                } else {
                    holder.mygridview1.setNumColumns(3);
                }
                // A new grid adapter is made on each bind, since a recycled row may hold another
                // work's images.
                FusionMyGridViewAdapterW85 gridViewAdapter = new FusionMyGridViewAdapterW85(context, jobDate.getImgList());
                holder.mygridview1.setAdapter(gridViewAdapter);
                holder.mygridview1.setOnItemClickListener(null);
                // Focusable children inside a ListView row can keep the row from taking clicks, so
                // the grid is made non-focusable.
                holder.mygridview1.setFocusable(false);
            } else {
                holder.img_only_one1.setVisibility(View.GONE);
                holder.mygridview1.setVisibility(View.GONE);
            }

            final ViewHolder finalHolder = holder;
            final int finalPosition = position;
            // Only the literal "N" means not liked; any other value, null included, shows the
            // control as liked.
            if ("N".equals(jobDate.getIsPraise())) {
                holder.img_zan1.setSelected(false);
                holder.tv_zan.setSelected(false);
            } else {
                holder.img_zan1.setSelected(true);
                holder.tv_zan.setSelected(true);
            }

            // The name and avatar set up earlier in this method are turned visible on every bind,
            // since a recycled row may come with either of them hidden.
            holder.tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isNetworkConnected(context)) {
                        AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                        return;
                    }
                    if (!Utils.isLoginFusin(context)) {
                        return;
                    }
                    //为了防止用户多次点击产生的重复请求和刷新界面
                    long currentTimeClick = System.currentTimeMillis();
                    long delay = currentTimeClick - lastClick;
                    // A tap counts only if more than 1300 ms have passed since the last accepted
                    // tap; an accepted tap moves lastClick forward.
                    if (delay > 1300) {
                        lastClick = System.currentTimeMillis();
                    } else return;

                    // The icon, count and bean change at once, before the request returns.
                    // onFailure in zanGetServes puts the bean back and rebinds the rows.
                    if (finalHolder.img_zan1.isSelected()) {
                        // praiseNum must be a whole number in a string, or parseInt throws.
                        // Example: "5" while liked becomes "4" with isPraise "N"; while not liked
                        // it becomes "6" with isPraise "1".
                        int num = Integer.parseInt(jobList.get(finalPosition).getPraiseNum());
                        // zanGetServes is called before the bean setters so that the values it
                        // keeps for undoing are the ones from before the tap; calling it after
                        // them would make a failure restore the new values.
                        zanGetServes(finalPosition);
                        finalHolder.img_zan1.setSelected(false);
                        finalHolder.tv_zan.setSelected(false);
                        finalHolder.tv_zan.setText(num - 1 + "");
                        jobList.get(finalPosition).setPraiseNum(num - 1 + "");
                        jobList.get(finalPosition).setIsPraise("N");
                    } else {
                        int num = Integer.parseInt(jobList.get(finalPosition).getPraiseNum());
                        zanGetServes(finalPosition);
                        finalHolder.img_zan1.setSelected(true);
                        finalHolder.tv_zan.setSelected(true);
                        finalHolder.tv_zan.setText(num + 1 + "");
                        jobList.get(finalPosition).setPraiseNum(num + 1 + "");
                        jobList.get(finalPosition).setIsPraise("1");
                    }
                }
            });

            // Same logic as the tap on the count text, so the heart icon and the count both toggle
            // the like and share the same debounce.
            holder.img_zan1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isNetworkConnected(context)) {
                        AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                        return;
                    }
                    if (!Utils.isLoginFusin(context)) {
                        return;
                    }

                    long currentTimeClick = System.currentTimeMillis();
                    long delay = currentTimeClick - lastClick;
                    if (delay > 1300) {
                        lastClick = System.currentTimeMillis();
                    } else return;

                    if (finalHolder.img_zan1.isSelected()) {
                        int num = Integer.parseInt(jobList.get(finalPosition).getPraiseNum());
                        zanGetServes(finalPosition);
                        finalHolder.img_zan1.setSelected(false);
                        finalHolder.tv_zan.setSelected(false);
                        finalHolder.tv_zan.setText(num - 1 + "");
                        jobList.get(finalPosition).setPraiseNum(num - 1 + "");
                        jobList.get(finalPosition).setIsPraise("N");
                    } else {
                        int num = Integer.parseInt(jobList.get(finalPosition).getPraiseNum());
                        zanGetServes(finalPosition);
                        finalHolder.img_zan1.setSelected(true);
                        finalHolder.tv_zan.setSelected(true);
                        finalHolder.tv_zan.setText(num + 1 + "");
                        jobList.get(finalPosition).setPraiseNum(num + 1 + "");
                        jobList.get(finalPosition).setIsPraise("1");
                    }
                }
            });

            if (jobDate.getSchoolGradeClass() != null && !"".equals(jobDate.getSchoolGradeClass())) {
                holder.tv_class1.setVisibility(View.VISIBLE);
                holder.tv_class1.setText(jobDate.getSchoolGradeClass());
            } else {
                holder.tv_class1.setVisibility(View.GONE);
            }


            // Only the empty string falls back to the grey placeholder image; any other value is
            // handed to the image loader.
            if (!"".equals(jobDate.getMemberHeadImg())) {
                ImageLoader.getInstance().displayImage(jobDate.getMemberHeadImg(),
                        holder.image_head1, UApplications.imageOptions);
            } else {
                holder.image_head1.setImageResource(R.drawable.tu_zhanweitu_houzi_gray);
            }
            holder.image_head1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isNetworkConnected(context)) {
                        AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                        return;
                    }
                    Intent intent = new Intent(context, UserProfileLineActivity.class);
                    // The author id goes to the profile screen twice: as a string under memberId
                    // and in its own type under userMemberId.
                    intent.putExtra("memberId", jobDate.getAuthorMemberId() + "");
                    intent.putExtra("userMemberId", jobDate.getAuthorMemberId());
                    context.startActivity(intent);
                }
            });
            holder.tv_name1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isNetworkConnected(context)) {
                        AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                        return;
                    }
                    Intent intent = new Intent(context, UserProfileLineActivity.class);
                    intent.putExtra("memberId", jobDate.getAuthorMemberId() + "");
                    intent.putExtra("userMemberId", jobDate.getAuthorMemberId());
                    context.startActivity(intent);
                }
            });

            // The title plus two spaces is passed with the emphasis colour and the content plain;
            // getDiverseColorTxt builds the combined styled text.
            SpannableStringBuilder builder = StringUtils.setDiverseColorTxt(jobDate.getContent() + "",
                    jobDate.getTitle() + "  ", context.getResources().getColor(R.color.text_part_emphasize_tv_c));

            holder.tv_detail1.setVisibility(View.VISIBLE);
            holder.tv_name1.setText(jobDate.getMemberName() + "");
            holder.tv_pinglun1.setText(jobDate.getCommentNum() + "");
            holder.tv_zan.setText(jobDate.getPraiseNum() + "");
            holder.tv_detail1.setText(builder);

            VoicJobBean voicJobBean = jobDate.getAudioInfo();
            // The voice block shows only for audio type "1"; other types or missing audio info
            // hide it.
            if (voicJobBean != null && voicJobBean.getAudioType() != null &&
                    "1".equals(voicJobBean.getAudioType())) {
                holder.rl_voice.setVisibility(View.VISIBLE);
                String testPlatId = voicJobBean.getAudioUrl();

                // A fresh click listener is set on each bind, carrying this row's audio URL and
                // icons, so a recycled row plays its own clip.
                holder.rl_voice.setOnClickListener(new FusionOutPlayClickListener(testPlatId, holder.voice_img,
                        holder.voice_state_img, this, context));
                // Playback state lives in static fields of FusionOutPlayClickListener, so a row
                // that is rebound while its clip is playing keeps showing the animation.
                if ((FusionOutPlayClickListener.playMsgId != null && FusionOutPlayClickListener.playMsgId.equals(testPlatId))
                        && FusionOutPlayClickListener.isPlaying) {
                    holder.voice_img.setImageResource(R.drawable.voice_job_anim_new);
                    holder.voice_state_img.setImageResource(R.mipmap.ic_show_yuyinp);
                    AnimationDrawable voiceAnimation;
                    voiceAnimation = (AnimationDrawable) holder.voice_img.getDrawable();
                    voiceAnimation.start();
                } else {
                    holder.voice_img.setImageResource(R.drawable.ic_show_yuyin_3);
                    holder.voice_state_img.setImageResource(R.mipmap.ic_show_yuyinn);
                }
                holder.voice_time.setText(voicJobBean.getAudioLength() + "″");
                // Both voice icons are tagged with the jobList index, not the list position.
                holder.voice_img.setTag(position);
                holder.voice_state_img.setTag(position);
            } else {
                holder.rl_voice.setVisibility(View.GONE);
            }

            String teacherName = jobDate.getTeacherName();
            String teacherCommentContent = jobDate.getTeacherCommentContent();
            // The teacher block depends only on the name being non-empty; the name comes before
            // the comment, followed by a full-width colon.
            if (teacherName != null && !"".equals(teacherName)) {
                holder.rel_teacher_pl.setVisibility(View.VISIBLE);
                SpannableStringBuilder builderTPL = StringUtils.setDiverseColorTxt(teacherCommentContent, teacherName + "：",
                        Color.parseColor("#333333"));
                holder.tv_teacher_pl.setText(builderTPL);
            } else {
                holder.rel_teacher_pl.setVisibility(View.GONE);
            }

        } else if (type == TYPE_RANK) {
            final ViewHolder rankHolder = holder;
            // A fresh like adapter is made on each bind and kept in the field so NotifyZanRankItem
            // can refresh it, even when the comment tab is the one on screen.
            rankZItemAdpter = new FusionRankZItemAdapter(context, zanList);
            // rbNum survives rebinds, so a rank row bound again after a switch to comments still
            // shows the comment ranking.
            if (rbNum == 2) {
                holder.listview_rank.setAdapter(new FusionRankPItemAdapter(context, pinglunList));
            } else {
                holder.listview_rank.setAdapter(rankZItemAdpter);
            }
            rankZItemAdpter.notifyDataSetChanged();
            holder.listview_rank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!StringUtils.isNetworkConnected(context)) {
                        AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                        return;
                    }
                    Intent intent = new Intent(context, FusionDetailActivity.class);
                    // rbNum decides which list the tapped index reads from, so it has to match the
                    // adapter on screen at that moment.
                    if (rbNum == 1) {
                        intent.putExtra("authorMemberId", zanList.get(position).getAuthorMemberId() + "");
                        intent.putExtra("timelineId", zanList.get(position).getTimelineId() + "");
                        // Like-rank clicks also send the tapped index and a source key;
                        // comment-rank clicks send only the author and timeline ids.
                        intent.putExtra("fusionCommentAndPraiseFeedbackPosition", position);
                        intent.putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromMyjobfragmentnew");
                        intent.putExtra("jobTypeZan", "jobTypeZan");
                    } else {
                        intent.putExtra("authorMemberId", pinglunList.get(position).getAuthorMemberId() + "");
                        intent.putExtra("timelineId", pinglunList.get(position).getTimelineId() + "");
                    }
                    context.startActivity(intent);
                }
            });
            holder.radioGroup_r.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // With no network the tab switch returns early, leaving rbNum and the list as
                    // they were.
                    switch (checkedId) {
                        case R.id.rb_pinglun:
                            if (!StringUtils.isNetworkConnected(context)) {
                                AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                                return;
                            }
                            rbNum = 2;
                            FusionRankPItemAdapter adpter1 = new FusionRankPItemAdapter(context, pinglunList);
                            rankHolder.listview_rank.setAdapter(adpter1);
                            adpter1.notifyDataSetChanged();
                            break;
                        case R.id.rb_zan:
                            if (!StringUtils.isNetworkConnected(context)) {
                                AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                                return;
                            }
                            rbNum = 1;
                            FusionRankZItemAdapter adpter = new FusionRankZItemAdapter(context, zanList);
                            // Switching back to likes replaces the stored like adapter, so later
                            // NotifyZanRankItem calls reach the one on screen.
                            rankZItemAdpter = adpter;
                            rankHolder.listview_rank.setAdapter(adpter);
                            adpter.notifyDataSetChanged();

                            break;
                    }
                }
            });
        } else if (type == TYPE_XIU) {
            // A new showcase adapter over sceneList is made on each bind.
            FusionXiuchangItemAdapter adpter = new FusionXiuchangItemAdapter(context, sceneList);
            holder.listview_xiu.setAdapter(adpter);
            adpter.notifyDataSetChanged();
            holder.listview_xiu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!StringUtils.isNetworkConnected(context)) {
                        AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                        return;
                    }
                    Intent intent1 = new Intent(context, WebShowActivity.class);
                    // The tapped index reads sceneList directly, since this row shows the whole
                    // list.
                    intent1.putExtra("jsp", sceneList.get(position).getWsUrl() + "");
                    intent1.putExtra("wsId", sceneList.get(position).getWsId());
                    context.startActivity(intent1);
                }
            });
        }


        return convertView;
    }


    // 点击赞的服务请求
    private void zanGetServes(int position) {
        // Keeps the bean and its like state and count from before the tap so onFailure can restore
        // them; the caller changes the bean only after this call.
        final ResZpjWorksBean zanBean = jobList.get(position);
        final String oldIsPraise = zanBean.getIsPraise();
        final String oldPraiseNum = zanBean.getPraiseNum();
        String authorMemberId = jobList.get(position).getAuthorMemberId();
        String commentEntityId = jobList.get(position).getTimelineId();
        String s = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/mobile/timeline/post/save_praise.mo?";
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("authorMemberId", authorMemberId);
        map.put("commentEntityId", commentEntityId);
        // Entity type "1" marks the liked item as a timeline post. The request has no like or
        // unlike flag, so both directions send the same call and the reply code tells them apart.
        map.put("commentEntityType", "1");
        AESOperator.getInstance();
        // The parameter map is sent encrypted; its signature is the MD5 of the encrypted string
        // followed by a fixed suffix, encoded as UTF-8.
        String params = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        // The request runs on the IO scheduler and its callbacks come back on the main thread, so
        // they can touch views and call notifyDataSetChanged.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService()
                .timeLineSavePraise(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        String code = responseData.getReturnCode();
                        // Code "0" reports a new like and "15" a removed like; any other code
                        // shows nothing and leaves the change made on screen in place.
                        if ("0".equals(code)) {
                            AbDialogUtil.addToastView(context, "点赞成功", Toast.LENGTH_SHORT);
                        } else if ("15".equals(code)) {
                            AbDialogUtil.addToastView(context, "已取消点赞", Toast.LENGTH_SHORT);
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Only a failed request undoes the change: the bean gets back its old
                        // values and the whole list is rebound so the row shows them.
                        zanBean.setIsPraise(oldIsPraise);
                        zanBean.setPraiseNum(oldPraiseNum);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onStart(Disposable d) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    private void pingLun(int position) {
    }


    /**
     * The position argument is not read; the layout depends only on the field type, with the
     * ordinary layout as the default. Inflating with a null parent drops the layout parameters of
     * the layout's root.
     */
    private View createViewByMessage(int position) {
        View view;
        switch (type) {
            case TYPE_NOMAL:
                view = inflater.inflate(R.layout.fusionlist_item_gridview_nt, null);
                break;
            case TYPE_RANK:
                view = inflater.inflate(R.layout.fragment_myjiobnew_list_item_ranking, null);
                break;
            case TYPE_XIU:
                view = inflater.inflate(R.layout.fragment_myjiobnew_list_item_xiuchang, null);
                break;
            default:
                view = inflater.inflate(R.layout.fusionlist_item_gridview_nt, null);
        }
        return view;
    }

    /**
     * Holds the child views of one row; each row type fills only its own group of fields.
     */
    public static class ViewHolder {
        CircleImageView image_head1;
        LinearLayout linear_name;
        TextView tv_name1;
        TextView tv_class1;
        TextView tv_detail1;
        TextView tv_zan;
        TextView tv_pinglun1;
        ImageView img_zan1;
        ImageView img_only_one1;
        MyGridViewNT mygridview1;
        RadioGroup radioGroup_r;
        HorizontalListView listview_rank;
        HorizontalListView listview_xiu;
        RelativeLayout rl_voice;
        TextView voice_time;
        ImageView voice_img;
        ImageView voice_state_img;
        RelativeLayout rel_teacher_pl;
        TextView tv_teacher_pl;
        View view_line;
    }


    /**
     * Opens the image viewer on the work at jobList index position, starting at image pos.
     * zanState is 1 when isPraise is "N" and 2 otherwise; the like and comment counts are passed
     * along as shown.
     */
    private void gotoImgShow(int position, int pos) {
        imgList = jobList.get(position).getImgList();
        Intent intent = new Intent(context, ImageScalShowActivity.class);
        intent.putExtra("imageUrlList", imgList.toArray());
        intent.putExtra("type", 2);
        intent.putExtra("title", jobList.get(position).getTitle() + "");
        intent.putExtra("content", jobList.get(position).getContent() + "");
        if ("N".equals(jobList.get(position).getIsPraise())) {
            intent.putExtra("zanState", 1);
        } else {
            intent.putExtra("zanState", 2);
        }
        intent.putExtra("zanNum", jobList.get(position).getPraiseNum());
        intent.putExtra("pinglunNum", jobList.get(position).getCommentNum() + "");
        intent.putExtra("currentItem", pos);
        intent.putExtra("authorMemberId", jobList.get(position).getAuthorMemberId() + "");
        intent.putExtra("commentEntityId", jobList.get(position).getTimelineId() + "");
        context.startActivity(intent);
    }
}
