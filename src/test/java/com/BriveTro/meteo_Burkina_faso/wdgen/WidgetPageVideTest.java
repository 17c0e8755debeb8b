/*
 * Serves an empty forecast page from a temporary folder and places the 4x1 widget. Every field
 * keeps its initial text, and the wind image shown is the drawable the project resolves from the
 * wind image field's initial value.
 */
package com.BriveTro.meteo_Burkina_faso.wdgen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.BriveTro.meteo_Burkina_faso.wdgen.Widgets.texte;

import com.BriveTro.meteo_Burkina_faso.R;

import android.view.View;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

import stubs.site.SiteMeteo;

// Une page vide : les champs gardent leurs valeurs initiales, l'image initiale est le fichier associé du projet.
@RunWith(RobolectricTestRunner.class)
public class WidgetPageVideTest
{
	@Rule
	public TemporaryFolder m_racine = new TemporaryFolder();

	@Test
	public void avecUnePageVideLesChampsGardentLeurValeurInitiale() throws Exception
	{
		// Only this page is created under the site root, as an empty file for the city the widget
		// is expected to ask for. This test writes no default city file.
		Path page = m_racine.getRoot().toPath().resolve("locations/Ouagadougou/forecasts/latest/threedayfree");
		Files.createDirectories(page.getParent());
		Files.createFile(page);
		// The site is stopped in the finally block, so a failing assertion does not leave it
		// running for later tests.
		SiteMeteo site = Outils.demarrerSite(m_racine.getRoot().toPath());
		try
		{
			View widget = Widgets.placer(GWDFFEN_Widget4x1.WidgetProvider.class, R.layout.layoutgwdffen_widget4x1_29);

			assertEquals("Ouagadougou", texte(widget, R.id.FEN_Widget4x1_LIB_Ville_id4));
			assertEquals("Météo observée depuis Port-Bouët (à 13 km) 05/01/2015 10:30", texte(widget, R.id.FEN_Widget4x1_LIB_LieuObservation_id5));
			assertEquals("23°C", texte(widget, R.id.FEN_Widget4x1_LIB_TemperatureActuelle_id2));
			assertEquals("Météo actuelle observée  à abidjan", texte(widget, R.id.FEN_Widget4x1_LIB_Temps_id3));
			ImageView vent = widget.findViewById(R.id.FEN_Widget4x1_IMG_VentActuel_id1);
			// The resource id is compared rather than the pixels. The next assertion ties that
			// same id to the project's associated-file lookup for the field's string value.
			assertEquals(R.drawable.windssw20metric_28, shadowOf(vent.getDrawable()).getCreatedFromResId());
			GWDPMeteo_Burkina_Faso projet = GWDPMeteo_Burkina_Faso.ms_Project;
			assertEquals(R.drawable.windssw20metric_28, projet.getIdFichierAssocie(projet.mWD_FEN_Widget4x1.mWD_IMG_VentActuel.getString()));
		}
		finally
		{
			site.arreter();
		}
	}
}
