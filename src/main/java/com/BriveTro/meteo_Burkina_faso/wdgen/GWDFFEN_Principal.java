package com.BriveTro.meteo_Burkina_faso.wdgen;

import com.BriveTro.meteo_Burkina_faso.R;

import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/**
 * Fenêtre FEN_Principal : son contenu n'est pas dans le code du projet ; elle s'ouvre avec un layout vide.
 */
public class GWDFFEN_Principal extends Fenetre
{
	public void initialiserObjet()
	{
		// The name is set before initialisation ends, the same order as in the other windows.
		super.setNom("FEN_Principal");
		super.terminerInitialisation();
	}

	/**
	 * Layout resource inflated when the window opens.
	 */
	public int getLayoutId()
	{
		return R.layout.layoutgwdffen_principal;
	}
}
