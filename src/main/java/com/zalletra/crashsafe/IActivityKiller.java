/*
 * Four callbacks, each given a handler Message, to finish an activity at launch, pause, stop or
 * resume.
 */
package com.zalletra.crashsafe;

import android.os.Message;

public interface IActivityKiller {

    void finishLaunchActivity(Message message);

    void finishPauseActivity(Message message);

    void finishStopActivity(Message message);

    void finishResumeActivity(Message message);
}
