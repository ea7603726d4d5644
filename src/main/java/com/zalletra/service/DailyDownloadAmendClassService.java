/*
 * Moves stored daily-download records from an old grade label to a new one for a list of months,
 * using greenDAO DAOs from GreenDaoManager. getNeedMonthList normalises and sorts the month
 * strings, then, for each past or current month, renames each day's DailyDownloadFileGd and its
 * DailyDownloadOneDayFileGd rows to the new uid. Where the new uid already exists, it deletes the
 * old rows instead. The bound DownloadBinder only logs calls, and onDestroy clears disposables and
 * unbinds FileDownloader.
 */
package com.zalletra.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lidroid.xutils.http.HttpHandler;
import com.liulishuo.filedownloader.FileDownloader;
import com.zalletra.beanNew.DailyInitDateClassBean;
import com.zalletra.beanNew.DailyNeedAmendClassBean;
import com.zalletra.beanNew.DailyNeedAmendMonthBean;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.greenDaoDb.DailyDownloadFileGdDao;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGd;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGdDao;
import com.zalletra.utils.StoreUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DailyDownloadAmendClassService extends Service {
    protected CompositeDisposable disposables = new CompositeDisposable();
	private HttpHandler httpHandler;
	/**
	 * Returned from onBind; each of its methods only writes a log line.
	 */
	private DownloadBinder binder = new DownloadBinder();
	private String memberId;
	private String token;
	List<DailyInitDateClassBean> serClassList = new ArrayList<>();
 	List<DailyNeedAmendClassBean> needAmendClassList = new ArrayList<>();
	private String curDay;
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	public class DownloadBinder extends Binder{
		//伪下载任务
		public void startDL(boolean isAllPause){
			Log.e("AmendClassService", "startDL----"+isAllPause);
		}
		public void oneDLChangeSta(){
			Log.e("AmendClassService", "oneDLChangeSta----");
		}
        public void stopAllDL() {
        	Log.e("AmendClassService", "stopAllDL----");
        	
        }
        public void pasueAllDL() {
			Log.e("neddAmendDaily", "pasueAllDL----");
			
		}
		
	}
	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("AmendClassService", "onCreate----");
		// Member id and token are read from StoreUtils when the service is created.
		memberId = StoreUtils.getProperty(this, "KEY_REG_NUMBER");
		token = StoreUtils.getProperty(this, "token");
		
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e("AmendClassService", "onStartCommand----//");
		
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		disposables.clear();
		Log.e("AmendClassService", "onDestroy----");
		FileDownloader.getImpl().unBindService();
	}
	/**
	 * @param MONTH 多个月份类型
	 */
	private int getNeedMonthList(int doneNumClass, String MONTH,String newGrade,String oldGrade) {
		
		String[] monthStr = MONTH.split(",");
		String[] arrayStr = array(monthStr);
		DailyNeedAmendMonthBean monthBean;
		DailyNeedAmendMonthBean monthBeanR;
		List<DailyNeedAmendMonthBean> needAmendMonthList = new ArrayList<DailyNeedAmendMonthBean>();
		List<DailyNeedAmendMonthBean> repetitiveMonthList = new ArrayList<DailyNeedAmendMonthBean>();//重复的数据
		//比较将信息放入beanList
		for(int j = 0; j<arrayStr.length; j++){
			 monthBean = new DailyNeedAmendMonthBean();
			 monthBeanR = new DailyNeedAmendMonthBean();
			// After sorting, an equal neighbour is a duplicate: only the first copy goes into
			// needAmendMonthList, and j++ skips the second.
			if (j + 1 < arrayStr.length) {
				if(arrayStr[j].equals(arrayStr[j+1])){
					monthBean.setMonth(arrayStr[j].substring(4));
					monthBean.setYear(arrayStr[j].substring(0, 4));
					monthBean.setOldGrade(oldGrade);
					monthBean.setNewGrade(newGrade);
					
					monthBeanR.setMonth(arrayStr[j+1].substring(4));
					monthBeanR.setYear(arrayStr[j+1].substring(0, 4));
					monthBeanR.setOldGrade(oldGrade);
					monthBeanR.setNewGrade(newGrade);
					needAmendMonthList.add(monthBean);
					repetitiveMonthList.add(monthBeanR);
					j++;
				}else{
					monthBean.setMonth(arrayStr[j].substring(4));
					monthBean.setYear(arrayStr[j].substring(0, 4));
					monthBean.setOldGrade(oldGrade);
					monthBean.setNewGrade(newGrade);
					needAmendMonthList.add(monthBean);
				}
			}else if(j == arrayStr.length - 1){
				monthBean.setMonth(arrayStr[j].substring(4));
				monthBean.setYear(arrayStr[j].substring(0, 4));
				monthBean.setOldGrade(oldGrade);
				monthBean.setNewGrade(newGrade);
				needAmendMonthList.add(monthBean);
			}
		}
		//数据将需要变化的都修改完成
		int noFindNum = 0;
		// Both sides are six-digit yyyyMM strings, so string order matches date order; for example
		// "201912" > "201911".
		curDay = new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
    	try {
    		for(DailyNeedAmendMonthBean bean:needAmendMonthList){
        		int grade = changeGradeToInt(bean.getOldGrade());
        		// The database stores the two-digit year, so 2019 is queried as "19" and appears
        		// in uids as "19年".
        		String year = bean.getYear().substring(2, 4);
				String month = bean.getMonth();
				String yAndMont = bean.getYear() + month;
				if(yAndMont.compareTo(curDay) > 0){//大于当前日期的跳过
					noFindNum ++;
					continue;
				}
				List<DailyDownloadFileGd> downLoadDayList = getDataForMouthFromSql(grade,year,month);
				if(downLoadDayList != null && (downLoadDayList.size()) > 0){
					for(DailyDownloadFileGd fileGd:downLoadDayList){
						String day = fileGd.getDay();
						String oldUid = bean.getOldGrade()+year+"年"+month+"月"+day+"日";//修改前的uiId
						String newUid = bean.getNewGrade()+year+"年"+month+"月"+day+"日";//修改后的uiId
						DailyDownloadFileGd dataD = getOneFileForFromSql(newUid);
						// If the new grade has no record for that day yet, the record and its
						// per-file rows are renamed. Otherwise the old record and its per-file rows
						// are deleted so the uid stays unique.
						if (dataD == null) {
							fileGd.setUiId(newUid);
							fileGd.setGrade(changeGradeToInt(bean.getNewGrade()));
							//原数据有，修改年级，数据库中数据修改
							getDailyDownloadFileGdDao().update(fileGd);
							List<DailyDownloadOneDayFileGd> list = getOneDayFileListFromSql(oldUid);
		            		for(int i = 0;i<list.size(); i++){
		            			list.get(i).setUiId(newUid);
		            		}
		            		getDailyDownloadOneDayFileGdDao().updateInTx(list);
						}else{
							getDailyDownloadOneDayFileGdDao().deleteInTx(getOneDayFileListFromSql(oldUid));
							getDailyDownloadFileGdDao().delete(fileGd);
						}
					}
				}else{
					//数据库没有数据
					noFindNum ++;
				}
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
		// An empty month list also meets this test (0 == 0) and counts as done.
		if(noFindNum == needAmendMonthList.size()){
			doneNumClass ++;
		}
		return doneNumClass;
	}
	//将mouth按照从小到大排序
	private String[]  array(String[] months) { 
	    String[] tempArray = new String[months.length];
	    for(int k = 0; k<months.length;k++){
	    	String tempStr = months[k];
	    	if (tempStr.length() == 5) {
		    	StringBuilder stringBuilder = new StringBuilder(tempStr.substring(0, 4));
		    	stringBuilder.append("0");
		    	stringBuilder.append(tempStr.substring(4));
		    	tempArray[k] = stringBuilder.toString();
			}else{
				tempArray[k] = months[k];
			}
	    	
	    }
	    Arrays.sort(tempArray); 
       for(String m:tempArray){
    	   Log.e("dailyM", m);
       }
	    return tempArray; 

	}
	
	//从sql中获取某年级某月的数据
	private List<DailyDownloadFileGd> getDataForMouthFromSql(int grade,String year,String month){
		List<DailyDownloadFileGd> downloadFileGds;
    	try {
    		downloadFileGds = new ArrayList<>();
    		downloadFileGds = getDailyDownloadFileGdDao().queryBuilder()
    	    	      .where(DailyDownloadFileGdDao.Properties.Grade.eq(grade),
    	    	    		  DailyDownloadFileGdDao.Properties.Year.eq(year),
    	    	    		  DailyDownloadFileGdDao.Properties.Month.eq(month))
    	    	      .orderAsc(DailyDownloadFileGdDao.Properties.Day)
    	    	      .build()
    	    	      .list();
		} catch (Exception e) {
			// Null means the query failed, while an empty list means no rows; the caller treats
			// both as not found.
			downloadFileGds = null;
			e.printStackTrace();
		}
		return downloadFileGds;
	}
	//获取一天的数据
	private DailyDownloadFileGd getOneFileForFromSql(String uid) {
		DailyDownloadFileGd downloadFileGd;
    	try {
    		downloadFileGd = getDailyDownloadFileGdDao().queryBuilder()
    	    	      .where(DailyDownloadFileGdDao.Properties.UiId.eq(uid))
    	    	      .build()
    	    	      .unique();
		} catch (Exception e) {
			downloadFileGd = null;
			e.printStackTrace();
		}
		return downloadFileGd;
	}
	//获取一天的数据
	private List<DailyDownloadOneDayFileGd> getOneDayFileListFromSql(String uid) {
		List<DailyDownloadOneDayFileGd> downloadOneDayFileGds;
    	try {
    		downloadOneDayFileGds = new ArrayList<>();
    		downloadOneDayFileGds = getDailyDownloadOneDayFileGdDao().queryBuilder()
    	    	      .where(DailyDownloadOneDayFileGdDao.Properties.UiId.eq(uid))
    	    	      .orderAsc(DailyDownloadOneDayFileGdDao.Properties.FilePosition)
    	    	      .build()
    	    	      .list();
		} catch (Exception e) {
			downloadOneDayFileGds = null;
			e.printStackTrace();
		}
		return downloadOneDayFileGds;
	}
	
	/**
	 * Maps "一年级" and "高一" to the labels changeGradeToInt accepts and returns every other value
	 * unchanged.
	 */
	private String setGradeToChinese(String grade) {
		if("一年级".equals(grade)){
			grade = "学前及一年级";
		}else if("高一".equals(grade)){
			grade = "高中";
		}
		return grade;
	}
	/**
	 * Unknown labels fall through to 0, the same code as "学前及一年级".
	 */
	private int changeGradeToInt(String grade) {
		int gra = 0;
		switch (grade) {
		case "学前及一年级":
			gra = 0;
			break;
		case "二年级":
			gra = 1;
			break;
		case "三年级":
			gra = 2;
			break;
		case "四年级":
			gra = 3;
			break;
		case "五年级":
			gra = 4;
			break;
		case "六年级":
			gra = 5;
			break;
		case "七年级":
			gra = 6;
			break;
		case "八九年级":
			gra = 7;
			break;
		case "高中":
			gra = 8;
			break;

		default:
			break;
		}
		
		return gra;
	}
	private DailyDownloadOneDayFileGdDao getDailyDownloadOneDayFileGdDao() {
		return GreenDaoManager.getInstance().getSession().getDailyDownloadOneDayFileGdDao();
	}
	private DailyDownloadFileGdDao getDailyDownloadFileGdDao() {
		return GreenDaoManager.getInstance().getSession().getDailyDownloadFileGdDao();
	}

}
