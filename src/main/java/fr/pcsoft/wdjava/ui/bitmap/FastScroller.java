/*
 * State and geometry of a list's index bar. setState changes the state and the opacity and
 * requests a redraw. Hit tests use the bar rectangle, and sectionAt maps a vertical position to a
 * section of the indexer. listView, indexer and indexBarRect must be set before use. A null
 * rectangle means no hit and no section.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * Barre d'index d'une liste : état (-1 désactivée, 0 cachée, 1 visible, 2 en cours de glissement, 3 en disparition).
 */
public final class FastScroller
{
	/**
	 * Converted once when the class loads: 20 dp is 60 px at density 3.
	 */
	static final float indexBarWidth = DisplayUtils.toPixels(20.0F, TypedValue.COMPLEX_UNIT_DIP);
	static final float indexBarMargin = DisplayUtils.toPixels(10.0F, TypedValue.COMPLEX_UNIT_DIP);
	static final float previewPadding = DisplayUtils.toPixels(5.0F, TypedValue.COMPLEX_UNIT_DIP);

	ListView listView;
	SectionIndexer indexer;
	final Paint paint = new Paint();
	byte state = 0;
	float alphaRate = 0.0F;
	int currentSection = -1;
	RectF indexBarRect = null;
	RectF previewRect = null;

	void setState(byte state)
	{
		this.state = state;
		// Visible, dragging and fading states start fully opaque. Disabled and hidden states start
		// transparent.
		alphaRate = state > 0 ? 1.0F : 0.0F;
		// listView must already be set, otherwise this throws.
		listView.invalidate();
	}

	boolean isInIndexBar(MotionEvent event)
	{
		return indexBarRect != null && indexBarRect.contains(event.getX(), event.getY());
	}

	// Section sous l'ordonnée y de la barre d'index.
	int sectionAt(float y)
	{
		Object[] sections = indexer.getSections();
		if (sections == null || sections.length == 0 || indexBarRect == null)
		{
			return -1;
		}
		// The margins are taken off the top and bottom, then the height is split evenly. A height
		// of 520 with a margin of 10 and 5 sections gives 100 per section.
		float hauteur = (indexBarRect.height() - 2 * indexBarMargin) / sections.length;
		int section = (int) ((y - indexBarRect.top - indexBarMargin) / hauteur);
		// Continuing the example, y = top + 260 gives section 2. Positions above or below the bar
		// are clamped to the first or last section.
		return Math.max(0, Math.min(sections.length - 1, section));
	}
}
