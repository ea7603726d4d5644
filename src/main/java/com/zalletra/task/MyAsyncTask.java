package com.zalletra.task;

import android.os.AsyncTask;

/**
 * 异步任务: preTask on the main thread, doInBack in the background, then postTask on the main
 * thread.
 */
public abstract class MyAsyncTask {

    public abstract void preTask();

    public abstract void doInBack();

    public abstract void postTask();

    public void execute() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                preTask();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                doInBack();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                postTask();
            }
        }.execute();
    }
}
