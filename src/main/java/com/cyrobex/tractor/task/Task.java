package com.cyrobex.tractor.task;

import android.text.TextUtils;

import tractor.library.core.handler.ResultHandler;
import tractor.library.core.listener.ResultListener;
import tractor.library.core.pool.DelayTask;
import tractor.library.core.pool.TaskPool;
import tractor.library.core.util.MessageUtils;

import java.lang.ref.WeakReference;

/**
 * Unit of work for a pool: run() starts it, calls doWork(), then finishes it. Results reach the
 * callback as message 0, 1, 5 or 6.
 */
public abstract class Task implements Runnable {
    public WeakReference<Object> tag;
    public String name;
    public volatile ResultHandler callback;

    public DelayTask timeoutTask;
    public boolean running = false;
    public long delay = -1;

    public static void expireTask(Task task) {
        task.expire();
    }

    /**
     * cancel() sends its message before release clears the callback. The explicit null also drops
     * a callback that release skips when not running.
     */
    public void reset() {
        cancel(null);
        callback = null;
    }

    public Task(){
        this.configure(null, 0, null, null);
    }

    public Task(Object tag, ResultListener callback) {
        this.configure(null, 0, tag, callback);
    }

    public Task(long delay, Object tag, ResultListener callback) {
        this.configure(null, delay, tag, callback);
    }

    public abstract void doWork();

    public abstract void cancelWork();

    public interface TaskListener {
        void onFinished(Task task);

        void onStarted(Task task);
    }

    public TaskListener listener;

    /**
     * Acts only while running, so repeat calls after success, cancel or timeout do nothing. A
     * pending timeout is stopped so it cannot expire a finished task.
     */
    public final synchronized void release() {
        if(isRunning()) {
            if (this.timeoutTask != null) {
                if(!timeoutTask.isDone()) {
                    this.timeoutTask.cancel();
                }
            }
            if (listener != null) {
                listener.onFinished(this);
            }
            if (this.tag != null) {
                tag.clear();
                tag = null;
            }
            if(this.callback != null){
                this.callback = null;
            }
            this.running = false;
        }
    }

    /**
     * If doWork already ended the task through a notify call, running is false and no second
     * success message goes out.
     */
    public final synchronized void finish() {
        if(this.isRunning()) {
            notifySuccess(null);
        }else{
            this.release();
        }
    }

    public final void configure(String name, long delay, Object tag, ResultListener callback) {
        this.setName(name);
        this.setDelay(delay);
        this.setTag(tag);
        this.setCallback(callback);
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * The message is sent before release() clears the callback.
     */
    public final void cancel(Object data) {
        if(callback != null) {
            MessageUtils.sendMessage(callback, 5, data);
        }
        this.release();
    }

    // message types: 0 ready, 1 success, 5 canceled, 6 timeout
    public final void notifyReady(Object data) {
        if(callback != null) {
            MessageUtils.sendMessage(callback, 0, data);
        }
    }

    public final void notifySuccess(Object data) {
        if(callback != null) {
            MessageUtils.sendMessage(callback, 1, data);
        }
        this.release();
    }

    public final void notifyTimeout(Object data) {
        if(callback != null) {
            MessageUtils.sendMessage(callback, 6, data);
        }
        this.release();
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    /**
     * A null listener keeps any earlier callback.
     */
    public void setCallback(ResultListener resultListener) {
        if(resultListener != null) {
            this.callback = new ResultHandler(resultListener);
        }
    }

    /**
     * Held weakly, so the tag may be collected; readers must check get() for null.
     */
    public Task setTag(Object tag) {
        this.tag = new WeakReference<>(tag);
        return this;
    }

    public Task setName(String name) {
        this.name = name;
        return this;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * Ready is sent before running is set, and running is set before the timeout is scheduled, so
     * an early timeout still finds the task running. A delay of zero or less, as from the no-delay
     * constructors, schedules no timeout.
     */
    public final void start() {
        this.notifyReady(null);
        this.running = true;
        if(delay > 0){
            this.scheduleTimeout(delay);
        }
        if (this.listener != null) {
            listener.onStarted(this);
        }
    }

    @Override
    public final void run() {
        this.start();
        this.doWork();
        this.finish();
    }

    public void scheduleTimeout(long time) {
        this.timeoutTask = new DelayTask(time) {
            @Override
            public void onTimeout() {
                expireTask(Task.this);
            }
        };
        TaskPool.getInstance().execute(this.timeoutTask);
    }

    /**
     * Only a running task reacts; cancelWork() runs before the timeout message and release. It
     * holds the task's lock, as finish() does, so a task ends by timeout or by success, not both.
     */
    public final synchronized void expire() {
        if(this.isRunning()) {
            cancelWork();
            this.notifyTimeout(null);
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        if(!TextUtils.isEmpty(name)){
            sb.append(name);
        }else{
            sb.append(this.getClass().getName());
        }
        if(tag != null && tag.get() != null) {
            sb.append(";tag:" + tag.get());
        }
        return sb.toString();
    }

    public enum Status {
        READY,  RUNNING, SUCCESS, FAIL, CANCELED, TIMEOUT
    }
}
