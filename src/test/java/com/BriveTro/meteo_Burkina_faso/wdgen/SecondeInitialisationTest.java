/*
 * Checks that initialising the project through the launcher entry point and then asking the 4x1
 * widget provider to create it does no second download. It also checks that the project instance
 * registered first is kept.
 */
package com.BriveTro.meteo_Burkina_faso.wdgen;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.application.WDProjet;

import java.nio.file.Files;

// Le lanceur puis le widget initialisent le projet : une seule initialisation, un seul téléchargement.
@RunWith(RobolectricTestRunner.class)
public class SecondeInitialisationTest
{
	@Rule
	public final Outils.Site m_site = new Outils.Site();

	@Test
	public void laSecondeInitialisationNeRefaitRien() throws Exception
	{
		GWDPMeteo_Burkina_Faso.GWDPMeteo_Burkina_Faso_InitProjet$3231c38a();
		// The forecast file from the first initialisation is deleted so that a second download
		// would show up as a recreated file.
		Files.delete(Outils.fichier("Meteo.txt"));

		new GWDFFEN_Widget4x1.WidgetProvider().creerProjet();

		assertNull(Outils.lire("Meteo.txt"));
		assertSame(GWDPMeteo_Burkina_Faso.ms_Project, WDProjet.getInstance());
	}
}
