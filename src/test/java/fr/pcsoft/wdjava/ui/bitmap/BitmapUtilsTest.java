/*
 * Covers three UI helpers: horizontal mirroring of a bitmap, IndexedListView reporting fast scroll
 * from its FastScroller, and the image type reported for a PNG file and a GIF file.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Native graphics mode makes pixel reads return the colours actually drawn, which the mirroring
 * test compares.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest
{
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Test
	public void leMiroirHorizontalDeplaceLePixelALaPlaceSymetrique()
	{
		Bitmap image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.WHITE);
		// In an image 3 pixels wide, x=0 mirrors to x=2 (width-1-x) on the same row, so the red
		// pixel must move to (2,1) and leave (0,1) white.
		image.setPixel(0, 1, Color.RED);

		Bitmap miroir = BitmapUtils.flipHorizontal(image);

		assertEquals(Color.RED, miroir.getPixel(2, 1));
		assertEquals(Color.WHITE, miroir.getPixel(0, 1));
	}

	@Test
	public void laListeIndexeeSuitLEtatDeSaBarre()
	{
		IndexedListView liste = new IndexedListView(RuntimeEnvironment.getApplication());
		// With a FastScroller attached and linked back to the list, fast scroll must read as
		// enabled, and it must read as disabled after it is turned off.
		liste.fastScroller = new FastScroller();
		liste.fastScroller.listView = liste;
		assertTrue(liste.isFastScrollEnabled());
		liste.setFastScrollEnabled(false);
		assertFalse(liste.isFastScrollEnabled());
	}

	@Test
	public void leTypeDImageDistinguePngEtGif() throws Exception
	{
		// Images 1x1 minimales.
		File png = dossier.newFile("image.png");
		// The image files are written from fixed encoded bytes, so the test needs no resource
		// files.
		Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
		File gif = dossier.newFile("image.gif");
		Files.write(gif.toPath(), Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7"));

		assertEquals("PNG", BitmapUtils.getImageType(png.getPath()));
		assertEquals("GIF", BitmapUtils.getImageType(gif.getPath()));
	}
}
