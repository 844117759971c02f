/*
 * Turns an ad's calendar request into an Android insert-event intent and hands it to the web
 * view's MRAID listener. execute returns at once when there is no listener. Otherwise
 * createCalendarEventIntent checks that some app can take an insert intent of the event type,
 * fills the intent from the request params through a chain of checks, and sets it to start in a
 * new task. Any failure is sent back to the ad as an error event, and the resulting null intent is
 * still passed to the listener.
 */
package com.ixridor.sdk.mraid.commands;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.ixridor.sdk.builders.CalendarEventBuilder;
import com.ixridor.sdk.builders.MraidCommandBuilder;
import com.ixridor.sdk.containers.AdWebView;
import com.ixridor.sdk.utils.Utils;

import java.util.Map;

public class MraidCommandCreateCalendar extends MraidBaseCommand {

    private static final String ANDROID_CALENDAR_CONTENT_TYPE = "vnd.android.cursor.item/event";
    private static final int MAX_NUMBER_DAYS_IN_MONTH = 31;

    public MraidCommandCreateCalendar(Map<String, String> params, AdWebView webView) {
        super(params, webView);
    }

    @Override
    public void execute() {
        // Without a listener no intent is built and no error event is fired.
        if (webView.getMraidListener() == null) {
            return;
        }

        Intent event = createCalendarEventIntent(webView, params);
        webView.getMraidListener().onMraidCalendarEvent(event);
    }

    /**
     * Static, so it can be called without a command; it answers whether any installed app resolves
     * an insert intent with the event MIME type.
     */
    public static boolean isCalendarSupported(Context context) {
        Intent i = new Intent(Intent.ACTION_INSERT).setType(ANDROID_CALENDAR_CONTENT_TYPE);
        return Utils.isIntentAvailable(context, i);
    }

    private Intent createCalendarEventIntent(AdWebView webView, Map<String, String> params) {
        // Prefix that each failure branch below extends with its own reason before firing the
        // error event.
        String defaultErrorMessage = MraidCommandBuilder.MraidJavascriptCommand.CALENDAR_EVENT + " is not supported on this device.";
        if (isCalendarSupported(webView.getContext())) {
            try {
                Intent calendarIntent = new Intent(Intent.ACTION_INSERT)
                        .setType(ANDROID_CALENDAR_CONTENT_TYPE);
                // The steps run in order over params, and the first one that fails stops the
                // chain. An IllegalArgumentException from any step is caught below and its message
                // goes to the ad unchanged.
                CalendarEventBuilder calendarEventBuilder = CalendarEventBuilder
                        .start(params)
                        .validateNotNull("start")
                        .validateNotNull("description")
                        .addParamIfNotNull("description")
                        .addValidDate("start")
                        .addValidDate("end")
                        .addParamIfNotNull("location")
                        .addParamIfNotNull("summary")
                        .addValidTransparency("transparency")
                        .addValidStatus("status")
                        .addReccurence();
                calendarIntent = calendarEventBuilder.buildIntent(calendarIntent);
                // NEW_TASK lets the listener start this intent from a Context that is not an
                // Activity.
                calendarIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return calendarIntent;
            } catch (ActivityNotFoundException ex) {
                String newDefaultError = defaultErrorMessage + "No calendar app found.";
                webView.fireErrorEvent(MraidCommandBuilder.MraidJavascriptCommand.CALENDAR_EVENT, newDefaultError);
            } catch (IllegalArgumentException e) {
                webView.fireErrorEvent(MraidCommandBuilder.MraidJavascriptCommand.CALENDAR_EVENT, e.getMessage());
            } catch (Exception e) {
                String newDefaultError = defaultErrorMessage + "This action is supported only in Android ICS and above";
                webView.fireErrorEvent(MraidCommandBuilder.MraidJavascriptCommand.CALENDAR_EVENT, newDefaultError);
            }
        } else {
            String newDefaultError = defaultErrorMessage + "This action is supported only in Android ICS and above";
            webView.fireErrorEvent(MraidCommandBuilder.MraidJavascriptCommand.CALENDAR_EVENT, newDefaultError);
        }
        // Reached on every failure path after its error event has been fired.
        return null;
    }

}
