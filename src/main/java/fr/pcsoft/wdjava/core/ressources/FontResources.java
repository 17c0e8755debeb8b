package fr.pcsoft.wdjava.core.ressources;

import android.graphics.Typeface;

/**
 * Polices du système désignées par leur nom de famille.
 */
public final class FontResources
{
	public static Typeface loadTypeface(String nom, int style)
	{
		// style is a Typeface style constant such as Typeface.BOLD or Typeface.ITALIC.
		return Typeface.create(nom, style);
	}
}
