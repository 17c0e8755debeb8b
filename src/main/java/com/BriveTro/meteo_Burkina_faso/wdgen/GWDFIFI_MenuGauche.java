package com.BriveTro.meteo_Burkina_faso.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/**
 * Fenêtre interne FI_MenuGauche : son contenu n'est pas dans le code du projet.
 */
public class GWDFIFI_MenuGauche extends Fenetre
{
	public void initialiserObjet()
	{
		// Internal window: WDProjet.ajouterFenetreInterne registers nothing for it.
		super.setNom("FI_MenuGauche");
		super.terminerInitialisation();
	}
}
