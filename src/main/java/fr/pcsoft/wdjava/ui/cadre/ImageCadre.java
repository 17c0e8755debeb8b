package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Cadre dessiné par une image étirée, avec une bordure d'épaisseur donnée.
 */
public class ImageCadre
{
	private final Drawable m_image;
	private final int m_nBordure;

	public ImageCadre(Drawable image, int bordure)
	{
		m_image = image;
		m_nBordure = bordure;
	}

	public int getBorderWidth()
	{
		return m_nBordure;
	}

	public void drawOnView(Canvas canvas, View vue, Paint paint)
	{
		drawInRect(canvas, 0, 0, vue.getWidth(), vue.getHeight(), paint);
	}

	public void drawInRect(Canvas canvas, int x, int y, int largeur, int hauteur, Paint paint)
	{
		m_image.setBounds(x, y, x + largeur, y + hauteur);
		m_image.draw(canvas);
	}
}
