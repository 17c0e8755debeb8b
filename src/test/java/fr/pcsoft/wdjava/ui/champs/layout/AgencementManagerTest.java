/*
 * Checks that AgencementManager chooses, between two layout items that differ only in their last
 * constructor argument, the one matching the current screen orientation. It also checks that the
 * manager tells its host which item it chose and reports the matching selected index.
 */
package fr.pcsoft.wdjava.ui.champs.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AgencementManagerTest
{
	// Hôte qui compare à l'écran (indicateur 2) ; sa propre taille, paysage, ne doit pas servir.
	private static final class Hote implements AgencementHost
	{
		/**
		 * The manager is built with this host, so its change callback records the chosen item
		 * here.
		 */
		final AgencementManager manager = new AgencementManager(this);
		LayoutItem choisi = null;

		@Override
		public void onAgencementChanged(LayoutItem depuis, LayoutItem vers, int indice)
		{
			choisi = vers;
		}

		@Override
		public AgencementManager getAgencementManager()
		{
			return manager;
		}

		@Override
		public int getAgencementComparisonFlags()
		{
			return 2;
		}

		@Override
		public void getDisplaySize(Point taille)
		{
			taille.set(800, 400);
		}

		@Override
		public String getName()
		{
			return "HOTE";
		}
	}

	@Test
	@Config(qualifiers = "port")
	public void choisitLAgencementDeLOrientationDeLEcran()
	{
		Hote hote = new Hote();
		// Only the last argument differs: 0 for the item expected in portrait and 1 for the item
		// expected in landscape.
		LayoutItem portrait = new LayoutItem(64, 0, 0, 0, 0, 0);
		LayoutItem paysage = new LayoutItem(64, 0, 0, 0, 0, 1);
		hote.manager.add(portrait);
		hote.manager.add(paysage);

		hote.manager.updateSelection();
		assertSame(portrait, hote.choisi);
		assertEquals(0, hote.manager.getSelectedIndex());

		// After the qualifiers switch to landscape, reselecting must move the choice to the second
		// item, at index 1.
		RuntimeEnvironment.setQualifiers("+land");
		hote.manager.updateSelection();
		assertSame(paysage, hote.choisi);
		assertEquals(1, hote.manager.getSelectedIndex());
	}
}
