// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.utils;

import com.baijiahulian.livecore.context.LPError;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs its tasks one after another; each task hands its result (or error) to the next.
 */
public class LPSDKTaskQueue {
    public enum TaskQueueState {Idle, Running, Paused, Completed, Stopped}

    public interface LPTaskQueueListener {
        void onTaskQueueShouldStart(LPSDKTaskQueue taskQueue);

        /**
         * Asked after each task; true pauses the queue.
         */
        boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue taskQueue, TaskItem taskItem);

        void onTaskQueueFinished(LPSDKTaskQueue taskQueue);
    }

    public abstract static class TaskItem<T> {
        private LPSDKTaskQueue queue;
        private TaskItem previous;
        private T result;
        private LPError error;

        public TaskItem(LPSDKTaskQueue queue) {
            this.queue = queue;
        }

        public abstract void run();

        public TaskItem getPreviousTaskItem() {
            return previous;
        }

        public T getResult() {
            return result;
        }

        public LPError getError() {
            return error;
        }

        protected void setResult(T result) {
            this.result = result;
            if (queue != null) {
                queue.onTaskFinished(this);
            }
        }

        protected void setError(LPError error) {
            this.error = error;
            if (queue != null) {
                queue.onTaskFinished(this);
            }
        }
    }

    private final List<TaskItem> items = new ArrayList<>();
    private final LPTaskQueueListener listener;
    private TaskQueueState state = TaskQueueState.Idle;
    private int index;

    public LPSDKTaskQueue(LPTaskQueueListener listener) {
        this.listener = listener;
    }

    public void addTaskItem(TaskItem item) {
        items.add(item);
    }

    public int getTaskCount() {
        return items.size();
    }

    public TaskQueueState getState() {
        return state;
    }

    public void start() {
        state = TaskQueueState.Running;
        index = 0;
        if (listener != null) {
            listener.onTaskQueueShouldStart(this);
        }
        runCurrent();
    }

    public void stop() {
        state = TaskQueueState.Stopped;
    }

    private void runCurrent() {
        if (index >= items.size()) {
            state = TaskQueueState.Completed;
            if (listener != null) {
                listener.onTaskQueueFinished(this);
            }
            return;
        }
        TaskItem item = items.get(index);
        item.queue = this;
        item.previous = index > 0 ? items.get(index - 1) : null;
        item.run();
    }

    private void onTaskFinished(TaskItem item) {
        if (state != TaskQueueState.Running) {
            return;
        }
        if (listener != null && listener.areYouNeedPauseTheTaskQueue(this, item)) {
            state = TaskQueueState.Paused;
            return;
        }
        index++;
        runCurrent();
    }
}
