/*
 * Downloads pending "daily" files in batches through the FileDownloader library and records each
 * result in two greenDAO tables: DailyDownloadFileGd parent rows, linked by UiId to
 * DailyDownloadOneDayFileGd per-file rows. startAllFileDL reads up to 30 parent rows, collects
 * their per-file rows in state 1 and queues them all with one shared listener. Every terminal
 * callback is posted to dlListenerHandler, which updates the database and counts handled tasks.
 * When the count reaches the batch size, the batch is torn down and the next one is read. The
 * non-null downloadListener marks a batch as running; clearing it is how pauseAllFileDL lets a
 * later start build a fresh batch.
 */
package com.zalletra.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.greenDaoDb.DailyDownloadFileGdDao;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGd;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGdDao;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class DailyDownloadService extends Service {
	
	/**
	 * Message codes for dlListenerHandler, one per listener callback that ends a task's part in
	 * the batch.
	 */
	private static final int DLL_COMPELED=100;
	private static final int DLL_PAUSED=101;
	private static final int DLL_ERROR=102;
	private static final int DLL_WARN=103;
	/**
	 * Listener shared by every task of the current batch. Null means no batch is running, and only
	 * then does startAllFileDL query and queue again.
	 */
	private FileDownloadListener downloadListener;
	
	/**
	 * Bundle keys that carry the row id and saved file path of a completed task to the handler.
	 */
	private static final String COMPELED_ID="COMPELED_ID";
	private static final String COMPELED_PATH="COMPELED_PATH";
	
	private int showInt=0;
	
	public DailyDownloadService() {
	}
	private DownloadBinder binder = new DownloadBinder();
	
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	public class DownloadBinder extends Binder {
		/**
		 * Starts only when the caller passes true. A false argument does nothing.
		 */
		public void startDL(boolean isAllPause){
			Log.e("DownloadService","startDL----"+isAllPause);
			if(isAllPause){
				startAllFileDL();
			}
		}
		/**
		 * Pausing clears downloadListener, so the start that follows rereads the database and
		 * queues a new batch that reflects any changed row states.
		 */
		public void oneDLChangeSta(){
			Log.e("DownloadService","oneDLChangeSta----");
			pauseAllFileDL();
			startAllFileDL();
		}
		public void stopAllDL(){
			Log.e("DownloadService","stopAllDL----");
			pauseAllFileDL();
		}
		public void pasueAllDL(){
			Log.e("DownloadService","pasueAllDL----");
			pauseAllFileDL();
		}
	}
	
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("DownloadService","onCreate----");
		startAllFileDL();
	}
	
	/**
	 * onCreate already starts a batch, so the first onStartCommand after creation skips starting.
	 * Later start commands call startAllFileDL, which does nothing while a batch is running.
	 */
	private boolean isFirstOpen=true;
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e("DownloadService","onStartCommand----//"+isFirstOpen);
		if(isFirstOpen==false){
			startAllFileDL();
		}
		isFirstOpen=false;
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Reset so that a newly created instance again skips its first onStartCommand.
		isFirstOpen=true;
		Log.e("DownloadService","onDestroy----");
		pauseAllFileDL();
		// Runs after the pause so that the pause call still reaches the bound download service.
		FileDownloader.getImpl().unBindService();
	}
	
	/*
	* 设置下载任务
	* */
	private void setDownloadTask() {
		Log.e("DownloadService","setDownloadTask----");
		// Without external storage the toast is shown and downloadListener stays null, so a later
		// start tries again.
		if(!Utils.isExitsSdcard()){
			AbDialogUtil.addToastView(DailyDownloadService.this,"下载需要sdcard支持",Toast.LENGTH_SHORT);
			return;
		}
		if(listFile!=null&&listFile.size()>0){
			
			// Counters restart for the new batch; handleTaskListCompeled compares them to know
			// when every queued task has ended.
			haveHandleDLNum=0;
			allToDLNum=listFile.size();
			// A new listener object is created for each batch, so callbacks from tasks of an
			// earlier batch fail the identity checks in the listener.
			downloadListener = createListener();
			FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadListener);
			
			// 获取下载任务列表
			List<BaseDownloadTask> tasks = new ArrayList<>();
			for (int i = 0; i < listFile.size(); i++) {
				DailyDownloadOneDayFileGd fileData=listFile.get(i);
				String url = fileData.getFileUrl();
				// The target file name is the MD5 hex of the URL's last path segment. Two URLs
				// that end in the same segment therefore map to the same file under
				// /Zalletra/daily/.
				String videoName=url.substring(url.lastIndexOf("/") + 1);
				// The tag is the per-file row id. The callbacks pass it back as the Long that the
				// database updates look up.
				BaseDownloadTask task=FileDownloader.getImpl().create(url).setTag(fileData.getId())
						.setPath(Environment.getExternalStorageDirectory()+ "/Zalletra/daily/"+md5(videoName));
				tasks.add(task);
			}
			// 加载文件任务列表
			queueSet.disableCallbackProgressTimes();
			queueSet.setAutoRetryTimes(1);
			queueSet.downloadTogether(tasks);
			queueSet.start();
		}else{
			// listFile is null or empty here. downloadListener is already null, so this call
			// changes nothing and the next start queries again.
			pauseAllFileDL();
		}
	}
	
	class FileDownloadThread extends Thread {
		public FileDownloadThread() {
		}
		
		@Override
		public void run() {
			super.run();
			setDownloadTask();
		}
	}
	
	private FileDownloadListener createListener() {
		Log.e("DownloadService","createListener ----");
		return new FileDownloadListener() {
			@Override
			protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
				// The identity check drops events from tasks whose batch has been replaced or
				// paused, since downloadListener then points to another listener or is null.
				if(task.getListener()==downloadListener){
					Log.e("DownloadServiceListener","pending --- "+task.getTag());
				}
			}
			@Override
			protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
				super.connected(task, etag, isContinue, soFarBytes, totalBytes);
				if(task.getListener()==downloadListener){
					Log.e("DownloadServiceListener","connected --- "+task.getTag());
				}
			}
			@Override
			protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
			}
			@Override
			protected void blockComplete(BaseDownloadTask task) {
				if(task.getListener()==downloadListener){
					Log.e("DownloadServiceListener","blockComplete --- "+task.getTag());
				}
			}
			@Override
			protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
				super.retry(task, ex, retryingTimes, soFarBytes);
				if(task.getListener()==downloadListener){
					Log.e("DownloadServiceListener","retry --- "+task.getTag());
				}
			}
			@Override
			protected void completed(BaseDownloadTask task) {
				if(task.getListener()==downloadListener){
					Log.e("DownloadServiceListener","completed --- "+task.getTag()+"/"+task.getFilename()+"/"+task.getPath());
					Bundle bundle=new Bundle();
					// The tag was set from getId(), so this cast is valid. The handler reads it
					// back with getLong, where a missing key gives 0.
					bundle.putLong(COMPELED_ID, (Long)task.getTag());
					bundle.putString(COMPELED_PATH,task.getPath());
					Message msg=new Message();
					msg.what=DLL_COMPELED;
					msg.setData(bundle);
					dlListenerHandler.sendMessage(msg);
				}
			}
			@Override
			protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
				if(task.getListener()==downloadListener){
					Log.e("DownloadServiceListener","paused --- "+task.getTag());
					Message msg=new Message();
					msg.what=DLL_PAUSED;
					msg.obj=task.getTag();
					dlListenerHandler.sendMessage(msg);
				}
			}
			@Override
			protected void error(BaseDownloadTask task, Throwable e) {
				if(task.getListener()==downloadListener) {
					Log.e("DownloadServiceListener", "error --- " + task.getTag());
					Message msg=new Message();
					msg.what=DLL_ERROR;
					msg.obj=task.getTag();
					dlListenerHandler.sendMessage(msg);
				}
			}
			@Override
			protected void warn(BaseDownloadTask task) {
				if(task.getListener()==downloadListener) {
					Log.e("DownloadServiceListener", "warn --- "+task.getTag());
					Message msg=new Message();
					msg.what=DLL_WARN;
					msg.obj=task.getTag();
					dlListenerHandler.sendMessage(msg);
				}
			}
		};
	}
	
	private void startAllFileDL(){
		isPauseAll=false;
		if(downloadListener==null){
			// Parent rows with every file downloaded are marked done and dropped first. Only
			// per-file rows still in state 1 for the rest are queued.
			listFile = getdownloadFileList(getDailyFileGdList(30));
			Log.e("DownloadService","startAllFileDL----");
			setDownloadTask();
		}
	}
	
	private void pauseAllFileDL(){
		try {
			if(FileDownloader.getImpl()!=null){
				if(downloadListener!=null){
					isPauseAll=true;
					// This pauses every task registered with this listener. Clearing the field
					// afterwards is what allows the next startAllFileDL to build a batch.
					FileDownloader.getImpl().pause(downloadListener);
					downloadListener=null;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////////////
	private List<DailyDownloadOneDayFileGd> listFile=new ArrayList<>();
	/**
	 * allToDLNum is the number of tasks queued in the current batch. haveHandleDLNum counts those
	 * that have reported completed, paused, error or warn.
	 */
	private int allToDLNum=0;
	private int haveHandleDLNum=0;
	private boolean isPauseAll=false;
	
	/**
	 * The handler is built while the service is constructed, so it uses that thread's looper.
	 * Listener callbacks are handed to it, which means the database updates and the counter
	 * changes run one at a time there.
	 */
	private Handler dlListenerHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
				case DLL_COMPELED:
					Bundle bundle=msg.getData();
					Long id=bundle.getLong(COMPELED_ID);
					String path=bundle.getString(COMPELED_PATH);
					updateOneFileCompleted(id,path);
					handleTaskListCompeled();
					break;
				case DLL_PAUSED:
					updateOneFilePaused((Long)msg.obj);
					handleTaskListCompeled();
					break;
				case DLL_ERROR:
					updateOneFileError((Long)msg.obj);
					handleTaskListCompeled();
					break;
				// A warn changes no row. It is only counted, so the batch can still reach its
				// total.
				case DLL_WARN:
					handleTaskListCompeled();
					break;
				default:
					break;
			}
		}
	};
	
	/*
	* 每处理完一个任务（完成、暂停、出错或警告）就计数一次，
	* 当本批任务全部处理完且不是整体暂停时，先暂停所有任务，再取下一批（最多30个）开始下载
	* */
	private void handleTaskListCompeled(){
		haveHandleDLNum++;
		Log.e("DownloadService","handleTaskListCompeled ---"+haveHandleDLNum+"////"+allToDLNum+"///"+isPauseAll);
		
		// Example: a batch of 3 tasks that report completed, error and completed brings the count
		// to 3, and the next batch is read. Once isPauseAll is set by a pause, reaching the total
		// does not start another batch.
		if(haveHandleDLNum==allToDLNum && isPauseAll==false){
			pauseAllFileDL();
			haveHandleDLNum=0;
			allToDLNum=0;
			startAllFileDL();
		}
	}
	
	private List<DailyDownloadOneDayFileGd> getdownloadFileList(List<DailyDownloadFileGd> listDayFile){
		try {
			List<DailyDownloadOneDayFileGd> listOneDayEachFile=null;
			// An empty or null parent list leaves the result null, and setDownloadTask treats null
			// as nothing to download.
			if(listDayFile!=null&&listDayFile.size()>0){
				// 获取下载任务列表
				listOneDayEachFile=new ArrayList<>();
				for (int i = 0; i < listDayFile.size(); i++) {
					String uiId=listDayFile.get(i).getUiId();
					listOneDayEachFile.addAll(
							getDailyDownloadOneDayFileGdDao().queryBuilder()
									.where(DailyDownloadOneDayFileGdDao.Properties.UiId.eq(uiId),
											DailyDownloadOneDayFileGdDao.Properties.DownloadState.eq(1))
									.orderAsc(DailyDownloadOneDayFileGdDao.Properties.Id).build().list()
					);
				}
			}
			return listOneDayEachFile;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	private List<DailyDownloadFileGd> getDailyFileGdList(int listNum){
		List<DailyDownloadFileGd> listDayFile=null;
		try{
			listDayFile=new ArrayList<>();
			// Parent state 1 or 2 is selected, ordered by id, at most listNum rows. If the query
			// throws, the method returns null.
			listDayFile= getDailyDownloadFileGdDao().queryBuilder()
					.whereOr(DailyDownloadFileGdDao.Properties.DownloadState.eq(1), DailyDownloadFileGdDao.Properties.DownloadState.eq(2))
					.orderAsc(DailyDownloadFileGdDao.Properties.Id)
					.limit(listNum).build().list();
			
			for(int i=0;i<listDayFile.size();i++){
				DailyDownloadFileGd dataD=listDayFile.get(i);
				
				// 已全部下载的记录标记为已完成（0）并移出列表
				if(dataD.getAllDownloadNum()==dataD.getDownloadedNum()){
					listDayFile.remove(dataD);
					i--;
					dataD.setDownloadState(0);
					getDailyDownloadFileGdDao().update(dataD);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			listDayFile=null;
		}
		return listDayFile;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// 更新数据库中视频下载进度
	private void updateOneFileCompleted(Long id,String path)
	{
		try{
			Log.e("DownloadService","updateOneFileCompleted ----"+"id"+id);
			// An id of 0 or less, which is what getLong returns when the key is absent, or an
			// empty path, leaves both tables untouched.
			if(id <= 0 || path == null || "".equals(path)) {
				return;
			}
			
			// UPDATE DailyDownloadOneDayFileGd 表   下载状态、视频的文件路径
			DailyDownloadOneDayFileGd dataF= getDailyDownloadOneDayFileGdDao()
					.queryBuilder()
					.where(
							DailyDownloadOneDayFileGdDao.Properties.Id.eq(id)
					)
					.build()
					.unique();
			String uiId=dataF.getUiId();
			dataF.setFilePath(path);
			dataF.setDownloadState(0);
			getDailyDownloadOneDayFileGdDao().update(dataF);
			
			
			// UPDATE DailyDownloadFileGd 表 已下载数目+1
			DailyDownloadFileGd dataD = getDailyDownloadFileGdDao()
					.queryBuilder()
					.where(DailyDownloadFileGdDao.Properties.UiId.eq(uiId))
					.build().unique();
			int allNum = dataD.getAllDownloadNum();
			int dlNum = dataD.getDownloadedNum();
			if(dataD.getDownloadState()==2)
			{
				dataD.setDownloadState(1);
			}
			// Example: with a total of 5 and 4 already downloaded, the count becomes 5 and the
			// parent gets state 0. With 2 downloaded it becomes 3 and the parent gets state 1,
			// which also replaces any earlier state 2.
			dlNum++;
			if(dlNum>=allNum) {
				dataD.setDownloadState(0);
			}else
			{
				dataD.setDownloadState(1);
			}
			dataD.setDownloadedNum(dlNum);
			getDailyDownloadFileGdDao().update(dataD);
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void updateOneFilePaused(Long id){
		Log.e("DownloadService","updateOneFilePaused ----"+"id"+id);
		try {
			// Paused callbacks caused by a pause of the whole batch are skipped. Only a pause of a
			// single task marks its parent with state 3.
			if(id > 0 && isPauseAll==false) {
				DailyDownloadOneDayFileGd dataF = getDailyDownloadOneDayFileGdDao().queryBuilder().where(
						DailyDownloadOneDayFileGdDao.Properties.Id.eq(id)
				).build().unique();
				DailyDownloadFileGd dataD = getDailyDownloadFileGdDao().queryBuilder().where(
						DailyDownloadFileGdDao.Properties.UiId.eq(dataF.getUiId())
				).build().unique();
				dataD.setDownloadState(3);
				getDailyDownloadFileGdDao().update(dataD);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	// State 2 marks the file as failed, so later batches, which queue only state 1, skip it.
	private void updateOneFileError(Long id){
		try {
			DailyDownloadOneDayFileGd dataF = getDailyDownloadOneDayFileGdDao().queryBuilder().where(
					DailyDownloadOneDayFileGdDao.Properties.Id.eq(id)
			).build().unique();
			dataF.setDownloadState(2);
			getDailyDownloadOneDayFileGdDao().update(dataF);
			DailyDownloadFileGd dataD = getDailyDownloadFileGdDao().queryBuilder().where(
					DailyDownloadFileGdDao.Properties.UiId.eq(dataF.getUiId())
			).build().unique();
			// The parent's error count rises by one, and its state and downloaded count stay as
			// they were.
			dataD.setDownloadErrorNum(dataD.getDownloadErrorNum()+1);
			getDailyDownloadFileGdDao().update(dataD);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////////
	// 方法说明：字符串md5
	private String md5(String string) {
		byte[] hash;
		try {
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}
		
		// Each digest byte becomes two lowercase hex digits. b & 0xFF maps negative bytes to
		// 0–255, for example -1 to ff, and values below 0x10 get a leading zero, so 0x0A becomes
		// 0a. A 16-byte MD5 digest gives 32 characters.
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			if ((b & 0xFF) < 0x10) {
				hex.append("0");
			}
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}

    /////////////////////////////////////////////////////////////////////////////////
    // 获取该表的Dao对象

    private DailyDownloadOneDayFileGdDao getDailyDownloadOneDayFileGdDao()
    {
      // The session is fetched from GreenDaoManager on every call and not cached in a field of
      // this service.
      return GreenDaoManager.getInstance().getSession().getDailyDownloadOneDayFileGdDao();
    }

    // 获取DailyDownloadFileGdDao对象
    private DailyDownloadFileGdDao getDailyDownloadFileGdDao()
    {
      return GreenDaoManager.getInstance().getSession().getDailyDownloadFileGdDao();
    }
	
}
