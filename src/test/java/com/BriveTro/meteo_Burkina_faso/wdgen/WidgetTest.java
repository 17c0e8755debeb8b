/*
 * Places each home-screen widget with Widgets.placer, which runs the update service the widget
 * starts, then reads the views back from the widget manager. The texts come from the site's
 * forecast page for the city in VilleParDefaut.txt. Later updates rerun the service through
 * Widgets.mettreAJour, either with no intent or with the intent recorded when the click area is
 * pressed. Observation texts end in the current date and time, so they are matched against a
 * pattern instead of compared exactly.
 */
package com.BriveTro.meteo_Burkina_faso.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.BriveTro.meteo_Burkina_faso.wdgen.Widgets.texte;

import com.BriveTro.meteo_Burkina_faso.R;

import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.ui.activite.WDActivite;

import java.io.File;

// Les widgets placés sur l'écran d'accueil, mis à jour par leur service comme Android les appelle.
@RunWith(RobolectricTestRunner.class)
public class WidgetTest
{
	/**
	 * Trailing date-time suffix, for example "  Le Samedi 12 Décembre 2026 à 06h05m": two leading
	 * spaces, a capitalised day name, a two-digit day, a capitalised month, a four-digit year,
	 * then hours and minutes followed by h and m.
	 */
	private static final String DATE_HEURE = "  Le [A-Z][a-zéû]+ \\d\\d [A-Z][a-zéû]+ \\d{4} à \\d\\dh\\d\\dm";

	@Rule
	public final Outils.Site m_site = new Outils.Site();

	@Test
	public void leWidget4x1AfficheLesPrevisionsDeLaVille() throws Exception
	{
		Outils.ecrire("VilleParDefaut.txt", "Bobo-Dioulasso");
		View widget = Widgets.placer(GWDFFEN_Widget4x1.WidgetProvider.class, R.layout.layoutgwdffen_widget4x1_29);

		assertEquals("Bobo-Dioulasso", texte(widget, R.id.FEN_Widget4x1_LIB_Ville_id4));
		assertTrue(texte(widget, R.id.FEN_Widget4x1_LIB_LieuObservation_id5).matches("Météo observée depuis Bobo-Dioulasso Aéroport \\(à 4 km\\)" + DATE_HEURE));
		assertEquals("27°C", texte(widget, R.id.FEN_Widget4x1_LIB_TemperatureActuelle_id2));
		assertEquals("Partiellement nuageux", texte(widget, R.id.FEN_Widget4x1_LIB_Temps_id3));
		assertEquals(0xFF169BD6, ((TextView) widget.findViewById(R.id.FEN_Widget4x1_LIB_Temps_id3)).getCurrentTextColor());
		// The wind image is a decoded bitmap 24 pixels wide, not a resource drawable as in the
		// empty-page case.
		assertEquals(24, ((BitmapDrawable) ((ImageView) widget.findViewById(R.id.FEN_Widget4x1_IMG_VentActuel_id1)).getDrawable()).getBitmap().getWidth());

		// L'image du vent n'est téléchargée qu'une fois.
		File image = Outils.fichier("windN10metric.gif").toFile();
		// Setting a known modification time lets the next update reveal a rewrite: if the time is
		// still 1000 ms afterwards, the file was not downloaded again.
		assertTrue(image.setLastModified(1000L));
		// Reruns the widget service with no start intent.
		Widgets.mettreAJour(GWDFFEN_Widget4x1.ServiceWidget.class, null);
		assertEquals(1000L, image.lastModified());
	}

	@Test
	public void leWidgetTabletteAfficheLesPrevisionsDeLaVille() throws Exception
	{
		Outils.ecrire("VilleParDefaut.txt", "Fada N'gourma");
		View widget = Widgets.placer(GWDFFEN_Widget4x11_Tablette.WidgetProvider.class, R.layout.layoutgwdffen_widget4x11_tablette_31);

		assertEquals("Fada N'gourma", texte(widget, R.id.FEN_Widget4x11_Tablette_LIB_Ville_id14));
		assertTrue(texte(widget, R.id.FEN_Widget4x11_Tablette_LIB_LieuObservation_id15).matches("Météo observée depuis Fada N'gourma Station \\(à 1 km\\)" + DATE_HEURE));
		assertEquals("34°C", texte(widget, R.id.FEN_Widget4x11_Tablette_LIB_TemperatureActuelle_id12));
		assertEquals("Brume sèche", texte(widget, R.id.FEN_Widget4x11_Tablette_LIB_Temps_id13));
		// The wind image file named for this forecast must exist once the first update is done.
		assertTrue(Outils.fichier("windE15metric.gif").toFile().isFile());

		// Sans ville enregistrée, le widget prend les prévisions de la capitale.
		assertTrue(Outils.fichier("VilleParDefaut.txt").toFile().delete());
		// With the city file deleted, this rerun must fall back to the capital's forecast.
		Widgets.mettreAJour(GWDFFEN_Widget4x11_Tablette.ServiceWidget.class, null);
		assertTrue(texte(widget, R.id.FEN_Widget4x11_Tablette_LIB_LieuObservation_id15).startsWith("Météo observée depuis Ouagadougou Aéroport"));
	}

	// Le clic sur la zone de clic ouvre l'application sur FEN_Principal et rafraîchit le widget.
	@Test
	public void unClicOuvreLApplicationEtRafraichitLeWidget() throws Exception
	{
		View widget = Widgets.placer(GWDFFEN_Widget4x1.WidgetProvider.class, R.layout.layoutgwdffen_widget4x1_29);
		assertEquals("Ouagadougou", texte(widget, R.id.FEN_Widget4x1_LIB_Ville_id4));
		// The city is changed before the click, so the refreshed city text proves the click led to
		// a new update.
		Outils.ecrire("VilleParDefaut.txt", "Pô");

		widget.findViewById(R.id.FEN_Widget4x1_IMG_Clic_id6).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The click's pending intent starts the widget service. That intent is captured and
		// replayed through the service, which both opens the activity and refreshes the widget.
		Intent clic = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Widgets.mettreAJour(GWDFFEN_Widget4x1.ServiceWidget.class, clic);

		Intent ouverte = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WDActivite.class.getName(), ouverte.getComponent().getClassName());
		assertEquals("FEN_Principal", ouverte.getStringExtra(WDActivite.EXTRA_FENETRE));
		assertEquals("Pô", texte(widget, R.id.FEN_Widget4x1_LIB_Ville_id4));
	}
}
