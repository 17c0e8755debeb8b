package com.BriveTro.meteo_Burkina_faso.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/**
 * Fenêtre FEN_Ville_par_défaut : son contenu n'est pas dans le code du projet.
 */
public class GWDFFEN_Ville_par_defaut extends Fenetre
{
	public void initialiserObjet()
	{
		// The registered name keeps its accent, unlike the class name.
		super.setNom("FEN_Ville_par_défaut");
		super.terminerInitialisation();
	}
}
