/*
 * Launcher activity: onCreate shows a splash screen when the package provides one, runs init on a
 * background thread named "WDLanceur", then posts run and finish to the UI thread. chargerSplash
 * loads WDSplashScreenGen by reflection and yields null when it cannot, leaving the activity
 * without a content view.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.color.StyleColor;

/**
 * Activité de lancement : affiche l'écran de lancement, initialise le projet hors du thread principal
 * puis le lance sur le thread principal.
 */
public abstract class WDAbstractLanceur extends Activity
{
	public abstract void init();

	public abstract void run();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		IWDSplashScreen splash = chargerSplash();
		if (splash != null)
		{
			setContentView(creerVueSplash(splash));
		}
		// init runs off the UI thread so the splash stays drawn; run is posted only after init
		// returns, giving the order init, run, finish.
		new Thread(() -> {
			init();
			runOnUiThread(() -> {
				run();
				// Closes the launcher once run has started the project.
				finish();
			});
		}, "WDLanceur").start();
	}

	// La classe WDSplashScreenGen du package du lanceur.
	private IWDSplashScreen chargerSplash()
	{
		try
		{
			// Any reflective failure, such as a missing class or no usable no-argument
			// constructor, yields null.
			return (IWDSplashScreen) Class.forName(getClass().getPackage().getName() + ".WDSplashScreenGen").getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}

	private LinearLayout creerVueSplash(IWDSplashScreen splash)
	{
		LinearLayout vue = new LinearLayout(this);
		vue.setOrientation(LinearLayout.VERTICAL);
		vue.setGravity(Gravity.CENTER);
		vue.setBackgroundColor(StyleColor.toArgb(splash.getCouleurFond()));
		// An id of 0 means no image; otherwise the resource replaces the background colour set
		// just before.
		if (splash.getIdImageFond() != 0)
		{
			vue.setBackgroundResource(splash.getIdImageFond());
		}
		int couleurTexte = StyleColor.toArgb(splash.getCouleurLibelle());
		// Views stack top to bottom: name, logo, version, optional progress bar, loading message.
		vue.addView(creerTexte(splash.getIdNomApplication(), couleurTexte, 24));
		ImageView logo = new ImageView(this);
		logo.setImageResource(splash.getIdLogo());
		vue.addView(logo);
		vue.addView(creerTexte(splash.getIdInfoVersion(), couleurTexte, 14));
		if (splash.isAvecAnimationChargement())
		{
			vue.addView(new ProgressBar(this));
		}
		vue.addView(creerTexte(splash.getIdMessageChargement(), couleurTexte, 14));
		return vue;
	}

	private TextView creerTexte(int idTexte, int couleur, int taille)
	{
		TextView texte = new TextView(this);
		texte.setText(idTexte);
		texte.setTextColor(couleur);
		// The plain float setter takes the size in scaled pixels.
		texte.setTextSize(taille);
		texte.setGravity(Gravity.CENTER);
		return texte;
	}
}
