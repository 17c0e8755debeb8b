/*
 * Exercises the global forecast download against the site held by the Outils.Site rule. The
 * default city file is read, or created with the fallback city when absent, and that city's page
 * is written to Meteo.txt. A failure leaves Meteo.txt untouched, and an alert appears only when
 * the procedure is run outside widget mode.
 */
package com.BriveTro.meteo_Burkina_faso.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.BriveTro.meteo_Burkina_faso.R;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// Téléchargement des prévisions par la procédure globale, telle que initProjet l'appelle.
@RunWith(RobolectricTestRunner.class)
public class TelechargementTest
{
	/**
	 * Alert text expected for both failure causes checked below: a city the site does not know,
	 * and a stopped site.
	 */
	private static final String MESSAGE = "Connexion Internet indisponible pour la mise à jour";

	@Rule
	public final Outils.Site m_site = new Outils.Site();

	@Test
	public void sansVilleParDefautLaVilleDeSecoursEstTelechargeeEtEcrite() throws Exception
	{
		GWDCPCOL_ProceduresGlobales.fWD_telechargementFichierHTMLGlobal();

		assertEquals("Ouagadougou", Outils.lire("VilleParDefaut.txt"));
		assertEquals(Outils.page("Ouagadougou"), Outils.lire("Meteo.txt"));
	}

	// Une ville avec accent : l'URL est encodée et le nom relu tel qu'il a été écrit.
	@Test
	public void laVilleDuFichierEstTelechargee() throws Exception
	{
		Outils.ecrire("VilleParDefaut.txt", "Pô");

		GWDCPCOL_ProceduresGlobales.fWD_telechargementFichierHTMLGlobal();

		assertEquals("Pô", Outils.lire("VilleParDefaut.txt"));
		assertEquals(Outils.page("Pô"), Outils.lire("Meteo.txt"));
	}

	@Test
	public void unEchecAfficheLeMessageEtGardeMeteo() throws Exception
	{
		Outils.ecrire("Meteo.txt", "prévisions précédentes");
		Outils.ecrire("VilleParDefaut.txt", "Inconnue");

		GWDCPCOL_ProceduresGlobales.fWD_telechargementFichierHTMLGlobal();
		// Pending main-looper work is run before the latest alert dialog is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MESSAGE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		// Second failure cause: the site is stopped while the city is one that downloads
		// successfully elsewhere. The dialog record is reset so the next assertion sees a new
		// alert rather than the first one.
		m_site.site.arreter();
		Outils.ecrire("VilleParDefaut.txt", "Ouagadougou");
		ShadowAlertDialog.reset();
		GWDCPCOL_ProceduresGlobales.fWD_telechargementFichierHTMLGlobal();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MESSAGE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Neither failure overwrote the forecasts written before the test.
		assertEquals("prévisions précédentes", Outils.lire("Meteo.txt"));
	}

	// Le widget initialise le projet : en mode widget, l'échec du téléchargement ne montre rien.
	@Test
	public void enModeWidgetUnEchecNAfficheRien() throws Exception
	{
		m_site.site.arreter();
		Outils.ecrire("Meteo.txt", "prévisions précédentes");
		ShadowAlertDialog.reset();

		// Placing the widget runs the service it starts, so the download is attempted against the
		// stopped site without any call from the test.
		Widgets.placer(GWDFFEN_Widget4x1.WidgetProvider.class, R.layout.layoutgwdffen_widget4x1_29);

		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("prévisions précédentes", Outils.lire("Meteo.txt"));
	}
}
