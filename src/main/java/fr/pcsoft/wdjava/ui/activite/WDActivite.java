/*
 * Android activity that shows a project window whose name is passed in the intent extra. It closes
 * the window when destroyed, and when the activity is finishing it lets the project decide whether
 * the application ends.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/**
 * Activité qui affiche une fenêtre du projet, désignée par son nom.
 */
public class WDActivite extends Activity
{
	public static final String EXTRA_FENETRE = "fr.pcsoft.wdjava.FENETRE";

	private Fenetre m_fenetre = null;

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		m_fenetre = WDProjet.getInstance().getFenetre(getIntent().getStringExtra(EXTRA_FENETRE));
		if (m_fenetre == null)
		{
			// Unknown window name: the activity closes, and m_fenetre stays null so onDestroy
			// skips fermer.
			finish();
			return;
		}
		m_fenetre.afficher(this);
	}

	@Override
	protected void onDestroy()
	{
		if (m_fenetre != null)
		{
			m_fenetre.fermer(this);
		}
		super.onDestroy();
		// False when the activity is only recreated, for example on rotation, so the end of the
		// application is checked only on a real close.
		if (isFinishing())
		{
			WDProjet.getInstance().checkFinApplication(this);
		}
	}
}
