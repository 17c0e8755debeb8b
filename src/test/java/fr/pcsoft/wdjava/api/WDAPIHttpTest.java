/*
 * Starts the weather site stub before each test and points WDAPIHttp at it through a system
 * property. It then checks URL rewriting, delivery of a response body to a destination file, and
 * the boolean result of a request with the buffer it leaves.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.types.WDBuffer;

import java.nio.file.Files;

import stubs.site.SiteMeteo;

// Règles de la couche HTTP : encodage de l'URL, adresse de base, destination, statut d'erreur.
@RunWith(RobolectricTestRunner.class)
public class WDAPIHttpTest
{
	private SiteMeteo m_site;

	@Before
	public void demarrer() throws Exception
	{
		m_site = SiteMeteo.demarrer(SiteMeteo.racineParDefaut(), 0);
		// With this property set, getURL replaces the scheme and host of a requested URL with the
		// stub's address, as the first test checks.
		System.setProperty(WDAPIHttp.PROPRIETE_ADRESSE, m_site.getAdresse());
	}

	@After
	public void arreter()
	{
		m_site.arreter();
	}

	@Test
	public void lEspaceEtLAccentSontEncodesEtLAdresseDeBaseRemplaceLeServeur() throws Exception
	{
		// Example: each space becomes %20 and ô becomes its UTF-8 bytes %C3%B4, while the
		// apostrophe, the path and the query are kept.
		assertEquals(m_site.getAdresse() + "/locations/Fada%20N'gourma%20P%C3%B4/forecasts?x=1",
			WDAPIHttp.getURL("https://fr.weather-forecast.com/locations/Fada N'gourma Pô/forecasts?x=1"));
		assertTrue(WDAPIHttp.HTTPRequete("https://fr.weather-forecast.com/locations/Fada N'gourma/forecasts/latest/threedayfree").getBoolean());
	}

	@Test
	public void laDestinationRecoitLeCorps() throws Exception
	{
		// Once a destination is set, the request body ends up in vent.gif byte for byte and the
		// in-memory result is empty.
		WDAPIHttp.HTTPDestination("vent.gif");
		assertTrue(WDAPIHttp.HTTPRequete("https://fr.weather-forecast.com/wind/windN10metric.gif").getBoolean());

		assertArrayEquals(Files.readAllBytes(SiteMeteo.racineParDefaut().resolve("wind/windN10metric.gif")), Files.readAllBytes(WDAPIFichier.getFichier("vent.gif").toPath()));
		assertEquals(0, ((WDBuffer) WDAPIHttp.HTTPDonneResultat()).getBytes().length);
	}

	@Test
	public void unStatutDErreurDonneFauxEtAucunResultat() throws Exception
	{
		// A known city succeeds first, so the empty result afterwards shows that the failing
		// request cleared it rather than leaving the previous body.
		assertTrue(WDAPIHttp.HTTPRequete("https://fr.weather-forecast.com/locations/Pô/forecasts/latest/threedayfree").getBoolean());
		assertFalse(WDAPIHttp.HTTPRequete("https://fr.weather-forecast.com/locations/Inconnue/forecasts/latest/threedayfree").getBoolean());
		assertEquals(0, ((WDBuffer) WDAPIHttp.HTTPDonneResultat()).getBytes().length);
	}
}
