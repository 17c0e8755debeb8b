package com.BriveTro.meteo_Burkina_faso.wdgen;

import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;

/**
 * Stand-in de la collection de procédures des publicités interstitielles : le service de publicité
 * n'est pas reconstruit ici, l'initialisation de la collection ne charge aucune publicité.
 */
class GWDCPCOL_PubInterstitielV6 extends WDCollProcAndroid
{
	public static void init()
	{
	}
}
