/*
 * The Site rule starts the HTTP site before the test and stops it after. The test runs the main
 * looper until the launcher finishes, replays the next started intent into WDActivite, places both
 * widgets, and lists what is left in the files directory.
 */
package com.BriveTro.meteo_Burkina_faso.wdgen;

import static org.robolectric.Shadows.shadowOf;

import com.BriveTro.meteo_Burkina_faso.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import fr.pcsoft.wdjava.ui.activite.WDActivite;

import java.io.File;

// Commande de démarrage du README (hors des tests) : le site de remplacement sert les prévisions,
// l'application démarre comme Android la lance, puis les deux widgets sont posés ; affiche ce que voit l'utilisateur.
@RunWith(RobolectricTestRunner.class)
public class Demarrage
{
	@Rule
	public final Outils.Site m_site = new Outils.Site();

	@Test
	public void demarrer() throws Exception
	{
		System.out.println("Site météo de remplacement : " + m_site.site.getAdresse());
		// setup() runs create, start and resume, so the launcher's content view exists before its
		// texts are read.
		Activity lanceur = Robolectric.buildActivity(GWDPMeteo_Burkina_Faso.WDLanceur.class).setup().get();
		System.out.println("Écran de lancement : " + Outils.textes(lanceur.findViewById(android.R.id.content)));
		// Un dialogue qui s'affiche est lu puis validé, comme le ferait l'utilisateur.
		Outils.attendre(() -> {
			// Checked on each pass of attendre. The loop ends only when the launcher finishes, so
			// a dialog left unvalidated makes attendre fail after its 500 tries.
			AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
			if (dialogue != null && dialogue.isShowing())
			{
				System.out.println("Dialogue : " + shadowOf(dialogue).getMessage());
				dialogue.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			}
			return lanceur.isFinishing();
		});
		// This is the intent the application recorded when the next activity was started; building
		// WDActivite from it opens the window as Android would.
		Intent fenetre = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity activite = Robolectric.buildActivity(WDActivite.class, fenetre).setup().get();
		System.out.println("Fenêtre ouverte : " + fenetre.getStringExtra(WDActivite.EXTRA_FENETRE) + " (titre : " + activite.getTitle() + ")");

		View widget4x1 = Widgets.placer(GWDFFEN_Widget4x1.WidgetProvider.class, R.layout.layoutgwdffen_widget4x1_29);
		System.out.println("Widget 4x1 : " + Outils.textes(widget4x1));
		View widgetTablette = Widgets.placer(GWDFFEN_Widget4x11_Tablette.WidgetProvider.class, R.layout.layoutgwdffen_widget4x11_tablette_31);
		System.out.println("Widget 4x11 tablette : " + Outils.textes(widgetTablette));

		// listFiles would return null without the directory; getFilesDir creates it, so the loop
		// is safe to run.
		for (File fichier : RuntimeEnvironment.getApplication().getFilesDir().listFiles())
		{
			System.out.println("Fichier écrit : " + fichier.getName() + " (" + fichier.length() + " octets)");
		}
	}
}
