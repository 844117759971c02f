package com.ixridor.sdk.entities;

import android.os.Handler;

import com.ixridor.sdk.tasks.FullContractNetworkTask;
import com.ixridor.sdk.utils.LogUtils;

import java.io.Serializable;
import java.util.Observable;

/**
 * Lifecycle: start sets RUNNING; pause only acts from RUNNING; resume only acts from PAUSED;
 * freeze only acts from RUNNING; stop works from any state.
 */
public abstract class ObservableService extends Observable implements Serializable {
    protected int requestSequenceNumber;
    /**
     * Transient, so it is null after deserialization; getScheduler recreates it. A new Handler
     * binds to the calling thread's Looper.
     */
    protected transient Handler mScheduler;

    //current service status
    protected Status mStatus = Status.STOPPED;

    protected transient FullContractNetworkTask mRunningTask;

    protected ObservableService() {
        mScheduler = new Handler();
        mStatus = Status.STOPPED;
    }

    public Handler getScheduler() {
        if (mScheduler == null) {
            mScheduler = new Handler();
        }
        return mScheduler;
    }

    /**
     * Starts the service and resets the request sequence number.
     */
    public void startService() {
        log("start service");

        mStatus = Status.RUNNING;
        // startService does not check the current status, so it also restarts a frozen or running
        // service.
        requestSequenceNumber = 0;

        onStartService();
    }


    /**
     * Pauses a running service.
     * Scheduled requests are removed and the currently running task is cancelled.
     */
    public void pauseService() {
        log("pause service");

        // Pausing removes pending scheduled requests, so a resumed service relies on
        // onResumeService to schedule again.
        if (mStatus == Status.RUNNING) {
            mStatus = Status.PAUSED;

            stopCurrentTask();

            onPauseService();
        } else {
            log("service not running nothing to pause");
        }
    }

    /**
     * Resumes a paused service. A frozen or stopped service is not resumed.
     */
    public void resumeService() {
        log("resume service");

        if (mStatus == Status.PAUSED) {
            log("resuming...");
            mStatus = Status.RUNNING;
            onResumeService();
        } else if (mStatus == Status.FROZEN) {
            log("ignoring resume, service is frozen. To start again, use startService.");
        } else {
            log("ignoring resume, service not started yes");
        }
    }

    /**
     * Freezes a running service. A frozen service can not be resumed, only started again with
     * startService.
     */
    public void freezeService() {
        log("freeze service");

        // Freezing removes pending callbacks, so a later startService does not run them
        // alongside newly scheduled requests.
        if (mStatus == Status.RUNNING) {
            log("freezing...");
            mStatus = Status.FROZEN;
            getScheduler().removeCallbacksAndMessages(null);
            onFreezeService();
        } else {
            log("ignoring freeze, service is not running");
        }
    }

    public void stopService() {
        log("stop service");

        requestSequenceNumber = 0;
        mStatus = Status.STOPPED;

        stopCurrentTask();

        onStopService();
    }

    protected void stopCurrentTask() {
        //stop if any running
        getScheduler().removeCallbacksAndMessages(null);
        if (mRunningTask != null) {
            mRunningTask.cancel(true);
            mRunningTask = null;
        }
    }

    /**
     * Schedules a network task to be executed after a delay, if the service is still running then.
     *
     * @param networkTask task to be executed after certain delay
     * @param milis       the delay to execute the method
     */
    public void scheduleRequest(final FullContractNetworkTask networkTask, final long milis) {

        if (networkTask == null) {
            //if handler receive null request
            return;
        }

        // The number is logged before it is incremented, so the first request shows as #0.
        log("#" + requestSequenceNumber + " scheduleRequest: " + networkTask.getRequest().getUrl()
                + " in " + milis + "millis");

        requestSequenceNumber++;

        getScheduler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Status is checked when the delay ends, not when the request is scheduled, so a
                // service that was paused, frozen or stopped meanwhile runs nothing.
                if (mStatus == Status.RUNNING) {
                    // The subclass may replace the task or return null to skip this run.
                    mRunningTask = doBeforeExecution(networkTask);

                    if (mRunningTask != null) {
                        mRunningTask.execute();
                    }
                }
            }
        }, milis);
    }

    /**
     * Trigger an event for event callback.
     * You just need to call this method in the subclass.
     *
     * @param object to send for the event callbacks, can be null
     */
    public void triggerObservers(Object object) {
        // Observable.notifyObservers does nothing unless setChanged was called first.
        setChanged();

        if (object != null) {
            notifyObservers(object);
        } else {
            notifyObservers();
        }
    }

    /**
     * Called before the network task is run and after it is scheduled
     *
     * @param task task to run
     * @return task to run, can be null
     */
    protected abstract FullContractNetworkTask doBeforeExecution(FullContractNetworkTask task);

    public Status getStatus() {
        return mStatus;
    }

    /**
     * Wall-clock time, which can jump if the device clock is changed.
     */
    protected long getCurrent() {
        return System.currentTimeMillis();
    }

    private void log(String message) {
        LogUtils.d("Ad Service: " + message);
    }

    protected abstract void onFreezeService();

    protected abstract void onPauseService();

    protected abstract void onResumeService();

    protected abstract void onStartService();

    protected abstract void onStopService();

    public enum Status {
        /**
         * Service is stopped
         */
        STOPPED(0),

        /**
         * Service is started and running
         */
        RUNNING(1),

        /**
         * The service is paused and can be resumed.
         */
        PAUSED(2),

        /**
         * The service is frozen and can only be started again.
         */
        FROZEN(3);

        private int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * Any value outside 0-3 maps to STOPPED.
         */
        public static Status parseType(int i) {
            switch (i) {
                case 0:
                    return STOPPED;
                case 1:
                    return RUNNING;
                case 2:
                    return PAUSED;
                case 3:
                    return FROZEN;
                default:
                    return STOPPED;
            }
        }

        public int getValue() {
            return value;
        }
    }


}
