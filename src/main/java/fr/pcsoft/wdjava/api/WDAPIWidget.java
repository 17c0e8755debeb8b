package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;
import fr.pcsoft.wdjava.widget.WDServiceWidget;
import fr.pcsoft.wdjava.widget.ui.WDFenetreWidget;

/**
 * Fonctions des widgets.
 */
public final class WDAPIWidget
{
	// Ouvre l'application sur la fenêtre donnée.
	public static void widgetLanceAppli(Fenetre fenetre)
	{
		fenetre.ouvrir();
	}

	// Réexécute la mise à jour du widget en cours et l'envoie à l'écran d'accueil.
	public static void widgetAffiche()
	{
		// Valid only while widget code runs, when enModeWidget is true.
		WDFenetreWidget fenetre = WDServiceWidget.getFenetreCourante();
		// The update runs first, so the home screen receives the new values.
		fenetre.trtMiseAJourWidget();
		fenetre.afficherWidget(WDServiceWidget.getContexteCourant());
	}
}
