/*
 * Builds the single project object for the application and describes it to the WDJava runtime. The
 * constructor registers each window object under a string name, and `initProjet` fills the static
 * global variables with typed values before calling a global download procedure. The rest of the
 * class is getters the runtime can query for names, ad identifiers, icons and flags. A static
 * initializer creates `ms_Project` and sets its languages and procedure collections when the class
 * loads. The nested `WDLanceur` then drives startup: `init()` calls `initialiserProjet`, and
 * `run()` calls `lancerProjet` on that same instance.
 */
package com.BriveTro.meteo_Burkina_faso.wdgen;

import com.BriveTro.meteo_Burkina_faso.R;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class GWDPMeteo_Burkina_Faso extends WDProjet
{
	/**
	 * Every window object is created together with the project instance, so the static
	 * initializer's `new` builds all of them at class load.
	 */
	public GWDFFEN_Principal mWD_FEN_Principal = new GWDFFEN_Principal();

	/**
	 * Only `FEN_Principal` has an accessor. It calls `verifierOuverte` on the stored instance
	 * before returning it, while the other window fields are read directly.
	 */
	public final GWDFFEN_Principal getFEN_Principal()
	{
		mWD_FEN_Principal.verifierOuverte();
		return mWD_FEN_Principal;
	}

	public GWDFFEN_Widget4x1 mWD_FEN_Widget4x1 = new GWDFFEN_Widget4x1();

	public GWDFFEN_Ville_par_defaut mWD_FEN_Ville_par_defaut = new GWDFFEN_Ville_par_defaut();

	public GWDFFEN_Auteur mWD_FEN_Auteur = new GWDFFEN_Auteur();

	public GWDFFEN_Widget4x11_Tablette mWD_FEN_Widget4x11_Tablette = new GWDFFEN_Widget4x11_Tablette();

	/**
	 * This internal window object is created here, but the constructor registers the internal
	 * window only by its name and never passes this instance.
	 */
	public GWDFIFI_MenuGauche mWD_FI_MenuGauche = new GWDFIFI_MenuGauche();

	/**
	 * Constructeur de la classe.<br>
	 * Construit le projet.
	 * 
	 */
	public GWDPMeteo_Burkina_Faso()
	{
		super();

		// Windows are registered by a name string paired with their object. The name on the
		// `Ville_par_défaut` line is spelled with an accent unlike its field, so any lookup must
		// use that exact spelling.
		ajouterFenetre("FEN_Principal",mWD_FEN_Principal);
		ajouterFenetre("FEN_Widget4x1",mWD_FEN_Widget4x1);
		ajouterFenetre("FEN_Ville_par_défaut",mWD_FEN_Ville_par_defaut);
		ajouterFenetre("FEN_Auteur",mWD_FEN_Auteur);
		ajouterFenetre("FEN_Widget4x11_Tablette",mWD_FEN_Widget4x11_Tablette);
		ajouterFenetreInterne("FI_MenuGauche");
	}

	/**
	 * Numero de version.
	 * 
	 */
	public String getVersionApplication()
	{
		return "5.0.3.0";
	}

	/**
	 * Nom de l'application.
	 */
	public String getNomAPK()
	{
		return "Meteo Burkina Faso";
	}

	/**
	 * @return Identifiant de la ressource du nom de l'application
	 */
	public int getIdNomApplication()
	{
		return R.string.app_name;
	}

	/**
	 * Every global starts as the shared `WDVarNonAllouee.ref` and stays that until `initProjet`
	 * replaces it with a typed object. Code reading a global before `initProjet` gets that shared
	 * reference.
	 */
	public static WDObjet vWD_gsIdPubInterstitiel = WDVarNonAllouee.ref ;

	/**
	 * Holds the limit that `initProjet` sets to 2. The click counter declared below starts from
	 * the `WDEntier` it is given there.
	 */
	public static WDObjet vWD_gnLimiteClicPub = WDVarNonAllouee.ref ;

	public static WDObjet vWD_gbResultatChargementPub = WDVarNonAllouee.ref ;

	public static WDObjet vWD_gnCompteurClicPub = WDVarNonAllouee.ref ;

	public static WDObjet vWD_gsLangueChoisie = WDVarNonAllouee.ref ;

	public static WDObjet vWD_gsLangueSelectionner = WDVarNonAllouee.ref ;

	public static WDObjet vWD_gsVilleSelectionner = WDVarNonAllouee.ref ;

	/**
	 * Initialisation des "variables globales"
	 * 
	 */
	public void initProjet()
	{
		/**
		 * Variables globales
		 */
		vWD_gsIdPubInterstitiel = new WDChaineU();
		// The interstitial ad unit identifier lives in a global string, while the banner
		// identifier comes from `getIdentifiantAdMob` instead.
		vWD_gsIdPubInterstitiel.setValeur("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
		// Each global is registered under a name right after creation, so the name string here is
		// what code looking it up by name must match.
		super.ajouterVariableGlobale( "gsIdPubInterstitiel" , vWD_gsIdPubInterstitiel );
		vWD_gnLimiteClicPub = new WDEntier();
		vWD_gnLimiteClicPub.setValeur(2);
		super.ajouterVariableGlobale( "gnLimiteClicPub" , vWD_gnLimiteClicPub );
		vWD_gbResultatChargementPub = new WDBooleen();
		// Registration happens before the simulator check, but the same object is registered, so a
		// later `setValeur` on it is still seen under this name.
		super.ajouterVariableGlobale( "gbResultatChargementPub" , vWD_gbResultatChargementPub );
		// Only in simulator mode is the ad load result forced to true; on a device it keeps
		// whatever value the new `WDBooleen` holds.
		if (WDAPIVM.enModeSimulateur().getBoolean())
		{
			vWD_gbResultatChargementPub.setValeur(true);
		}
		vWD_gnCompteurClicPub = new WDEntier();
		super.ajouterVariableGlobale( "gnCompteurClicPub" , vWD_gnCompteurClicPub );
		vWD_gsLangueChoisie = new WDChaineU();
		// Both the chosen and the selected language begin with the same value, `Francais`.
		vWD_gsLangueChoisie.setValeur( "Francais" );
		super.ajouterVariableGlobale( "gsLangueChoisie" , vWD_gsLangueChoisie );
		vWD_gsLangueSelectionner = new WDChaineU();
		vWD_gsLangueSelectionner.setValeur( "Francais" );
		super.ajouterVariableGlobale( "gsLangueSelectionner" , vWD_gsLangueSelectionner );
		vWD_gsVilleSelectionner = new WDChaineU();
		vWD_gsVilleSelectionner.setValeur( "" );
		super.ajouterVariableGlobale( "gsVilleSelectionner" , vWD_gsVilleSelectionner );

		// Called last, so every global above already holds its typed object when this procedure
		// runs.
		GWDCPCOL_ProceduresGlobales.fWD_telechargementFichierHTMLGlobal();
	}

	/**
	 * Instance du projet courant. 
	 */
	public static GWDPMeteo_Burkina_Faso ms_Project;

	/**
	 * Code de déclaration du projet.
	 */
	static
	{
		// Runs once when the class is first initialized, so `ms_Project` is set before any static
		// method of this class, such as the one `WDLanceur` calls, executes.
		ms_Project = new GWDPMeteo_Burkina_Faso();

		ms_Project.setLangueProjet( new int[] { 1 } , new int[] { 0 } , 1, false);

		// Names the two procedure collections. Only the second one gets an `init()` call, in
		// `initCollections`.
		ms_Project.setNomCollectionProcedure( new String[] {"GWDCPCOL_ProceduresGlobales","GWDCPCOL_PubInterstitielV6"} );
	}

	/**
	 * Package-private. The only caller shown is `WDLanceur.init`, which reaches `ms_Project` after
	 * the static initializer has assigned it.
	 */
	static void GWDPMeteo_Burkina_Faso_InitProjet$3231c38a()
	{
		// Passes a project name and a description, with `null` as the third argument.
		ms_Project.initialiserProjet( "Meteo Burkina-Faso" , "Application Android", null);
	}
	/**
	 * @return Identifiant AdMob
	 */
	public String getIdentifiantAdMob()
	{
		return "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID";
	}
	/**
	 * Startup entry used by the runtime. `init()` prepares the project and `run()` launches it,
	 * both on the same static `ms_Project`.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		/**
		 * @inheritDoc
		 */
		@Override
		public void init()
		{
			GWDPMeteo_Burkina_Faso.GWDPMeteo_Burkina_Faso_InitProjet$3231c38a();
		}

		/**
		 * @inheritDoc
		 */
		@Override
		public void run()
		{
			// Launches the instance that `init()` prepared, so the two calls share state through
			// `ms_Project`.
			GWDPMeteo_Burkina_Faso.ms_Project.lancerProjet();
		}
	}
	/**
	 * @return Appliquer le thème "Material Design"
	 */
	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}
	/**
	 * @return Package racine
	 */
	public String getPackageRacine()
	{
		return "com.PaulMartin.meteo_Burkina_faso";
	}
	/**
	 * @return Adresse Email
	 */
	public String getAdresseEmail()
	{
		return "contact@meteo-app.example";
	}
	/**
	 * @return Ignorer l'erreur de certificat HTTPS
	 */
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		// Returning false means HTTPS certificate errors are not ignored.
		return false;
	}
	/**
	 * @return Unité d'affichage logique
	 */
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	/**
	 * @inheritDoc
	 */
	@Override
	public boolean isModeAnsi()
	{
		return false;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public boolean isAffectationTableauParCopie()
	{
		// Returns true, and the flag is exposed through an override of the base class.
		return true;
	}
	/**
	 * @return Identifiant de l'icône de l'application
	 */
	public int getIdIconeApplication()
	{
		// The icon comes from the generated `R` class, like the application name ID in
		// `getIdNomApplication`.
		return R.drawable.i_c_o_n_e________0;
	}
	/**
	 * Each call pairs a source image path with a drawable resource ID, passing an empty third
	 * argument. Text after `?` is part of the path string, so the two `ESHOP_BTN_STD` entries that
	 * differ only after `?` are separate entries with separate drawables.
	 */
	protected void declarerRessources()
	{
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\WINDSSW20METRIC.GIF" , R.drawable.windssw20metric_28, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\80 ARCHITEK0100.PNG?_3NP_9_9_30_30" , R.drawable.a0_architek0100_27_np3_9_9_30_30, "" );
		super.ajouterFichierAssocie( "C:\\Mes Projets Mobile\\TRAITER\\PAUL MARTIN\\METEO\\Météo Burkina-faso\\ESHOP_BTN_STD.PNG?E5_A1A6A1A6A1_3NP_9_8_32_23" , R.drawable.eshop_btn_std_26_np3_9_8_32_23_selector_anim, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO MALI\\ACTIVANDROID 5_BTN_STD.PNG?E5_3NP_8_8_10_10" , R.drawable.activandroid_5_btn_std_25_np3_8_8_10_10_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\PAYS-BAS.PNG?E5" , R.drawable.pays_bas_24_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\METEO.PNG" , R.drawable.meteo_23, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\MENU1.PNG" , R.drawable.menu1_22, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\JAPON.PNG?E5" , R.drawable.japon_21_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\FRANCE.PNG?E5" , R.drawable.france_20_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\ESPAGNE.PNG?E5" , R.drawable.espagne_19_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\CHINE.PNG?E5" , R.drawable.chine_18_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\ANGLAIS.PNG?E5" , R.drawable.anglais_17_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\ALLEMAND.PNG?E5" , R.drawable.allemand_16_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\ACTIVANDROID 5_COMBO.PNG?E5_3NP_36_1_46_8" , R.drawable.activandroid_5_combo_15_np3_36_1_46_8_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO MALI\\ESHOP_BTN_STD.PNG?E5_A1A6A1A6A1_3NP_8_8_10_10" , R.drawable.eshop_btn_std_14_np3_8_8_10_10_selector_anim, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO MALI\\ESHOP_BTN_STD.PNG?E5_A1A6A1A6A1_3NP_8_8_12_10" , R.drawable.eshop_btn_std_14_np3_8_8_12_10_selector_anim, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\ANDROID.PNG?E5" , R.drawable.android_13_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\TWITTER.JPG" , R.drawable.twitter_12, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\SHARE.PNG" , R.drawable.share_11, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\MENU.PNG?E5" , R.drawable.menu_10_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\MAIL.PNG" , R.drawable.mail_9, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\GPLUS.PNG" , R.drawable.gplus_8, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\GOOGLE.PNG" , R.drawable.google_7, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\FERMER.PNG?E5" , R.drawable.fermer_6_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\FACEBOOK-LOGO.JPG" , R.drawable.facebook_logo_5, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\AUTOR.PNG?E5" , R.drawable.autor_4_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\AIDE.PNG?E5" , R.drawable.aide_3_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\TRAITER\\PAUL MARTIN\\METEO\\MÉTÉO BURKINA-FASO\\ACTUA.PNG" , R.drawable.actua_2, "" );
	}
	public void initCollections()
	{
		// Only the interstitial collection is initialized here, and `GWDCPCOL_ProceduresGlobales`
		// gets no call from this method.
		GWDCPCOL_PubInterstitielV6.init();
	}
}
