/*
 * Reads application settings from the manifest meta-data under keys "SECTION.key", returning the
 * caller's default when the bundle or the key is missing.
 */
package fr.pcsoft.wdjava.core.application;

import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Configuration de l'application, lue dans les meta-data du manifeste ("SECTION.clé").
 */
public final class AppConfig
{
	public static String getValue(ConfigSection section, String cle, String defaut)
	{
		Bundle donnees = getMetaData();
		// Section BUILD and key "x" look up "BUILD.x"; toString also covers values stored as
		// numbers or booleans.
		Object valeur = donnees != null ? donnees.get(section.name() + "." + cle) : null;
		return valeur != null ? valeur.toString() : defaut;
	}

	public static boolean getFlag(ConfigSection section, String cle)
	{
		// Only text equal to "true", ignoring case, gives true.
		return Boolean.parseBoolean(getValue(section, cle, "false"));
	}

	private static Bundle getMetaData()
	{
		try
		{
			return WDAppManager.getContext().getPackageManager().getApplicationInfo(WDAppManager.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// A null bundle makes getValue return the default.
			return null;
		}
	}
}
