/*
 * An Android screen that runs several unrelated experiments side by side. getIntentDate reads the
 * device's video media store into three parallel lists and binds DailyDownloadService through
 * connection. bindViews fills a two-column staggered grid and a ten-row list, and initListeners
 * wires buttons that run greenDAO queries whose rows are only logged, or that count taps. Touching
 * the black image drops up to five marker icons. Each marker opens a full-screen popup that
 * records a voice clip, plays it back and stores its path in a PointBean. closePopupwindown
 * releases the recorder, player, pending timers and popup, and onDestroy calls it again before
 * unbinding.
 */
package com.zalletra.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.adapters.BeautyAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.Beauty;
import com.zalletra.beanNew.DailyInitDateClassBean;
import com.zalletra.beanNew.DailyInitDateClassMonthBean;
import com.zalletra.beanNew.InviteCashBean;
import com.zalletra.compressVideo.CompressListener;
import com.zalletra.compressVideo.Compressor;
import com.zalletra.compressVideo.InitListener;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.greenDaoDb.DailyDownloadFileGdDao;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGd;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGdDao;
import com.zalletra.greenDaoDb.DaoSession;
import com.zalletra.greenDaoDb.TestUserGd;
import com.zalletra.greenDaoDb.TestUserGdDao;
import com.zalletra.greenDaoDb.TestZonGdDao;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.service.DailyDownloadService;
import com.zalletra.statistics.DataSender;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.VoiceDownTime;
import com.zalletra.utils.VoiceUtils;
import com.zalletra.view.ExpandTextView;
import com.zalletra.view.VoiceLineView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;

public class TestActivity extends BaseActivity  {

    /**
     * Suffix that getVoiceFileName appends to the name of every recorded clip.
     */
    static final String EXTENSION = ".amr";
    /**
     * listPath, listduration and listsize are filled together by getLoadMedia, one entry per video
     * row, so the same index in all three describes the same video; duration and size are kept as
     * decimal strings.
     */
    private List<String> listPath = new ArrayList<>();
    private List<String> listduration = new ArrayList<>();
    private List<String> listsize = new ArrayList<>();
    /**
     * Argument string built by compressVideo and read later by the InitListener callback, which
     * runs only after the binary has loaded.
     */
    private String cmd;
    private Compressor com_2;
    /**
     * Markers placed by MyOnTouchListener, which refuses a sixth entry; the popup's close button
     * removes the matching entry.
     */
    private List<PointBean> pointList = new ArrayList<>();

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_test_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The brand test is an exact, case-sensitive match; only that brand goes full screen, and
        // every other device keeps its root view from fitting system windows.
        if (Build.BRAND.equals("nubia")) {
            StatusBarUtil.fullScreen(this);
        } else {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        }
    }

    @Override
    protected void getIntentDate() {
        // The media lists are filled here, before any code reads them; compressVideo reads
        // listPath.get(0) and fails on an empty list.
        super.getIntentDate();
        //获取所有媒体
        getLoadMedia();
        Intent bindIntent = new Intent(this, DailyDownloadService.class);
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives asynchronously in
        // onServiceConnected, so downloadBinder stays null until then.
        bindService(bindIntent, connection, BIND_AUTO_CREATE); // 绑定服务
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recorder, player and handler callbacks are stopped before teardown so no runnable fires
        // against a destroyed activity.
        closePopupwindown();
        // Unbinding needs the same connection that getIntentDate bound; unbinding a connection
        // that was never bound throws IllegalArgumentException.
        unbindService(connection);
    }

    private ListView listView;
    private Button btn, btnStar, btnStop;
    private ExpandTextView details_desc;
    private RelativeLayout rl;
    private ImageView iv_black;

    private RecyclerView recyclerView;

    /**
     * details_desc must be found before initData runs, because initData writes its text; data is
     * filled before the adapter is created, so the grid starts with all 100 items.
     */
    @Override
    protected void bindViews() {
        listView = (ListView) findViewById(R.id.listView);
        btn = (Button) findViewById(R.id.btn);
        btnStar = (Button) findViewById(R.id.btnStar);
        btnStop = (Button) findViewById(R.id.btnStop);
        details_desc = (ExpandTextView) findViewById(R.id.details_desc);
        rl = (RelativeLayout) findViewById(R.id.rl);
        iv_black = (ImageView) findViewById(R.id.iv_black);
        // Touches on this image create the voice markers; see MyOnTouchListener.
        iv_black.setOnTouchListener(new MyOnTouchListener());

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Two columns laid out vertically, with items of different heights packed into the shorter
        // column.
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        initData();

        BeautyAdapter adapter = new BeautyAdapter(data);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showToast("点击的是" + position + ">");
            }
        });


        // The header is inflated with no parent, so its root layout params from XML are not
        // applied.
        LayoutInflater inflateListView = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headView = inflateListView.inflate(R.layout.layout_invitecashback_title, null);

        // The header goes in before setAdapter, which older platform versions require for ListView
        // headers.
        listView.addHeaderView(headView);

        listView.setAdapter(new MyListviewAdapter());


        // Uploads a single fixed file, file.txt, from the DataSender cache directory.
        findViewById(R.id.upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFile(DataSender.cachePath + "file.txt");
            }
        });
    }


    /**
     * Wraps one path into a list and converts it to multipart parts, then calls the upload
     * endpoint. The request is subscribed on the io scheduler and observed on the main thread, so
     * every callback may touch views. The progress dialog opens in onStart and is dismissed in
     * each of the other three callbacks.
     */
    private void uploadFile(String str_path) {


        List<File> fileList = new ArrayList<>();
        fileList.add(new File(str_path));

        List<MultipartBody.Part> partList = RetrofitParmsUtils.filesToMultipartBodyParts(fileList);
        // SERVICE_APP_lOGIN selects which service base the RetrofitClient instance is built for.
        RetrofitClient.getInstance(this, ServiceUtilsNew.SERVICE_APP_lOGIN).getApiService()
                .uoloadFile(partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<InviteCashBean>() {
                    @Override
                    public void onSuccess(InviteCashBean model) {
                        dismissProgressDialog();
                        showToast("上传成功");


                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        showToast("上传失败");

                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                        showToast("上传结束");

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription joins the shared disposables collection, so it can be
                        // disposed together with the screen's other requests.
                        disposables.add(d);
                        showProgressDialog();
                    }
                });


    }


    /**
     * Adds ten Beauty items per pass over ten passes, giving 100 grid items. Titles run 美女0 to
     * 美女9, and each title appears with ten different drawables. The method also puts a long fixed
     * paragraph into the expandable text view.
     */
    private void initData() {


        for (int i = 0; i < 10; i++) {
            Beauty beauty2 = new Beauty("美女" + i, R.drawable.bg_class_tanchaung);
            data.add(beauty2);
            Beauty beauty4 = new Beauty("美女" + i, R.drawable.bg_qiangaojilu_tu);
            data.add(beauty4);
            Beauty beauty5 = new Beauty("美女" + i, R.drawable.bg_school1);
            data.add(beauty5);
            Beauty beauty3 = new Beauty("美女" + i, R.drawable.bg_perfect);
            data.add(beauty3);
            Beauty beauty6 = new Beauty("美女" + i, R.drawable.bg_perfect1);
            data.add(beauty6);
            Beauty beauty7 = new Beauty("美女" + i, R.drawable.bg_personal1_book);
            data.add(beauty7);
            Beauty beauty8 = new Beauty("美女" + i, R.drawable.bg_meshow_top);
            data.add(beauty8);
            Beauty beauty9 = new Beauty("美女" + i, R.drawable.child);
            data.add(beauty9);
            Beauty beauty10 = new Beauty("美女" + i, R.drawable.em_group_icon);
            data.add(beauty10);
            Beauty beauty = new Beauty("美女" + i, R.drawable.icon_play1_gift);
            data.add(beauty);
        }

        details_desc.setText("今天下午，天气很冷，走在放学路上时，都缩着头，我和妈妈刚走到学校不远处，就看到一个卖混饨的老爷爷。妈妈对我说：“天气这么冷，要不我们去里面吃碗混饨暖暖身子。”我高兴的答应了，我们走进去点了两碗混饨，不一会，混饨上来了，混饨小而巧，混饨汤上飘着几片葱叶，美丽极了，咬上一口，香味在嘴里蔓延，是多么美味啊！而且身上还特别温暖。\n" +
                "我和妈妈吃完混饨后，我看到卖混饨的老爷爷每次给别人上完混饨后，都会双手在一起搓，而且每次上馄饨的时候，手都会抖，碗像是要掉了似的。我走到老爷爷身边，对老爷爷说：“老爷爷，你都冻成这样子了，为什么不给自己烧一碗馄饨呢？”老爷爷看了我一眼，笑了笑。我当时有些生气，心想“我这么关心这位爷爷，他还不搭理我。”妈妈好像看出了我的心思似的，对我说了一句话：“这位爷爷是怕不够卖的，他为了让大家在寒冷中都能吃上热乎乎的混沌，暖和暖和身子，他自己连一碗也不舍得吃。”“不去！不去！坚决不去，我还玩游戏呢！”妈妈见我不动，就提高了嗓门：“你买完，妈妈就给你5元钱，行吗？”我一听，连忙说：“好呀，好呀，一言为定！”今天下午，天气很冷，走在放学路上时，都缩着头，我和妈妈刚走到学校不远处，就看到一个卖混饨的老爷爷。妈妈对我说：“天气这么冷，要不我们去里面吃碗混饨暖暖身子。”我高兴的答应了，我们走进去点了两碗混饨，不一会，混饨上来了，混饨小而巧，混饨汤上飘着几片葱叶，美丽极了，咬上一口，香味在嘴里蔓延，是多么美味啊！而且身上还特别温暖。我和妈妈吃完混饨后，我看到卖混饨的老爷爷每次给别人上完混饨后，都会双手在一起搓，而且每次上馄饨的时候，手都会抖，碗像是要掉了似的。我走到老爷爷身边，对老爷爷说：“老爷爷，你都冻成这样子了，为什么不给自己烧一碗馄饨呢？”老爷爷看了我一眼，笑了笑。我当时有些生气，心想“我这么关心这位爷爷，他还不搭理我。”妈妈好像看出了我的心思似的，对我说了一句话：“这位爷爷是怕不够卖的，他为了让大家在寒冷中都能吃上热乎乎的混沌，暖和暖和身子，他自己连一碗也不舍得吃。”“不去！不去！坚决不去，我还玩游戏呢！”妈妈见我不动，就提高了嗓门：“你买完，妈妈就给你5元钱，行吗？”我一听，连忙说：“好呀，好呀，一言为定！”哈哈今天下午，天气很冷，走在放学路上时，都缩着头，我和妈妈刚走到学校不远处，就看到一个卖混饨的老爷爷。妈妈对我说：“天气这么冷，要不我们去里面吃碗混饨暖暖身子。”我高兴的答应了，我");


    }

    /**
     * Shared with BeautyAdapter; the initializer runs at construction, before bindViews calls
     * initData.
     */
    private List<Beauty> data = new ArrayList<>();

    @Override
    protected void initViews() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width in physical pixels; it is logged after DisplayUtils.px2dip converts it.
        int windWidth = dm.widthPixels;

        LogUtil.e("testActivity", DisplayUtils.px2dip(context, windWidth) + "//");

    }


    @Override
    protected void initListeners() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // unique() returns null when no row matches and throws when more than one does;
                // the second query returns every one-day file row under the same UiId key.
                DailyDownloadFileGd dailyDownloadFileGd = getDailyDownloadFileGdDao().queryBuilder().where(DailyDownloadFileGdDao.Properties.UiId.eq("二年级2017年09月26日")).build().unique();
                List<DailyDownloadOneDayFileGd> dailyDownloadOneDayFileGdList = getDailyDownloadOneDayFileGdDao().queryBuilder().where(DailyDownloadOneDayFileGdDao.Properties.UiId.eq("二年级2017年09月26日")).build().list();
                for (int i = 0; i < dailyDownloadOneDayFileGdList.size(); i++) {
                    // Logs file type, URL and id for each matching row, in query order.
                    Log.e("greendao error", dailyDownloadOneDayFileGdList.get(i).getFileType() + "====" + dailyDownloadOneDayFileGdList.get(i).getFileUrl() + "====" + dailyDownloadOneDayFileGdList.get(i).getId());
                }


            }
        });
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        btnStar.setOnClickListener(this);
        btnStop.setOnClickListener(this);


    }

    /**
     * Tap counters for btnStar and btnStop; they only grow and are never reset.
     */
    int selNum = 0, selNumTwo = 0;

    private TestUserGdDao getTestUserGdDao() {
        // Fetches the DAO from the GreenDaoManager singleton's session on every call instead of
        // caching it.
        return GreenDaoManager.getInstance().getSession().getTestUserGdDao();
    }

    private TestZonGdDao getTestZonGdDao() {
        return GreenDaoManager.getInstance().getSession().getTestZonGdDao();
    }


    /**
     * where语句使用
     */
    public List<TestUserGd> listENameEq() {
        List<TestUserGd> rsulet = new ArrayList<>();
        // Matches rows whose Age equals 1 and sorts them by Name in ascending order.
        rsulet = getTestUserGdDao().queryBuilder().where(TestUserGdDao.Properties.Age.eq(1)).
                orderAsc(TestUserGdDao.Properties.Name).list();
        return rsulet;
    }


    /**
     * 去重，找出所有的月份
     *
     * @return
     */
    public List<DailyDownloadFileGd> getDailyGradeList(String gra) {
        // The table name is written out by hand, so it must stay equal to the table greenDAO
        // generates for DailyDownloadFileGd. The grade is bound as a query parameter rather than
        // joined into the string.
        String SQL_DISTINCT_GRADE = "SELECT DISTINCT "
                + DailyDownloadFileGdDao.Properties.YAndM.columnName
                + " FROM DAILY_DOWNLOAD_FILE_GD"
                + " WHERE " + DailyDownloadFileGdDao.Properties.Grade.columnName + "=?"
                + " ORDER BY " + DailyDownloadFileGdDao.Properties.YAndM.columnName;
        Cursor c = null;
        c = GreenDaoManager.getInstance().getSession().getDatabase().rawQuery(SQL_DISTINCT_GRADE, new String[]{gra});
        List<DailyDownloadFileGd> result = new ArrayList<>();
        try {
            // Each distinct YAndM value is logged with its cursor position, starting at 0.
            while (c.moveToNext()) {
                int vid = c.getPosition();
                String mon = c.getString(c.getColumnIndexOrThrow(DailyDownloadFileGdDao.Properties.YAndM.columnName));
                Log.e("greendao", vid + "/" + mon);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("greendao", e.toString());
        } finally {
            // close runs even after a read error; rawQuery sits outside the try, so a failing
            // query throws before any cursor exists.
            c.close();
        }
        return result;
    }


    /**
     * 查询有几个年级,compute count(*)
     *
     * @return
     */
    public List<DailyDownloadFileGd> getDailyGrade() {
        //场景 查找下载数据表所有的年级，且每个年级对应着多少条没有下载的数据
        String SQL_DISTINCT_GRADE = "SELECT COUNT(" + DailyDownloadFileGdDao.Properties.Id.columnName + ")," +
                DailyDownloadFileGdDao.Properties.Grade.columnName
                + " FROM DAILY_DOWNLOAD_FILE_GD"
                + " WHERE " + DailyDownloadFileGdDao.Properties.DownloadState.columnName + "=0"
                + " GROUP BY " + DailyDownloadFileGdDao.Properties.Grade.columnName
                + " ORDER BY " + DailyDownloadFileGdDao.Properties.Grade.columnName + " ASC";
        Cursor c = null;
        c = GreenDaoManager.getInstance().getSession().getDatabase().rawQuery(SQL_DISTINCT_GRADE, null);
        List<DailyDownloadFileGd> result = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                // Read by index rather than by name, because the COUNT column has no alias.
                int vid = c.getInt(0);
                String grade = c.getString(1);
                Log.e("greendao", grade + "/" + vid);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("greendao", e.toString());
        } finally {
            c.close();
        }
        return result;
    }


    /**
     * 去重
     *
     * @param session
     * @return
     */
    public List<TestUserGd> listENameDistinct(DaoSession session) {
        // Groups by Name while also selecting Age, so SQLite takes Age from one row of each group;
        // two users with the same name but different ages yield a single result.
        String SQL_DISTINCT_ENAME = "SELECT " + TestUserGdDao.Properties.Name.columnName + ", " + TestUserGdDao.Properties.Age.columnName + " FROM TEST_USER_GD GROUP BY " + TestUserGdDao.Properties.Name.columnName;
        Cursor c = null;
        c = session.getDatabase().rawQuery(SQL_DISTINCT_ENAME, null);
        List<TestUserGd> result = new ArrayList<>();
        try {
            // The count check only skips the loop early; moveToNext would already return false on
            // an empty cursor.
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    TestUserGd bean = new TestUserGd();
                    String name = c.getString(c.getColumnIndexOrThrow(TestUserGdDao.Properties.Name.columnName));
                    // Age is read as a long and narrowed to int to fit TestUserGd.setAge.
                    int age = (int) c.getLong(c.getColumnIndexOrThrow(TestUserGdDao.Properties.Age.columnName));
                    bean.setName(name);
                    bean.setAge(age);
                    result.add(bean);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("greendao", e.toString());
        } finally {
            c.close();
        }
        return result;
    }


    /**
     * 处理月份数据，二元数组获取数据，去重操作
     *
     * @param dailyInitDateClassMouthBeenList
     */
    private void deleRepeatMouthBeanList(List<DailyInitDateClassMonthBean> dailyInitDateClassMouthBeenList) {
        List<Integer> yearPositions = new ArrayList<>();
        for (int i = 0; i < dailyInitDateClassMouthBeenList.size(); i++) {
            if (dailyInitDateClassMouthBeenList.get(i).getType().equals("year")) {
                yearPositions.add(i);
            }
        }

        if (yearPositions.size() == 2) {
            String firstYear = dailyInitDateClassMouthBeenList.get(yearPositions.get(0)).getMonth();
            String secondYear = dailyInitDateClassMouthBeenList.get(yearPositions.get(1)).getMonth();
            if (firstYear.equals(secondYear)) {
                // The cast picks List.remove(int index); passing the Integer itself would call
                // remove(Object) and look for an equal element instead.
                dailyInitDateClassMouthBeenList.remove((int) yearPositions.get(1));
            }
        }
        if (yearPositions.size() == 3) {
            int firstYearPosition = yearPositions.get(0);
            int secondYearPosition = yearPositions.get(1);
            int thirdYearPosition = yearPositions.get(2);


            // Example: types [year 2017, month, year 2017, month, year 2018] give positions [0, 2,
            // 4]; the first two values match, so the entry at index 2 is removed.
            String firstYear = dailyInitDateClassMouthBeenList.get(yearPositions.get(0)).getMonth();
            String secondYear = dailyInitDateClassMouthBeenList.get(yearPositions.get(1)).getMonth();
            if (firstYear.equals(secondYear)) {
                dailyInitDateClassMouthBeenList.remove(secondYearPosition);
            } else {
                dailyInitDateClassMouthBeenList.remove(thirdYearPosition);
            }
        }


        for (DailyInitDateClassMonthBean dailyInitDateClassMouthBean : dailyInitDateClassMouthBeenList) {
            LogUtil.e("dddddd555", dailyInitDateClassMouthBean.getType() + "//" + dailyInitDateClassMouthBean.getGradeGroup() + "//" + dailyInitDateClassMouthBean.getPcid() + "//" + dailyInitDateClassMouthBean.getMonth() + "//" + dailyInitDateClassMouthBean.getMcId());
        }
    }


    @Override
    public void onClick(View v) {
        // BaseActivity's handling runs first, then this method dispatches on the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnStar:
                selNum++;
                showToast("//" + selNum);
                break;
            case R.id.btnStop:
                selNumTwo++;
                // Shows the count through AbDialogUtil rather than showToast, so the two buttons
                // exercise the two toast paths.
                AbDialogUtil.addToastView(context, "//" + selNumTwo, Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }

    private DailyDownloadFileGdDao getDailyDownloadFileGdDao() {
        return GreenDaoManager.getInstance().getSession().getDailyDownloadFileGdDao();
    }

    private DailyDownloadOneDayFileGdDao getDailyDownloadOneDayFileGdDao() {
        return GreenDaoManager.getInstance().getSession().getDailyDownloadOneDayFileGdDao();
    }


    /**
     * Queries every external video row sorted by title. Each row's column values are read, but
     * only path, duration and size are kept.
     */
    private void getLoadMedia() {
        // 默认排序字段
        String mediaSortOrder = "title";
        Cursor mediaCursor = getApplicationContext().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                mediaSortOrder);


        try {
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            mediaCursor.moveToFirst();
            while (!mediaCursor.isAfterLast()) {
                int id = mediaCursor.getInt(mediaCursor
                        .getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID));
                String title = mediaCursor.getString(mediaCursor
                        .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.TITLE));
                String album = mediaCursor.getString(mediaCursor
                        .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.ALBUM));
                String artist = mediaCursor.getString(mediaCursor
                        .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.ARTIST));
                String displayName = mediaCursor.getString(mediaCursor
                        .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                String mimeType = mediaCursor.getString(mediaCursor
                        .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE));
                String path = mediaCursor.getString(mediaCursor
                        .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                // Duration is read as an int and widened to long.
                long duration = mediaCursor.getInt(mediaCursor
                        .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
                long size = mediaCursor.getLong(mediaCursor
                        .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE));
                String resolution = mediaCursor.getString(mediaCursor
                        .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.RESOLUTION));

                listPath.add(path);
                listduration.add(duration + "");
                listsize.add(size + "");
                mediaCursor.moveToNext();
            }
        } catch (Exception e) {
            // A null cursor also ends up here, through the NullPointerException from moveToFirst.
            e.printStackTrace();
        } finally {
            // The null check is needed because query may return null.
            if (mediaCursor != null) {
                mediaCursor.close();

            }
        }
    }

    /**
     * Compresses the first collected video into a sibling file, so listPath must not be empty. The
     * executable has to load before any command can run, so execCommand is issued from inside
     * onLoadSuccess.
     */
    private void compressVideo() {

        // replace removes every ".mp4" in the path, not only the suffix; /sdcard/a.mp4 becomes
        // /sdcard/a_my606.mp4.
        String cacheVideoPath = listPath.get(0).replace(".mp4", "");
        cacheVideoPath = cacheVideoPath + "_my606.mp4";


        // 压缩第一个视频，输出到同目录下
        cmd = "-y -i " + listPath.get(0) + " -strict -2 -vcodec libx264 -preset ultrafast" +
                " -crf 24 -acodec copy -ar 44100 -ac 2 -b:a 96k -s 480x272 -aspect 16:9 " + cacheVideoPath;

        com_2 = new Compressor(this);
        com_2.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {

                com_2.execCommand(cmd, new CompressListener() {
                    @Override
                    public void onExecSuccess(String message) {
                        showToast("成功");
                        Log.e("MedVideoSuccess", message);
                    }

                    @Override
                    public void onExecFail(String reason) {
                        showToast("失败");
                        Log.e("MedVideoExecFail", reason);
                    }

                    @Override
                    public void onExecProgress(String message) {
                        Log.e("MedVideoProgress", message);
                    }
                });

            }

            @Override
            public void onLoadFail(String reason) {
                showToast("失败");
                Log.e("MedVideoLoadFail", reason);
            }
        });


    }

    /**
     * Builds a full-screen popup anchored at the bottom. Outside touches do not dismiss it, and it
     * takes focus. The wave area, playback row, hint, counters, chronometer and volume view are
     * stored in fields so that updateMicStatus and closePopupwindown can reach them; each new
     * popup overwrites those fields.
     */
    private void recorderPopupWindow(PointBean pointBean, ImageView iv) {

        final View popupWindow_view = getLayoutInflater().inflate(R.layout.popupwindow_jsweb_recorder_voice, null, false);

        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.setOutsideTouchable(false);

        popupWindow.setFocusable(true);

        popupWindow.setAnimationStyle(R.style.AnimBottom);

        popupWindow.setTouchable(true);

        popupWindow.showAtLocation(popupWindow_view, Gravity.BOTTOM, 0, 0);
        rel_sound_wave = (RelativeLayout) popupWindow_view.findViewById(R.id.rel_sound_wave);
        linear_play = (LinearLayout) popupWindow_view.findViewById(R.id.linear_play);

        ImageView img_close = (ImageView) popupWindow_view.findViewById(R.id.img_close);
        ImageView img_start_recorder = (ImageView) popupWindow_view.findViewById(R.id.img_start_recorder);
        ImageView img_play = (ImageView) popupWindow_view.findViewById(R.id.img_play);
        tv_hint = (TextView) popupWindow_view.findViewById(R.id.tv_hint);
        tv_count_time = (TextView) popupWindow_view.findViewById(R.id.tv_count_time);
        TextView tv_delete = (TextView) popupWindow_view.findViewById(R.id.tv_delete);
        TextView tv_upload = (TextView) popupWindow_view.findViewById(R.id.tv_upload);
        TextView tv_time_all = (TextView) popupWindow_view.findViewById(R.id.tv_time_all);

        // The total-length label uses the same 300-second cap that ends recording on its own.
        tv_time_all.setText(TimeUtils.FormatMiss(300));

        chronometer = (Chronometer) popupWindow_view.findViewById(R.id.chronometer);

        // value counts seconds itself instead of using the chronometer's elapsed time. With a base
        // of 0, the first tick after a reset (value -1) gives 1, and every later tick adds 1, so
        // ticks 1, 2, 3 show 1, 2, 3.
        chronometer.setBase(0);

        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if (value == -1) {
                    value = chronometer.getBase() + 1;
                } else {
                    ++value;
                }

                chronometer.setText("" + TimeUtils.FormatMiss(value));
            }
        });

        voiceLineView = (VoiceLineView) popupWindow_view.findViewById(R.id.voiceLineView);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                switch (v.getId()) {

                    case R.id.img_close:
                        // Closing discards the marker: its icon leaves the layout and its
                        // PointBean leaves pointList before resources are released.
                        rl.removeView(iv);
                        pointList.remove(pointBean);
                        closePopupwindown();
                        break;

                    case R.id.img_start_recorder:
                        // Resetting to -1 makes the next tick restart the count at 1.
                        value = -1;
                        if (Utils.isExitsSdcard()) {
                            chronometer.start();
                            tv_hint.setText("点击波纹,结束录音");
                            rel_sound_wave.setVisibility(View.VISIBLE);
                            img_start_recorder.setVisibility(View.GONE);
                            // Any earlier recorder is stopped through VoiceUtils before a new one
                            // is created, so two recorders never run at once.
                            mMediaRecorder = VoiceUtils.stopRec(mMediaRecorder);
                            mMediaRecorder = new MediaRecorder();

                            voiceFileName = getVoiceFileName("10000000000");
                            voiceFilePath = FileUtil.initPath() + "/" + voiceFileName;
                            // The path returned by startRec replaces the one passed in, and later
                            // playback and upload use the returned path.
                            voiceFilePath = VoiceUtils.startRec(mMediaRecorder, null, voiceFilePath);
                            // Starts the amplitude polling loop, which repeats every SPACE
                            // milliseconds while a recorder exists.
                            updateMicStatus();

                            // Auto-stop after 301 seconds. It acts only while the wave area is
                            // still visible, meaning recording has not been ended by hand, and it
                            // forces value to 300 so the saved length equals the cap.
                            downTimerunnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (rel_sound_wave.getVisibility() == View.VISIBLE) {

                                        value = 300;

                                        mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, TimeUtils.FormatMiss(value) + "", chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time, "点击试听", context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));

                                    }

                                }
                            };

                            // downTimerunnable is shared with playback, and removeCallbacks only
                            // cancels whichever runnable the field holds at that moment.
                            downTimeHandler.postDelayed(downTimerunnable, 301 * 1000);

                        } else {
                            showToast("语音评论需要sdcard支持");
                        }
                        break;

                    case R.id.tv_delete:
                        // Only the views return to the idle state; voiceFilePath keeps the
                        // previous recording's path until a new recording replaces it.
                        tv_hint.setTextColor(getResources().getColor(R.color.jsweb_recorder_hint_light_tv));
                        tv_hint.setText("点击话筒,开始录音");
                        tv_count_time.setVisibility(View.GONE);
                        linear_play.setVisibility(View.GONE);
                        img_start_recorder.setVisibility(View.VISIBLE);
                        break;

                    case R.id.tv_upload:

                        // The marker keeps this path; clicking the marker icon later plays it
                        // through startPlay.
                        pointBean.path = voiceFilePath;

                        closePopupwindown();

                        break;

                    case R.id.img_play:

                        // A second tap while playing stops the player, cancels the pending
                        // end-of-playback runnable and the countdown, and restores the buttons and
                        // total-length label.
                        if (isPlaying) {
                            mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
                            downTimeHandler.removeCallbacks(downTimerunnable);
                            voiceDownTime.cancel();
                            isPlaying = false;
                            VoiceUtils.overPlayVoice(tv_delete, tv_upload, img_play, R.drawable.btn_daily_try);
                            tv_count_time.setText(TimeUtils.FormatMiss(value));
                            return;
                        }

                        isPlaying = true;

                        // Recording length in seconds becomes the playback window in milliseconds;
                        // a 12-second clip gives 12000.
                        final long allTime = value * 1000;

                        tv_delete.setVisibility(View.GONE);
                        tv_upload.setVisibility(View.GONE);
                        mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
                        mediaPlayer = new MediaPlayer();
                        VoiceUtils.startPlay(voiceFilePath, mediaPlayer);

                        // Runs when the window ends. Delete is hidden only during playback, so a
                        // playback already stopped by hand skips the reset.
                        downTimerunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (tv_delete.getVisibility() == View.GONE) {
                                    isPlaying = false;
                                    VoiceUtils.overPlayVoice(tv_delete, tv_upload, img_play, R.drawable.btn_daily_try);
                                }

                            }
                        };
                        downTimeHandler.postDelayed(downTimerunnable, allTime);

                        // Counts the label down over allTime in steps of OTP_WAIT_INTERVAL, which
                        // is 1000 ms.
                        voiceDownTime = new VoiceDownTime(tv_count_time, TimeUtils.FormatMiss(value), allTime, OTP_WAIT_INTERVAL);
                        voiceDownTime.start();
                        img_play.setImageResource(R.drawable.btn_daily_trying);

                        break;

                    case R.id.voiceLineView:
                        // Manual stop: the pending 301-second auto-stop is cancelled first so it
                        // cannot end a later recording.
                        downTimeHandler.removeCallbacks(downTimerunnable);

                        mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, TimeUtils.FormatMiss(value) + "", chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time, "点击试听", context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
                        break;

                    default:
                        rl.removeView(iv);
                        closePopupwindown();
                        break;
                }
            }
        };

        img_close.setOnClickListener(clickListener);
        img_start_recorder.setOnClickListener(clickListener);
        img_play.setOnClickListener(clickListener);
        tv_delete.setOnClickListener(clickListener);
        tv_upload.setOnClickListener(clickListener);
        voiceLineView.setOnClickListener(clickListener);


        img_start_recorder.setVisibility(View.VISIBLE);
        rel_sound_wave.setVisibility(View.GONE);
        linear_play.setVisibility(View.GONE);
        tv_count_time.setVisibility(View.GONE);

        tv_hint.setText("点击话筒,开始录音");


    }

    /**
     * Stops the recorder and player, reassigning the references VoiceUtils returns. It then
     * removes pending auto-stop, playback and polling callbacks, cancels the countdown and
     * dismisses the popup. The null checks let onDestroy call it before any popup or playback has
     * existed.
     */
    private void closePopupwindown() {
        mMediaRecorder = VoiceUtils.stopRec(mMediaRecorder);
        mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
        if (downTimeHandler != null) {
            downTimeHandler.removeCallbacks(downTimerunnable);
        }
        if (handler != null) {
            handler.removeCallbacks(mUpdateMicStatusTimer);
        }
        if (voiceDownTime != null) {
            voiceDownTime.cancel();
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    private PopupWindow popupWindow;
    private Chronometer chronometer;
    private TextView tv_hint, tv_count_time;
    private VoiceLineView voiceLineView;
    /**
     * Seconds of the current recording; -1 means reset and waiting for the first chronometer tick.
     */
    private long value = -1;
    private long OTP_WAIT_INTERVAL = 1000;
    private boolean isPlaying = false;
    private VoiceDownTime voiceDownTime;
    private RelativeLayout rel_sound_wave;
    private LinearLayout linear_play;


    /**
     * Static, so one player is shared by every instance of this activity and outlives any single
     * one.
     */
    private static MediaPlayer mediaPlayer = null;
    /**
     * updateMicStatus reposts this runnable on each run, forming a loop that closePopupwindown
     * breaks with removeCallbacks.
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };
    private Runnable downTimerunnable;
    private Handler downTimeHandler = new Handler();
    private String voiceFilePath = null;
    private String voiceFileName = null;
    private MediaRecorder mMediaRecorder = null;
    /**
     * BASE is the amplitude divisor before the decibel conversion; SPACE is the polling interval
     * in milliseconds.
     */
    private int BASE = 1;
    private int SPACE = 100;
    protected Handler handler = new Handler();


    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            // getMaxAmplitude reports the peak since the previous call, so each poll measures the
            // last 100 ms.
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            double db = 0;// 分贝
            if (ratio > 1) {
                // Example: peak 1000 gives 20·log10(1000) = 60 dB and volume 20; peak 100 gives
                // exactly 40 and no update; the maximum 32767 gives about 90.3 dB and volume 50.
                db = 20 * Math.log10(ratio);
                if (db > 40) {
                    db = db - 40;
                    voiceLineView.setVolume((int) (db));
                }
            }
            // Polling continues only while mMediaRecorder is non-null; once it is null the loop
            // stops on its own.
            handler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    private File file;

    /**
     * Time.toString begins with yyyyMMddTHHmmss, so the first 15 characters give a
     * second-resolution stamp; the name is uid, stamp, then .amr, and two recordings in the same
     * second share a name.
     */
    private String getVoiceFileName(String uid) {
        Time now = new Time();
        now.setToNow();
        return uid + now.toString().substring(0, 15) + EXTENSION;
    }

    /**
     * prepare is synchronous and blocks the main thread until the source is ready. Only
     * IOException is caught, so argument or state errors from the player propagate to the caller.
     */
    private void startPlay(String path) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            Log.e(">>>>>>>>player", "播放失败");
        }
    }


    private List<List<DailyInitDateClassBean>> dealMonthNewData(List<DailyInitDateClassBean> monthData) {
        List<List<DailyInitDateClassBean>> dailyInitDateList = new ArrayList<>();
        return dailyInitDateList;
    }

    private List<DailyInitDateClassMonthBean> dealWithMonth(List<DailyInitDateClassBean> lists) {
        List<DailyInitDateClassMonthBean> tempList = new ArrayList<>();
        return tempList;
    }

    /**
     * 将月份补齐为两位后排序，比如 20172 变为 201702
     */
    private String[] array(String[] strArray) {
        String[] tempArray = new String[strArray.length];
        for (int i = 0; i < strArray.length; i++) {
            String tempStr = strArray[i];
            if (tempStr.length() == 5) {
                tempArray[i] = tempStr.substring(0, 4) + "0" + tempStr.substring(4);
            } else {
                tempArray[i] = strArray[i];
            }
        }
        Arrays.sort(tempArray);
        return tempArray;
    }


    /**
     * A fixed ten-row adapter with no backing data: getItem returns null and every id is 0.
     */
    private class MyListviewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 10;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // Rows are inflated only when no recycled view is offered; a recycled view brings its
            // holder back through the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(TestActivity.this.context)
                        .inflate(R.layout.item_invite_cash_back, null);
                viewHolder = new ViewHolder();

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
        }
    }


    /**
     * One marker: position is set to 1 by its creator, left and top are raw screen coordinates,
     * and path stays empty until the popup's upload button assigns the recording.
     */
    private class PointBean {
        int position;
        float left;
        float top;
        String path;

        public PointBean(int position, float left, float top, String path) {
            this.position = position;
            this.left = left;
            this.top = top;
            this.path = path;
        }
    }


    /**
     * Handles only ACTION_DOWN. Returning true consumes the gesture, so later events of the same
     * touch also come here and are ignored.
     */
    private class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float downX = event.getX();
                    float downy = event.getY();
                    float downvX = v.getX();
                    float downvy = v.getY();
                    float downopX = v.getTop();
                    // Raw coordinates are truncated to whole pixels, then widened back to float.
                    float downRawX = (int) (event.getRawX());
                    float downRawY = (int) (event.getRawY());

                    if (pointList != null && pointList.size() < 5) {

                        final PointBean pointBean = new PointBean(1, downRawX, downRawY, "");

                        ImageView imageView = new ImageView(TestActivity.this.context);
                        // Raw values are screen-relative while setX and setY are relative to rl,
                        // so the icon lands at the finger only when rl starts at the screen's
                        // top-left; Y is raised by 30 dp.
                        imageView.setX(downRawX);
                        imageView.setY(downRawY - DisplayUtils.dip2px(TestActivity.this.context, 30));

                        imageView.setBackgroundResource(R.drawable.icon_yulan_play);

                        // The size is 60 by 60 pixels, not dp, so the icon looks smaller on denser
                        // screens.
                        ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(60, 60);
                        imageView.setLayoutParams(params3);
                        // 把图标加入到布局
                        rl.addView(imageView);

                        pointList.add(pointBean);

                        // The bean and icon are passed in so the popup's close button can remove
                        // both.
                        recorderPopupWindow(pointBean, imageView);

                        imageView.setOnTouchListener(new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_UP:// 捕获手指触摸离开动作

                                        LogUtil.e("ddddd", "wo yidong le //" + pointBean.position);

                                        break;
                                    default:
                                        break;
                                }
                                // Returning false leaves the event unconsumed, so the click
                                // listener below still fires.
                                return false;
                            }
                        });
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startPlay(pointBean.path);

                            }
                        });

                    } else {
                        showToast("最多添加5条");
                    }


                    LogUtil.e("ddddddd", downX + "///" + downy + "///" + downvX + "///" + downvy + "///" + downopX + "////" + downRawX + "///" + downRawY);

                    break;
                default:
                    break;
            }
            return true;
        }

    }


    /**
     * bind service connection
     */
    private DailyDownloadService.DownloadBinder downloadBinder;


    /**
     * Unbound in onDestroy. onServiceDisconnected only logs, so downloadBinder keeps its last
     * reference after the service goes away.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("DownloadService", "onServiceConnected----");
            downloadBinder = (DailyDownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("DownloadService", "onServiceDisconnected----");
        }
    };

}
