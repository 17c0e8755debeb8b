/*
 * Static helper that sets the text of a TextView.
 */
package fr.pcsoft.wdjava.ui.text;

import android.widget.TextView;

/**
 * Utilitaires des vues texte.
 */
public final class TextViewUtils
{
	public static void setText(TextView vue, String texte)
	{
		vue.setText(texte);
	}
}
