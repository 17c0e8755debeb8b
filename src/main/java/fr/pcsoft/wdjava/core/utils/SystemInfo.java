package fr.pcsoft.wdjava.core.utils;

import android.os.Build;

/**
 * Informations sur le système.
 */
public final class SystemInfo
{
	public static int getSdkInt()
	{
		// API level of the running device, comparable with VersionCode.apiLevel.
		return Build.VERSION.SDK_INT;
	}
}
