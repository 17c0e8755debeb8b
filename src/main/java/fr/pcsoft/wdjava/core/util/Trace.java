package fr.pcsoft.wdjava.core.util;

import android.util.Log;

/**
 * Sortie des traces du projet.
 */
public final class Trace
{
	public static void print(String message)
	{
		// Written at info level under the "Trace" tag.
		Log.i("Trace", message);
	}
}
