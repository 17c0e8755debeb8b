package fr.pcsoft.wdjava.ui.bitmap;

import android.view.View;

/**
 * Utilitaires des vues.
 */
public final class ViewUtils
{
	// Mode de rendu de la vue (View.LAYER_TYPE_...).
	public static void setMode(View vue, int mode)
	{
		// A null paint leaves the layer with default paint settings.
		vue.setLayerType(mode, null);
	}
}
