/*
 * Shared instance that reports the screen size in pixels from the application context's display
 * metrics.
 */
package fr.pcsoft.wdjava.device.display;

import android.graphics.Point;
import android.util.DisplayMetrics;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Dimensions de l'écran.
 */
public final class ScreenMetrics
{
	private static final ScreenMetrics ms_instance = new ScreenMetrics();

	public static ScreenMetrics getInstance()
	{
		return ms_instance;
	}

	// Taille en pixels dans l'orientation courante.
	public Point getScreenSize(boolean orientationCourante)
	{
		// Read again on each call, so width and height follow the current configuration. The
		// application context must already be available.
		DisplayMetrics mesures = WDAppManager.getContext().getResources().getDisplayMetrics();
		return new Point(mesures.widthPixels, mesures.heightPixels);
	}
}
