/*
 * Sends runtime traces to the Android log under one tag: debug for plain and conditional traces,
 * warning for failed checks, error with a stack trace for exceptions.
 */
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/**
 * Traces de débogage du runtime.
 */
public final class Logger
{
	private static final String TAG = "WDJava";

	public static void log(String message)
	{
		// String.valueOf means a null message is logged as the text "null" instead of being passed
		// to Log as null.
		Log.d(TAG, String.valueOf(message));
	}

	public static void trace(boolean condition, String message)
	{
		if (condition)
		{
			log(message);
		}
	}

	// Trace le message quand la condition attendue n'est pas remplie.
	public static void check(boolean condition, String message)
	{
		if (!condition)
		{
			Log.w(TAG, String.valueOf(message));
		}
	}

	/**
	 * Only logs a warning when the condition is false; it never throws.
	 */
	public static void assertTrue(boolean condition, String message)
	{
		check(condition, message);
	}

	public static void error(String message, Throwable erreur)
	{
		Log.e(TAG, String.valueOf(message), erreur);
	}

	/**
	 * Same as error.
	 */
	public static void logError(String message, Throwable erreur)
	{
		error(message, erreur);
	}
}
