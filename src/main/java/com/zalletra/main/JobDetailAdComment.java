/*
 * Shows one submitted work (title, author, time, image count and first image) in a header above a
 * paged comment list, and lets the user post a comment or share. getIntentDate fills the work
 * fields, getContentViewResId reads memberId, and bindViews runs initView, which builds the header
 * and fetches page 1. getCommentFromServer appends each returned page to the shared list, advances
 * pageIndex and rebuilds the adapter. Scrolling to the bottom loads the next page while the last
 * response reports more pages. A pull-down refresh or a successful comment clears list, resets
 * pageIndex and reloads from page 1.
 */
package com.zalletra.main;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseActivity;
import com.zalletra.bean.CommentBean;
import com.zalletra.bean.CommentBean.CommentListEntity;
import com.zalletra.bean.ImageList;
import com.zalletra.controller.UApplications;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;

/**
 * Pulling the header reloads comments from page 1, while pulling the footer only ends its
 * indicator because further pages load on scroll.
 */
public class JobDetailAdComment extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
    PullToRefreshView.OnFooterRefreshListener {

  private ImageButton main_top_left;
  private TextView main_top_right;
  private ListView lv_comment_detail;
  /**
   * Counts the pages loaded so far, and requests send pageIndex + 1; after two successful loads it
   * is 2, so the next request asks for page 3.
   */
  private int pageIndex = 0;
  private TextView tv_hot;
  /**
   * Filled once in initView from imageLists; entry 0 is shown in the header and the whole list
   * goes to ImageScaleActivity on tap.
   */
  private ArrayList<String> urlList = new ArrayList<String>();
  private InputMethodManager imm;
  /**
   * Holds only the most recently returned page; it is replaced on every response and copied into
   * list.
   */
  private ArrayList<CommentListEntity> commentEntryList = new ArrayList<CommentBean.CommentListEntity>();
  private PullToRefreshView main_pull_refresh_view;
  private boolean refresh = false;
  private boolean isPush = false;
  private EditText et_comment;
  private int pageSize = 0;
  private Button tijiao_comment;
  /**
   * Text as it was before the latest edit, captured in beforeTextChanged; the submit handler
   * checks its length against 200.
   */
  private CharSequence temp;
  private int editStart;
  private int editEnd;
  String memberId;
  private ArrayList<ImageList> imageLists;
  private DialogProgressHelper dialogProgressHelper;
  /**
   * Comments from every loaded page, in load order, backing MyCommentAdapter; cleared whenever
   * loading restarts from page 1.
   */
  private ArrayList<CommentListEntity> list = new ArrayList<CommentListEntity>();

  String name ;
  String time;
  String title ;
  int studentJobId;
  int type;
  /**
   * Last parsed response, null until the first page arrives; its page index and page count decide
   * whether scrolling loads more.
   */
  private CommentBean commentBean;


  @Override
  protected void getIntentDate() {
    super.getIntentDate();
    Intent itent = getIntent();
    // A missing type extra counts as 1.
    type = itent.getIntExtra("type", 1);

    name = itent.getStringExtra("name");
    // String.valueOf turns a missing time extra into the text "null" instead of a null reference.
    time = String.valueOf(itent.getStringExtra("time"));
    title = itent.getStringExtra("title");
    // Defaults to 0 when absent; sent as the job id to both the comment list and the comment
    // submit requests.
    studentJobId = itent.getIntExtra("studentJobId", 0);
    LogUtil.e("mereeeewwww", studentJobId + "");

    // A missing image extra becomes an empty list, so later size checks and JobPhotoAdapter have a
    // list to read.
    if (itent.getParcelableArrayListExtra("imageList") == null) {
      imageLists = new ArrayList<>();
    } else {
      imageLists = itent.getParcelableArrayListExtra("imageList");
    }

  }

  @Override
  protected int getContentViewResId() {
    imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // The stored member id goes with every request this screen sends.
    memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");//memberId
    return R.layout.activity_detail_comment;
  }

  @Override
  protected void bindViews() {
    initView();
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initListeners() {

  }

  private void initView() {

    main_top_left = (ImageButton) findViewById(R.id.main_top_left);
    main_top_left.setOnClickListener(this);

    // Inflated without a parent and later added as the list header, so it scrolls together with
    // the comments.
    final View view = View.inflate(this, R.layout.include_job_header, null);

    main_top_right = (TextView) findViewById(R.id.main_tv_right);
    main_top_right.setText("分享");
    main_top_right.setOnClickListener(this);

    TextView main_top_title = (TextView) findViewById(R.id.main_top_title);

    // Both known type values set the same title; any other type keeps the layout's default text.
    if (type == 1) {
      main_top_title.setText("作品展示");
    }

    if (type == 2) {
      main_top_title.setText("作品展示");
    }

    TextView title_comment = (TextView) view.findViewById(R.id.title_comment);
    title_comment.setText(title);

    TextView tv_count_image = (TextView) view.findViewById(R.id.tv_count_image);
    // No images shows a bare "0", otherwise the count plus a unit, e.g. 3 images shows "3张".
    if (imageLists == null || imageLists.size() == 0) {
      tv_count_image.setText(String.valueOf(0));
    } else {
      tv_count_image.setText(String.valueOf(imageLists.size()) + "张");
    }
    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
    tv_name.setText("作者:" + name);

    TextView tv_time = (TextView) view.findViewById(R.id.tv_time_comment);
    tv_time.setText(time);

    tv_hot = (TextView) view.findViewById(R.id.tv_hot);

    // Only when images exist is the header image loaded and made clickable, so a tap always has at
    // least one URL to pass on.
    if (imageLists != null && imageLists.size() > 0) {
      for (int i = 0; i < imageLists.size(); i++) {
        urlList.add(imageLists.get(i).getBigImgUrl());
      }

      ImageView image_show = (ImageView) view.findViewById(R.id.image_show);
      ImageLoader.getInstance().displayImage(urlList.get(0), image_show, UApplications.imageOptions);
      image_show.setOnClickListener(this);
    }

    main_pull_refresh_view = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view1);
    lv_comment_detail = (ListView) findViewById(R.id.lv_comment_detail);
    // On older Android versions a header must be added before setAdapter; here it is added before
    // the first adapter is set in the load callback.
    lv_comment_detail.addHeaderView(view);

    main_pull_refresh_view.setOnHeaderRefreshListener(this);
    main_pull_refresh_view.setOnFooterRefreshListener(this);

    getCommentFromServer();

    lv_comment_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {

        // When scrolling stops with the last row visible, the next page loads; getCount includes
        // the header row. With page index 1 of 3 it requests page 2, and at 3 of 3 it does
        // nothing.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
          // no page has loaded yet
          if (commentBean == null) {
            return;
          }
          if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
            LogUtil.e("dfjgfdg",commentBean.getPageCount()+"");
          LogUtil.e("dfjgfdg",commentBean.getPageIndex()+"");

            if(commentBean.getPageIndex()<commentBean.getPageCount()){
              getCommentFromServer();
            }
          }
        }
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      }
    });
    et_comment = (EditText) findViewById(R.id.et_comment);
    // Keeps the pre-edit text in temp and the cursor range after each edit.
    et_comment.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        editStart = et_comment.getSelectionStart();
        editEnd = et_comment.getSelectionEnd();
      }
    });

    tijiao_comment = (Button) findViewById(R.id.tijiao_comment);
    tijiao_comment.setOnClickListener(this);

  }

  @Override
  public void onFooterRefresh(PullToRefreshView view) {
    // The footer gesture loads nothing; it only finishes the indicator.
    refresh = false;
    main_pull_refresh_view.onFooterRefreshComplete();
  }

  @Override
  public void onHeaderRefresh(PullToRefreshView view) {
    // Clearing list and setting an empty adapter removes the old rows at once, and resetting
    // pageIndex makes the fetch ask for page 1.
    refresh = true;
    list.clear();
    lv_comment_detail.setAdapter(new MyCommentAdapter());
    pageIndex = 0;
    getCommentFromServer();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.image_show:
        Intent intent = new Intent(this, ImageScaleActivity.class);
        intent.putStringArrayListExtra("imageUrl1", urlList);
        // Opens the full-size image viewer with every big-image URL of this work.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        break;
      case R.id.main_tv_right:
        //分享
        OnekeyShare oks = new OnekeyShare();
        // The SMS platform is hidden, and the shared title, text, image and links are fixed values
        // that do not depend on the work shown.
        oks.addHiddenPlatform("ShortMessage");
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.share));
        oks.setTitleUrl("http://share.example/wap/mkhxsqbj/share.html");
        oks.setText("中小学生读名著，有互动、有方法、还可跨时空分享交流，读的有趣、写的有效");
        oks.setImageUrl("http://pic.example/phone/start_the_icon.png");
        oks.setUrl("http://share.example/wap/mkhxsqbj/share.html");
        oks.setComment("我是测试评论文本");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://share.example/wap/mkhxsqbj/share.html");
        // 启动分享GUI
        oks.show(this);
        break;

      case R.id.main_top_left:
        finish();
        break;

      case R.id.tijiao_comment:
        // A comment needs non-empty trimmed text and a pre-edit length of at most 200; when it
        // passes, the field is cleared, the comment posted and the keyboard hidden.
        String comment = et_comment.getText().toString().trim();
        if (TextUtils.isEmpty(comment) || temp.length() > 200) {
          showToast("字数在200字以内");
        } else {
          et_comment.setText("");
          tijiaoComment(comment);
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        break;
    }
  }

  private void tijiaoComment(String comment) {

    // The dialog is created on demand, and both callbacks dismiss it and set it to null so the
    // next submit makes a new one.
    if (dialogProgressHelper == null) {
      dialogProgressHelper = DialogProgressHelper.show(this, "", true, false, false, null);
    }
    dialogProgressHelper.show();

    String url = "";// 提交评论
    HttpUtils http = new HttpUtils();
    RequestParams params = new RequestParams();
    params.addBodyParameter("memberId", memberId);
    params.addBodyParameter("moocStudentJobId", String.valueOf(studentJobId));
    params.addBodyParameter("submitContent", comment);

    http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
      @Override
      public void onSuccess(ResponseInfo<String> responseInfo) {
        dialogProgressHelper.dismiss();
        dialogProgressHelper = null;
        LogUtil.e("提交评论", responseInfo.result);
        // The response body is matched as exact strings, each code showing its own message; a body
        // matching none of them shows nothing.
        if (responseInfo.result.equals("{\"error\":0}")) {
          showToast("评论失败");

        }
        if (responseInfo.result.equals("{\"error\":1}")) {
          showToast("评论成功");

          //发送广播
          Intent intent = new Intent();
          intent.setAction("zalletra");
          sendBroadcast(intent);


          // Same reset as a header refresh, so the new comment appears in a list reloaded from
          // page 1.
          pageIndex = 0;
          list.clear();
          lv_comment_detail.setAdapter(new MyCommentAdapter());
          getCommentFromServer();
        }
        if (responseInfo.result.equals("{\"error\":2}")) {
          showToast("同一天内两次评论间隔时间不到10秒");
        } else if (responseInfo.result.equals("{\"error\":3}")) {
          showToast("同一天评论个数已超出上限");
        }
      }

      @Override
      public void onFailure(HttpException e, String s) {
        dialogProgressHelper.dismiss();
        dialogProgressHelper = null;

        LogUtil.e("评论", s);
      }
    });
  }

  /*****
   * 得到评论
   *****************************************************************************************/
  private void getCommentFromServer() {

    String url = "";
    HttpUtils http = new HttpUtils();
    RequestParams params = new RequestParams();
    params.addBodyParameter("memberId", memberId);
    params.addBodyParameter("studentJobId", String.valueOf(studentJobId));
    // The page size of 10 must match the multiplier used in setSelection after each load.
    params.addBodyParameter("pageSize", String.valueOf(10));
    params.addBodyParameter("pageIndex", String.valueOf(pageIndex + 1));

    LogUtil.e("当前页码", String.valueOf(pageIndex + 1));
    http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
      @Override
      public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!", responseInfo.result);
        // pageIndex advances only here, on success, so a failed page is requested again on the
        // next trigger.
        commentBean = JsonUtil.parseJsonToBean(responseInfo.result, CommentBean.class);
        commentEntryList = commentBean.getCommentList();
        if (commentEntryList != null && commentEntryList.size() > 0) {
          list.addAll(commentEntryList);
        }
        pageIndex++;
        tv_hot.setText("评论：" + String.valueOf(commentBean.getTotal()));
        lv_comment_detail.setAdapter(new MyCommentAdapter());
        // Positions include the header at 0; after page 2 this selects position 10, the last
        // comment of page 1, so the new page starts just below.
        lv_comment_detail.setSelection((pageIndex - 1) * 10);
        // Ends the header indicator on every load, including loads started by scrolling or by
        // posting.
        main_pull_refresh_view.onHeaderRefreshComplete();
      }

      @Override
      public void onFailure(HttpException e, String s) {
        LogUtil.e("shibai", s);
        main_pull_refresh_view.onHeaderRefreshComplete();
        // pageIndex and list stay unchanged, so the rows already loaded remain and the same page
        // is retried later.
        showToast("加载失败");
      }
    });
  }

  /**
   * Reads list directly, so callers set a new instance after each change instead of notifying this
   * one.
   */
  class MyCommentAdapter extends BaseAdapter {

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View view = View.inflate(JobDetailAdComment.this, R.layout.item_comment_activity, null);
      ImageView iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
      TextView tv_author_comment = (TextView) view.findViewById(R.id.tv_author_comment);
      TextView tv_comment_detail = (TextView) view.findViewById(R.id.tv_comment_detail);
      TextView tv_comment_time = (TextView) view.findViewById(R.id.tv_comment_time);

      CommentListEntity commentListEntity = list.get(position);

      ImageLoader.getInstance().displayImage(commentListEntity.getHeadPicBig(), iv_photo, UApplications.imageOptions);
      tv_author_comment.setText(commentListEntity.getTrueName());
      tv_comment_detail.setText(commentListEntity.getContent());
      // submitTime is turned into display text by TimeUtils.longToData.
      tv_comment_time.setText(TimeUtils.longToData(commentListEntity.getSubmitTime()));

      return view;
    }
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
  }


  @Override
  protected void onResume() {
    super.onResume();
    StatService.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    StatService.onPause(this);
  }

  // 点击空白区域自动隐藏软键盘
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // On a press, a focused EditText loses the keyboard if the touch falls outside it, then
    // dispatch goes on as usual; other actions go to the window first and then onTouchEvent.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isShouldHideInput(v, ev)) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
      return super.dispatchTouchEvent(ev);
    }
    if (getWindow().superDispatchTouchEvent(ev)) {
      return true;
    }
    return onTouchEvent(ev);
  }

  /**
   * Compares the focused view's bounds in window coordinates with the touch point. The
   * inequalities are strict, so with left 0 and width 300, x 150 keeps the keyboard and x 300
   * hides it. A null or non-EditText view returns false.
   */
  public boolean isShouldHideInput(View v, MotionEvent event) {
    if (v != null && (v instanceof EditText)) {
      int[] leftTop = {0, 0};
      // 获取输入框当前的location位置
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      if (event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom) {
        // 点击的是输入框区域，保留点击EditText的事件
        return false;
      } else {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // After destruction the content view is swapped for the view_null layout.
    super.setContentView(R.layout.view_null);
  }

  /**
   * Builds one ImageView per entry of imageLists, with a maximum size of 250 by 200, showing that
   * entry's big image.
   */
  private class JobPhotoAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return imageLists.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
      ImageView imageView = new ImageView(getApplicationContext());
      imageView.setMaxHeight(200);
      imageView.setMaxWidth(250);
      ImageList imageList = imageLists.get(position);
      ImageLoader.getInstance().displayImage(imageList.getBigImgUrl(), imageView, UApplications.imageOptions);
      return imageView;
    }
  }

}
