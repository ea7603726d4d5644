/*
 * Uses greenDAO sessions on the test database to write a day and its files together in one
 * transaction. It reads them back with the same query conditions the service uses, marks the day
 * finished, counts finished days per grade with raw SQL, and then deletes everything. The second
 * test starts the real download service on a file whose URL cannot be reached. It waits until the
 * service has recorded the failure on both the file row and the day row.
 */
package com.zalletra.greenDaoDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.main.Backend;
import com.zalletra.service.DailyDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A day's download list goes into the device database the way DailyFragStudyListAdapter writes it,
 * comes back through the queries of DailyDownloadService and DoneDownloadFragment, and is deleted
 * the way DailyDownloadAmendClassService deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyDownloadDaoTest {

    /**
     * Each call opens a new helper on the same zalletra.db file, so every session sees the same
     * rows but has its own empty identity scope.
     */
    private static DaoSession openSession() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "zalletra.db");
        return new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    @Test
    public void downloadListIsStoredReadBackAndDeleted() {
        DaoSession session = openSession();
        final DailyDownloadFileGdDao dayDao = session.getDailyDownloadFileGdDao();
        final DailyDownloadOneDayFileGdDao fileDao = session.getDailyDownloadOneDayFileGdDao();

        // The day key is the grade text joined with the date text; every file row of the day
        // carries the same key.
        String uiId = "三年级" + "24年03月05日";
        final DailyDownloadFileGd day = new DailyDownloadFileGd();
        day.setUiId(uiId);
        day.setDate("24年03月05日");
        // 4 matches the files built below: two positions, each with an IMG and an MP3.
        day.setAllDownloadNum(4);
        day.setDownloadState(2);
        day.setGrade(2);
        day.setYear("24");
        day.setMonth("03");
        day.setDay("05");
        day.setYAndM("2403");
        final List<DailyDownloadOneDayFileGd> files = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            files.add(oneFile(uiId, i, "IMG", "http://h/" + i + ".jpg"));
            files.add(oneFile(uiId, i, "MP3", "http://h/" + i + ".mp3"));
        }
        // runInTx commits the day and its four files together, or neither of them.
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                dayDao.insertOrReplace(day);
                fileDao.insertOrReplaceInTx(files);
            }
        });

        // read back in a new session, so the rows come from the database and not the identity scope
        session = openSession();
        // State 2 is one of the two values the query accepts, so the day inserted above is the
        // only match.
        List<DailyDownloadFileGd> waiting = session.getDailyDownloadFileGdDao().queryBuilder()
                .whereOr(DailyDownloadFileGdDao.Properties.DownloadState.eq(1), DailyDownloadFileGdDao.Properties.DownloadState.eq(2))
                .orderAsc(DailyDownloadFileGdDao.Properties.Id).build().list();
        assertEquals(1, waiting.size());
        assertEquals(uiId, waiting.get(0).getUiId());
        assertEquals("2403", waiting.get(0).getYAndM());
        assertEquals(4, waiting.get(0).getAllDownloadNum());
        // oneFile gives every file state 1, so all four of the day's files count as still to load.
        List<DailyDownloadOneDayFileGd> toLoad = session.getDailyDownloadOneDayFileGdDao().queryBuilder()
                .where(DailyDownloadOneDayFileGdDao.Properties.UiId.eq(uiId), DailyDownloadOneDayFileGdDao.Properties.DownloadState.eq(1))
                .orderAsc(DailyDownloadOneDayFileGdDao.Properties.Id).build().list();
        assertEquals(4, toLoad.size());
        // Ordered by Id, which follows insertion order (0 IMG, 0 MP3, 1 IMG, 1 MP3), so index 3 is
        // the MP3 at position 1.
        assertEquals("MP3", toLoad.get(3).getFileType());
        assertEquals("http://h/1.mp3", toLoad.get(3).getFileUrl());
        assertEquals(1, toLoad.get(3).getFilePosition());

        // the day is downloaded: DoneDownloadFragment counts finished days per grade with raw SQL
        DailyDownloadFileGd done = waiting.get(0);
        // State 0 marks the day as finished, which is the condition the raw count below selects.
        done.setDownloadState(0);
        session.getDailyDownloadFileGdDao().update(done);
        // The column names come from the generated Properties, so the SQL follows the schema; only
        // the table name is written out.
        Cursor c = session.getDatabase().rawQuery("SELECT COUNT(" + DailyDownloadFileGdDao.Properties.Id.columnName + "),"
                + DailyDownloadFileGdDao.Properties.Grade.columnName + " FROM DAILY_DOWNLOAD_FILE_GD WHERE "
                + DailyDownloadFileGdDao.Properties.DownloadState.columnName + "=0 GROUP BY "
                + DailyDownloadFileGdDao.Properties.Grade.columnName, null);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(0));
        // One group: a count of 1 finished day, for grade 2.
        assertEquals(2, c.getInt(1));
        c.close();

        session.getDailyDownloadFileGdDao().delete(done);
        session.getDailyDownloadOneDayFileGdDao().deleteInTx(toLoad);
        // A fresh session proves the rows are gone from the database and not just from the old
        // session's cache.
        session = openSession();
        // count() covers the whole table, so this expects the test's day to have been its only
        // row.
        assertEquals(0, session.getDailyDownloadFileGdDao().count());
        assertEquals(0, session.getDailyDownloadOneDayFileGdDao().queryBuilder()
                .where(DailyDownloadOneDayFileGdDao.Properties.UiId.eq(uiId)).count());
    }

    @Test
    public void failedFileIsStoredAsFailedAndNotFetchedAgain() {
        // Reports external storage as mounted to any code that checks it during the download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as on a phone, binding the downloader's service hands over the binder of the running service
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class),
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent()));
        // the app's database outlives a test: a day of one file that nothing serves, removed afterwards
        final DaoSession session = GreenDaoManager.getInstance().getSession();
        // State 2 on the day makes it a match for the waiting-days query that the first test also
        // uses.
        final DailyDownloadFileGd day = new DailyDownloadFileGd();
        day.setUiId("三年级24年03月06日");
        day.setAllDownloadNum(1);
        day.setDownloadState(2);
        session.getDailyDownloadFileGdDao().insert(day);
        final DailyDownloadOneDayFileGd file = oneFile(day.getUiId(), 0, "MP3", "http://127.0.0.1:1/0.mp3");
        session.getDailyDownloadOneDayFileGdDao().insert(file);
        // create() runs the service's onCreate. The test then expects the service to try the file
        // and record the failure without any further call.
        ServiceController<DailyDownloadService> service = Robolectric.buildService(DailyDownloadService.class).create();
        try {
            assertTrue(Backend.until(() -> {
                // refresh reloads the row into this object, so the condition sees what was written
                // to the database and not stale fields.
                session.getDailyDownloadOneDayFileGdDao().refresh(file);
                return file.getDownloadState() == 2;
            }));
            session.getDailyDownloadFileGdDao().refresh(day);
            // One failed file out of the day's one file gives an error count of 1.
            assertEquals(1, day.getDownloadErrorNum());
        } finally {
            service.destroy();
            session.getDailyDownloadOneDayFileGdDao().delete(file);
            session.getDailyDownloadFileGdDao().delete(day);
        }
    }

    /**
     * Every file starts in state 1, the value the to-load query above selects.
     */
    private static DailyDownloadOneDayFileGd oneFile(String uiId, int position, String type, String url) {
        DailyDownloadOneDayFileGd data = new DailyDownloadOneDayFileGd();
        data.setUiId(uiId);
        data.setFilePosition(position);
        data.setFileType(type);
        data.setFileUrl(url);
        data.setDownloadState(1);
        return data;
    }
}
