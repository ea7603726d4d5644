/*
 * Runs a ServerTask and reports whether its execute call threw. runTaskClass builds the task
 * through its no-argument constructor and hands it to runTask, which delegates to
 * runTaskCollectingErrors with no list. Release is a separate call.
 */
package com.easefun.polyvsdk.server.runner;

import android.util.Log;

import com.easefun.polyvsdk.PolyvSDKUtil;

import java.util.List;

public class ServerTaskHelper {

	private final static String TAG = ServerTaskHelper.class.getSimpleName();

	public static void runTaskClass(Class<? extends ServerTask> taskClass) {
		try {
			ServerTask task = taskClass.newInstance();
			runTask(task);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean runTask(ServerTask task) {
		return runTaskCollectingErrors(task, null);
	}

	public static boolean runTaskCollectingErrors(ServerTask task, List<String> errors) {
		boolean success = true;
		//run the task, recording the failure message if it throws
		try {
			task.execute();
		}catch(Exception e) {
			success = false;
			Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e,-1));
			// The message is always logged, but it is added to the list only when the caller
			// passes one.
			if (errors != null) errors.add(PolyvSDKUtil.getExceptionFullMessage(e));
		}

		return success;
	}
	
	public static void releaseTask(ServerTask task) {
		task.release();
	}
	

}
