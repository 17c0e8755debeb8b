/*
 * Checks ExtendedStyle lookups. A property set locally is returned as is, an unset property is
 * null unless inherited values are asked for, and EMPTY is kept locally but replaced by the
 * default when inheriting.
 */
package fr.pcsoft.wdjava.ui.style;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import fr.pcsoft.wdjava.ui.color.StyleColor;
import fr.pcsoft.wdjava.ui.font.FontHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StyleCascadeTest
{
	@Test
	public void valeurLocalePoliceHeriteeEtCouleurVideRemplacee()
	{
		ExtendedStyle style = new ExtendedStyle();
		StyleColor couleur = new StyleColor(0x0000FF);
		style.setProperty(2, couleur);
		// EMPTY is stored as a real value, distinct from unset: without inheritance it comes back
		// as EMPTY, not null.
		style.setProperty(3, StyleContainer.EMPTY);

		assertSame(couleur, style.getProperty(2, true));
		assertNull(style.getProperty(4, false));
		assertSame(FontHolder.getDefault(), style.getProperty(4, true));
		assertSame(StyleContainer.EMPTY, style.getProperty(3, false));
		assertSame(StyleColor.getDefault(), style.getProperty(3, true));
	}
}
