/*
 * Checks that FontHolder's style flags produce bold and italic typefaces, both on its own typeface
 * and on a TextView it is applied to.
 */
package fr.pcsoft.wdjava.ui.font;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontHolderTest
{
	// Bit 2 : gras, bit 1 : italique.
	@Test
	public void lesBitsDeStyleDonnentGrasEtItalique()
	{
		assertEquals(Typeface.BOLD, new FontHolder("", 2, 10).typeface.getStyle());

		TextView vue = new TextView(RuntimeEnvironment.getApplication());
		// The italic style is read back from the view, showing that applyTo set the view's
		// typeface.
		new FontHolder("", 1, 10).applyTo(vue);
		assertEquals(Typeface.ITALIC, vue.getTypeface().getStyle());
	}
}
