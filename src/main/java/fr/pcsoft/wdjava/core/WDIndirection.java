package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Accès à un élément par son nom.
 */
public final class WDIndirection
{
	// Cherche d'abord une variable globale du projet, puis une fenêtre.
	public static WDObjet get2(String nom, int options)
	{
		WDProjet projet = WDProjet.getInstance();
		WDObjet objet = projet.getVariableGlobale(nom);
		// A global variable hides a window of the same name. The result is null when neither
		// exists.
		return objet != null ? objet : projet.getFenetre(nom);
	}
}
