/*
 * Polls a video's playback position on a Handler every 350 ms to decide when to preload post-roll
 * and mid-roll ads and when to start a mid-roll. The data listener supplies position and duration
 * in milliseconds, the mid-roll schedule, the preload flag and the cue points. The roll play
 * listener receives the preload and play requests. startChecking and stopChecking start and stop
 * the loop.
 */
package com.ixridor.sdk.utils;

import android.os.Handler;

import com.ixridor.sdk.entities.CuePoint;
import com.ixridor.sdk.entities.MidRollType;
import com.ixridor.sdk.entities.vast.VASTMidRollSchedule;
import com.ixridor.sdk.entities.vast.VASTOffset;
import com.ixridor.sdk.pub.VideoPlayer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class PlayTimeChecker {
    public static final int DELAY_MS = 350;
    /**
     * Preload window in seconds: a roll is preloaded when it lies less than this many seconds
     * ahead.
     */
    private static final long LOAD_THRESHOLD = 5;
    private Handler handler;
    private RollPlayListener mRollPlayListener;
    DataListener dataListener;
    /**
     * Seconds values that have already been preloaded, holding both content durations for
     * post-rolls and mid-roll offsets, so each value triggers at most one preload request.
     */
    private ArrayList<Long> mLoadedTimes = new ArrayList<Long>();

    private final Runnable checker = new Runnable() {

        @Override
        public void run() {
            if (dataListener != null) {
                long mediaPlayerCurrentPos = dataListener.getCurrentTimePosition();
                long mediaPlayerDuration = dataListener.getContentDuration();
                if (mediaPlayerCurrentPos > 0 && mediaPlayerDuration > 0) {
                    // TimeUnit conversion truncates, so 4999 ms becomes 4 s; all positions and
                    // offsets are compared as whole seconds.
                    long currentPos = TimeUnit.SECONDS.convert(mediaPlayerCurrentPos, TimeUnit.MILLISECONDS);
                    long duration = TimeUnit.SECONDS.convert(mediaPlayerDuration, TimeUnit.MILLISECONDS);
                    if (dataListener.isPreloadAds() && !mLoadedTimes.contains(duration)) {
                        long timeBeforeLast = duration - currentPos;
                        // Example: a duration of 120 s and a position of 117 s leave 3 s, which is
                        // inside the window, so the post-roll is preloaded once and 120 is
                        // recorded.
                        if (timeBeforeLast < LOAD_THRESHOLD && timeBeforeLast > 0) {
                            mLoadedTimes.add(duration);
                            mRollPlayListener.preloadAd(VideoPlayer.RollType.POSTROLL);
                        }
                    }
                    if (dataListener.getSchedule() != null) {
                        if (timeHasComeToShowMidRollAd(dataListener.getSchedule(), currentPos, duration)) {
                            if (mRollPlayListener != null) {
                                mRollPlayListener.playMidRoll();
                            }
                        }
                    }
                }
            }
            // Clearing pending callbacks before reposting keeps exactly one checker queued, so the
            // loop never runs twice in parallel.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(checker, DELAY_MS);
        }
    };

    public void startChecking() {
        // A no-argument Handler binds to the calling thread's Looper, so the checks run on the
        // thread that starts them.
        if (handler == null) handler = new Handler();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(checker, DELAY_MS);
    }

    public void stopChecking() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Walks the offsets in order, preloading any mid-roll less than the threshold ahead. It
     * returns true for the first unshown offset that equals the current second and marks that time
     * as shown; a parse failure ends the scan.
     */
    boolean timeHasComeToShowMidRollAd(VASTMidRollSchedule schedule, long videoPosition, long duration) {
        if (schedule == null) {
            return false;
        }
        boolean needToShow = false;
        offset:
        for (VASTOffset offset : schedule.getOffsets().getOffsets()) {
            MidRollType type = MidRollType.parse(schedule.getType().getValue());
            long offsetTime;
            try {
                offsetTime = prepareShowTimeByOffset(type, offset.getValue(), videoPosition, duration);
                // An offset that does not apply now (-1) is skipped, and the scan goes on with the
                // offsets after it.
                if (offsetTime == -1) {
                    continue offset;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                break offset;
            }
            long timeBeforeOffset = offsetTime - videoPosition;
            if (dataListener != null && dataListener.isPreloadAds()
                    && !schedule.isAlreadyShown(offsetTime)
                    && timeBeforeOffset < LOAD_THRESHOLD
                    && timeBeforeOffset > 0
                    && !mLoadedTimes.contains(offsetTime)) {
                mLoadedTimes.add(offsetTime);
                mRollPlayListener.preloadAd(VideoPlayer.RollType.MIDROLL);
            }
            // Several 350 ms polls fall within one second, so marking the time as shown stops the
            // same mid-roll from firing two or three times.
            if (!schedule.isAlreadyShown(offsetTime) && videoPosition == offsetTime) {
                schedule.addShownTime(offsetTime);
                needToShow = true;
                break offset;
            }
        }
        return needToShow;
    }

    /**
     * Turns one offset value into a time in seconds for the schedule's type. It returns -1 when
     * the type or value is missing or when the offset does not apply at this moment.
     */
    private long prepareShowTimeByOffset(MidRollType midRollType, Integer value, long videoPosition, long duration) throws NumberFormatException {
        long offsetTime = -1;
        if (midRollType == null || value == null) {
            return offsetTime;
        }
        switch (midRollType) {
            case PERCENTAGE:
                // Integer arithmetic truncates: 200 s at 25 gives 50 s, and 7 s at 50 gives 3 s.
                offsetTime = duration * value / 100;
                break;
            case EVERY_X_SECONDS:
                long interval = (long) value;
                offsetTime = videoPosition;
                // Yields the current second only when it is a positive multiple of the interval:
                // with an interval of 30, position 60 gives 60 and position 61 gives -1.
                if (videoPosition <= 0 || (offsetTime % interval) != 0) {
                    offsetTime = -1;
                }
                break;
            case EVERY_X_CUE_POINTS:
                int count = 0;
                LinkedList<CuePoint> cuePoints = getCuePoints();
                if (cuePoints == null) {
                    return offsetTime;
                }
                for (CuePoint point : cuePoints) {
                    // Only every value-th cue point by list index counts: with a value of 2,
                    // indices 0, 2 and 4 qualify, and the matching cue point must also sit at the
                    // current second.
                    if (((count % value) == 0) && (point.getValue() == videoPosition)) {
                        offsetTime = point.getValue();
                        break;
                    }
                    count++;
                }
                break;
            case CUE_POINT:
                if (getCuePoints() == null) {
                    return offsetTime;
                }
                for (CuePoint point : getCuePoints()) {
                    if (value == point.getIdentifier() && point.getValue() == videoPosition) {
                        offsetTime = point.getValue();
                        break;
                    }
                }
                break;
            case FIXED:
                offsetTime = Long.valueOf(value);
                break;
        }
        return offsetTime;
    }

    private LinkedList<CuePoint> getCuePoints() {
        return dataListener.getCuePoints();
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    public void setRollPlayListener(RollPlayListener rollPlayListener) {
        mRollPlayListener = rollPlayListener;
    }

    public interface DataListener {
        public long getCurrentTimePosition();
        public long getContentDuration();

        VASTMidRollSchedule getSchedule();

        boolean isPreloadAds();

        LinkedList<CuePoint> getCuePoints();
    }

    public interface RollPlayListener {
        public void playMidRoll();
        public void preloadAd(VideoPlayer.RollType rollType);
    }
}
