package com.ixridor.sdk.entities;

import com.ixridor.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class defining an ad show rule.
 */
public class AdShowRule implements Comparable<AdShowRule> {

    /**
     * Shared message for every factory failure about missing URLs, whether the array is null,
     * empty or holds only empty strings.
     */
    public static final String URL_ERROR = "Url is mandatory";

    /**
     * The creation order of the rule, the one with smaller value will be higher priority.
     */
    int createIndex;

    /**
     * Time value when this ad should be shown, -1 if it is not bound to a moment.
     */
    long timeToShow = -1;

    /**
     * The type when to show the ad.
     */
    Type showType;

    /**
     * The urls for the creatives for this ad show rule.
     */
    List<String> ruleUrls;

    /**
     * Leaves showType null; compareTo calls getShowType().getValue() and would throw on such an
     * instance.
     */
    private AdShowRule() {
    }

    /**
     * Constructor for show rules creation.
     *
     * @param createIndex The sequential number of the rule.
     * @param type        The type of position the ad will be showed at.
     * @param time        The time when the ad should be shown.
     * @param urls        The creative urls.
     */
    public AdShowRule(int createIndex, Type type, long time, List<String> urls) {
        // createIndex breaks ties in compareTo, so a smaller value sorts first among rules of the
        // same type and time.
        this.createIndex = createIndex;
        this.showType = type;
        this.timeToShow = time;
        // The list is stored by reference, not copied; getRuleUrls hands out this same list.
        this.ruleUrls = urls;
    }

    /**
     * Builds a START rule with no time (-1). The contractId becomes the createIndex used for
     * ordering.
     */
    public static AdShowRule createStartRule(int contractId, String... urls)
            throws IllegalArgumentException {

        if (urls == null) {
            throw new IllegalArgumentException(URL_ERROR);
        }

        if (urls.length == 0) {
            throw new IllegalArgumentException(URL_ERROR);
        }

        // Empty URL entries are dropped. For example ("a", "", "b") keeps two URLs, and ("", "")
        // fails below.
        List<String> cleanUrls = new ArrayList<>();
        for (final String newUrl : urls) {
            if (!StringUtils.isEmpty(newUrl)) {
                cleanUrls.add(newUrl);
            }
        }

        if (cleanUrls.size() == 0) {
            throw new IllegalArgumentException(URL_ERROR);
        }

        return new AdShowRule(contractId, Type.START, -1, cleanUrls);
    }

    /**
     * Method for creating an End Ad rule.
     *
     * @param contractId The sequential number of the rule.
     * @param urls       The creative urls.
     * @throws IllegalArgumentException Thrown if the urls are empty.
     */
    public static AdShowRule createEndRule(int contractId, String... urls)
            throws IllegalArgumentException {

        if (urls == null) {
            throw new IllegalArgumentException(URL_ERROR);
        }

        if (urls.length == 0) {
            throw new IllegalArgumentException(URL_ERROR);
        }

        List<String> cleanUrls = new ArrayList<>();
        for (final String newUrl : urls) {
            if (!StringUtils.isEmpty(newUrl)) {
                cleanUrls.add(newUrl);
            }
        }

        if (cleanUrls.size() == 0) {
            throw new IllegalArgumentException(URL_ERROR);
        }

        return new AdShowRule(contractId, Type.END, -1, cleanUrls);
    }

    /**
     * Method for creating a midroll Ad Rule.
     *
     * @param contractID The sequential number of the rule.
     * @param mid        The time that the ad will be shown at, must be higher than 0.
     * @param urls       The creative urls.
     * @throws IllegalArgumentException Thrown if the urls are empty or the time is not positive.
     */
    public static AdShowRule createMidRule(int contractID, long mid, String... urls)
            throws IllegalArgumentException {

        if (urls == null) {
            throw new IllegalArgumentException(URL_ERROR);
        }

        if (urls.length == 0) {
            throw new IllegalArgumentException(URL_ERROR);
        }

        // Zero is rejected as well, so a mid rule always has a time above the -1 used by START and
        // END rules.
        if (mid <= 0) {
            throw new IllegalArgumentException(
                    "Time when to show the ad is mandatory and should be higher than 0");
        }

        List<String> cleanUrls = new ArrayList<>();
        for (String url : urls) {
            if (!StringUtils.isEmpty(url)) {
                cleanUrls.add(url);
            }
        }

        if (cleanUrls.size() == 0) {
            throw new IllegalArgumentException(URL_ERROR);
        }

        return new AdShowRule(contractID, Type.MID, mid, cleanUrls);
    }

    /**
     * Order is START, then MID, then END. MID rules sort by time, then by createIndex. Other types
     * sort by createIndex only. For example MID@5 #3 comes before MID@10 #1, and MID@5 #1 comes
     * before MID@5 #3.
     */
    @Override
    public int compareTo(AdShowRule adShowRule) {
        //regular compare case
        if (getShowType() == adShowRule.getShowType()) {
            //Check midroll ads
            if (getShowType() == Type.MID) {
                if (getTimeToShow() > adShowRule.getTimeToShow()) {
                    return 1;
                }
                if (getTimeToShow() < adShowRule.getTimeToShow()) {
                    return -1;
                }
            }

            //If midroll ad has the same show time or regular ad does not have this value use the
            //creation index
            if (getCreateIndex() > adShowRule.getCreateIndex()) {
                return 1;
            } else if (getCreateIndex() < adShowRule.getCreateIndex()) {
                return -1;
            } else {
                return 0;
            }
        }

        //if type is different based on the type value
        if (getShowType().getValue() < adShowRule.getShowType().getValue()) {
            return -1;
        } else if (getShowType().getValue() > adShowRule.getShowType().getValue()) {
            return 1;
        } else {
            return 0;
        }
    }

    public int getCreateIndex() {
        return createIndex;
    }

    public List<String> getRuleUrls() {
        return ruleUrls;
    }

    /**
     * Getter for the show type.
     */
    public Type getShowType() {
        return showType;
    }

    public long getTimeToShow() {
        return timeToShow;
    }

    /**
     * This enum defines the type that ad will be shown in.
     */
    public enum Type {
        /**
         * Also known as pre-roll.
         */
        START(0),
        /**
         * Ad which will be shown in any moment of video.
         */
        MID(1),

        /**
         * Also known as post-roll.
         */
        END(2);

        private int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Getter for the underlying type value.
         */
        public int getValue() {
            return value;
        }
    }
}
