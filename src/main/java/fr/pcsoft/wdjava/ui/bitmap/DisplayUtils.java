/*
 * Converts dimensions to pixels using the system display metrics, and holds the default horizontal
 * padding.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Mesures de l'affichage.
 */
public final class DisplayUtils
{
	public static float density = Resources.getSystem().getDisplayMetrics().density;
	/**
	 * Computed once when the class loads: 8 dp is 16 px at density 2.0.
	 */
	public static int sPaddingLeft = (int) toPixels(8.0F, TypedValue.COMPLEX_UNIT_DIP);
	/**
	 * Starts equal to the left padding. Both fields are public and can be changed.
	 */
	public static int sPaddingRight = sPaddingLeft;

	// Valeur dans l'unité donnée (TypedValue.COMPLEX_UNIT_...) en pixels.
	public static float toPixels(float valeur, int unite)
	{
		return TypedValue.applyDimension(unite, valeur, Resources.getSystem().getDisplayMetrics());
	}
}
