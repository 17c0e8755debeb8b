/*
 * Draws a frame by stretching its drawable over a rectangle. drawOnView covers the whole view by
 * passing the origin 0,0 and the view's own size to drawInRect.
 */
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
	private Drawable m_image;
	private int m_nBordure;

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
		// Bounds take right and bottom edges, so x 10 with width 100 gives a right edge of 110.
		m_image.setBounds(x, y, x + largeur, y + hauteur);
		m_image.draw(canvas);
	}
}
