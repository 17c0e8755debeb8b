package com.BriveTro.meteo_Burkina_faso.wdgen;

import com.BriveTro.meteo_Burkina_faso.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Supplies the splash screen's resources and colours to the runtime. Every getter returns a fixed
 * value.
 */
public class WDSplashScreenGen implements IWDSplashScreen
{
	public WDSplashScreenGen()
	{
		super();
	}
	/**
	 * @return Identifiant du nom de l'application
	 */
	public int getIdNomApplication()
	{
		return R.string.splashscreen_title;
	}

	/**
	 * @return Identifiant information sur la version de l'application
	 */
	public int getIdInfoVersion()
	{
		return R.string.splashscreen_version;
	}

	/**
	 * @return Identifiant du logo
	 */
	public int getIdLogo()
	{
		return R.drawable.meteolancement_1;
	}

	/**
	 * @return Affichage d'une animation lors du chargement
	 */
	public boolean isAvecAnimationChargement()
	{
		return true;
	}

	/**
	 * @return Identifiant du texte du chargement
	 */
	public int getIdMessageChargement()
	{
		return R.string.splashscreen_message;
	}

	/**
	 * @return Couleur du texte du titre
	 */
	public int getCouleurLibelle()
	{
		// The title colour is given as an int colour value, not as a resource id.
		return 16777215;
	}

	/**
	 * @return Couleur de fond
	 */
	public int getCouleurFond()
	{
		return 14005014;
	}
	/**  
	 * @return "Fond dégradé": null 
	 */
	public IWDDegrade getFondDegrade()
	{
		// Returns null, so no gradient is applied and the plain background colour from
		// getCouleurFond is used.
		return null;
	}
	/**
	 * @return Image de fond
	 */
	public int getIdImageFond()
	{
		// 0 is not a drawable id here, so no background image is set.
		return 0;
	}
	/**
	 * @return Mode d'affichage de l'image de fond
	 */
	public int getModeAffichageImageFond()
	{
		// Returns 0, the display mode used alongside getIdImageFond's 0.
		return 0;
	}
}
