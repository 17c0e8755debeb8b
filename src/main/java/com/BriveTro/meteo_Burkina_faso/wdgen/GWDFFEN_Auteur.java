package com.BriveTro.meteo_Burkina_faso.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/**
 * Fenêtre FEN_Auteur : son contenu n'est pas dans le code du projet.
 */
public class GWDFFEN_Auteur extends Fenetre
{
	public void initialiserObjet()
	{
		// Registers the window under this name; the call that ends initialisation comes after it.
		super.setNom("FEN_Auteur");
		// Runs last, once the name is in place.
		super.terminerInitialisation();
	}
}
