/*
 * Checks startup in order. The launcher shows its three splash strings and finishes once the
 * Ouagadougou forecast is saved to Meteo.txt. It then starts WDActivite, whose setup initialises
 * the project so the globals hold their declared values.
 */
package com.BriveTro.meteo_Burkina_faso.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.BriveTro.meteo_Burkina_faso.R;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

import java.util.List;

// Démarrage de l'application comme Android le fait : lanceur, écran de lancement, initialisation, première fenêtre.
@RunWith(RobolectricTestRunner.class)
public class LancementTest
{
	@Rule
	public final Outils.Site m_site = new Outils.Site();

	@Test
	public void leLanceurTelechargeLesPrevisionsPuisOuvreFEN_Principal() throws Exception
	{
		Activity lanceur = Robolectric.buildActivity(GWDPMeteo_Burkina_Faso.WDLanceur.class).setup().get();
		assertEquals(List.of(lanceur.getString(R.string.splashscreen_title), lanceur.getString(R.string.splashscreen_version), lanceur.getString(R.string.splashscreen_message)),
			Outils.textes(lanceur.findViewById(android.R.id.content)));

		// Runs the main looper until the launcher finishes, which gives the download time to
		// complete.
		Outils.attendre(lanceur::isFinishing);
		Intent fenetre = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WDActivite.class.getName(), fenetre.getComponent().getClassName());
		// The saved file must match, as UTF-8 text, the page the site serves for that city.
		assertEquals(Outils.page("Ouagadougou"), Outils.lire("Meteo.txt"));

		// setup() runs the project's initialisation; the checks on the globals below depend on it.
		Robolectric.buildActivity(WDActivite.class, fenetre).setup();
		assertEquals("FEN_Principal", GWDPMeteo_Burkina_Faso.ms_Project.getFEN_Principal().getName());
		// Les variables globales, trouvées par leur nom comme le runtime les trouve.
		assertEquals(2, WDIndirection.get2("gnLimiteClicPub", 0).getInt());
		assertEquals("Francais", WDIndirection.get2("gsLangueChoisie", 0).getString());
		assertEquals("", WDIndirection.get2("gsVilleSelectionner", 0).getString());
		assertFalse(WDIndirection.get2("gbResultatChargementPub", 0).getBoolean());
	}
}
