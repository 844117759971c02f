package com.ixridor.sdk.utils;

import android.util.Log;

import com.ixridor.sdk.GeneralSettings;

/**
 * Utility class that contains methods for logging data
 */
public class LogUtils {

	/**
	 * This is the tag used by the overloads that take only a message.
	 */
	public static final String TAG_BASE = "AdformSDK";

	/**
	 * Send a {@link android.util.Log#DEBUG} log message.
	 * 
	 * @param message
	 *            message to be logged
	 */
	public static void d(String message) {
		d(TAG_BASE, message);
	}

	/**
	 * Send a {@link android.util.Log#DEBUG} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message.
	 * @param message
	 *            message to be logged
	 */
	public static void d(String tag, String message) {
		// Debug and warning messages are dropped unless debug mode is on. Error messages are
		// always logged.
		if (GeneralSettings.isDebugModeEnabled()) Log.d(tag, message);
	}

	/**
	 * Send a {@link android.util.Log#WARN} log message.
	 * 
	 * @param message
	 *            message to be logged
	 */
	public static void w(String message) {
		w(TAG_BASE, message);
	}

	/**
	 * Send a {@link android.util.Log#WARN} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message.
	 * @param message
	 *            message to be logged
	 */
	public static void w(String tag, String message) {
		if (GeneralSettings.isDebugModeEnabled()) Log.w(tag, message);
	}

	/**
	 * Send a {@link android.util.Log#ERROR} log message.
	 * 
	 * @param message
	 *            message to be logged
	 */
	public static void e(String message) {
		e(TAG_BASE, message);
	}

	/**
	 * Send a {@link android.util.Log#ERROR} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message.
	 * @param message
	 *            message to be logged
	 */
	public static void e(String tag, String message) {
		Log.e(tag, message);
	}

	/**
	 * Send a {@link android.util.Log#ERROR} log message and log the exception.
	 * 
	 * @param message
	 *            message to be logged
	 * @param throwable
	 *            throwable exception to be logged
	 */
	public static void e(String message, Throwable throwable) {
		// Calling e(message, null) with a literal null does not compile, because it matches both
		// e(String, String) and e(String, Throwable).
		e(TAG_BASE, message, throwable);
	}

	/**
	 * Send a {@link android.util.Log#ERROR} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message.
	 * @param message
	 *            message to be logged
	 * @param throwable
	 *            throwable exception to be logged
	 */
	public static void e(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}
}
