package com.renralin.views;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown with pause and resume. All timing uses SystemClock.elapsedRealtime(), so changes to
 * the wall clock do not move the end time.
 */
public abstract class CountDownTimerWithPause {

    /**
     * заданные для отсчета таймера
     */
    private final long mMillisInFuture;
    /**
     * интервал времени в мс, через который будет вызываться onTick.
     */
    private long mCountdownInterval;
    /**
     * время окончания таймера, уже с учетом пауз
     */
    private long mStopTimeInFuture;

    /**
     * оставшееся время на момент постановки паузы
     */
    private long mPauseTime;

    /* boolean representing if the timer was cancelled */
    private boolean mCancelled = false;

    /* boolean representing if the timer was paused */
    private boolean mPaused = false;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerWithPause(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * Moves the end to now plus millisInFuture without scheduling anything or clearing the paused
     * flag. Pair it with resumeWith() to continue toward the new end.
     */
    public void setStopTimeInFuture(long millisInFuture) {
        mStopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
    }

    /**
     * Call this method to start the count down timer.
     */
    public final CountDownTimerWithPause start() {
        // A zero or negative length finishes at once, synchronously, and leaves the flags and the
        // end time untouched.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }

        // 1. вычисляем абс время в системе, когда сработает
        // 2. ставим пустое сообщение в очередь сообщений
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // When start() runs on the handler's thread, this message is handled only after start()
        // returns, so the flags reset below are already in effect.
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        mCancelled = false;
        mPaused = false;
        return this;
    }

    /**
     * Pauses the timer until the {@link #resume()} method is called.
     *
     * @return the time left in the timer before it was paused
     */
    public long pause() {
        // The remaining time is measured against the current end and is negative if the end has
        // passed. Queued messages stay in the queue but are dropped by the mPaused check.
        mPauseTime = mStopTimeInFuture - SystemClock.elapsedRealtime();
        mPaused = true;
        return mPauseTime;
    }

    /**
     * Resumes the timer with the paused time remaining.
     *
     * @return the time until finish (already started after resume!)
     * @see #pause()
     */
    public long resume() {
        // Example: if 7000 ms remained at pause and resume happens at elapsed 100000, the new end
        // is 107000. mCancelled is not cleared here.
        mStopTimeInFuture = mPauseTime + SystemClock.elapsedRealtime();
        mPaused = false;
        mHandler.removeMessages(MSG);
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return mPauseTime;
    }

    /**
     * Keeps mStopTimeInFuture unchanged, so time spent paused counts against the countdown unless
     * setStopTimeInFuture() moved the end.
     */
    public long resumeWith() {
        mPaused = false;
        mHandler.removeMessages(MSG);
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return mPauseTime;
    }

    /**
     * отсчет через postDelayed нового Handler вместо очереди mHandler
     */
    void send() {
        // Each step creates a new Handler on the calling thread, which needs a Looper. Less than
        // one interval left finishes at once instead of waiting it out.
        if (mPaused)
            return;

        // при инициализации countdowntimer = оставшееся время
        final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

        if (millisLeft <= 0) {
            onFinish();
            return;
        } else if (millisLeft < mCountdownInterval) {
            onFinish();
            return;
        } else {
            // With an interval of 1000 and an onTick taking 2300 ms, delay is -1300 and is raised
            // by whole intervals to 700. The interval must be positive for that loop to end.
            long lastTickStart = SystemClock.elapsedRealtime();

            onTick(millisLeft);

            // take into account user's onTick taking time to execute
            long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

            // special case: user's onTick took more than interval to
            // complete, skip to next interval
            while (delay < 0) delay += mCountdownInterval;

            // cancel() only stops this rescheduling; onTick and onFinish in this call still run.
            if (!mCancelled) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        send();
                    }
                }, delay);
            }
        }
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        // Only sets a flag. Messages already queued are still delivered and checked against it.
        mCancelled = true;
    }

    public long getStopTimeInFuture() {
        return mStopTimeInFuture;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    private static final int MSG = 1;

    // handles counting down
    private Handler mHandler = new Handler() {

        // The no-argument Handler binds to the Looper of the thread that constructs the timer, so
        // construct it on such a thread.
        @Override
        public void handleMessage(Message msg) {
            if (mPaused) {
                return;
            }

            // при инициализации countdowntimer = оставшееся время
            final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
                // A cancelled timer skips onFinish even when a final delayed message still
                // arrives.
                if (!mCancelled)
                    onFinish();
                return;
            } else if (millisLeft < mCountdownInterval) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(MSG), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                // When cancelled, there is no tick and no reschedule below, so the message chain
                // stops here.
                if (!mCancelled)
                    onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) delay += mCountdownInterval;


                if (!mCancelled) {
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
