/*
 * Fetches a three-day forecast page for a saved default city into Meteo.txt, and keeps a
 * background thread running behind a persistent notification. The download reads the city from
 * VilleParDefaut.txt, or uses Ouagadougou, then requests the page and saves the response.
 * FonctionNotificationPersistante builds the notification, starts the endless BouclePersistant
 * thread when it is absent and attaches the notification to that thread. Clicking the notification
 * calls GestionNotificationThreadPersistant by name.
 */
package com.BriveTro.meteo_Burkina_faso.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.notification.WDNotification;

class GWDCPCOL_ProceduresGlobales extends WDCollProcAndroid  
{
	public static void fWD_telechargementFichierHTMLGlobal()
	{
		initExecProcGlobale("TelechargementFichierHTMLGlobal");
		try
		{




  WDObjet vWD_Ville=new WDChaineU();


  WDObjet vWD_VilleLue = new WDChaineU();
				// When VilleParDefaut.txt is missing, Ouagadougou is used, and the city is written
				// back either way so the file exists on the next run.
				if (WDAPIFichier.fFichierExiste("VilleParDefaut.txt").getBoolean())
				{vWD_VilleLue.setValeur(WDAPIFichier.fChargeTexte("VilleParDefaut.txt"));}
				else 
				{vWD_VilleLue.setValeur(new WDChaineU("Ouagadougou"));}
				vWD_Ville.setValeur(vWD_VilleLue);
				WDAPIFichier.fSauveTexte("VilleParDefaut.txt",vWD_Ville);

 
 
  // The city is appended to the URL as read; HTTPRequete percent-encodes its spaces and accents.
  if (WDAPIHttp.HTTPRequete( (new WDChaineU("https://fr.weather-forecast.com/locations/") .opPlus(vWD_Ville) .opPlus("/forecasts/latest/threedayfree")).getString()).opEgal(false))
				{

 
  // In widget mode a failed request shows no dialog, and Meteo.txt keeps its previous content.
  if (WDAPIVM.enModeWidget().opEgal(false))
					{WDAPIDialogue.info("Connexion Internet indisponible pour la mise à jour");}}
				else 
				{
					// Only a successful request overwrites Meteo.txt with the response body.
					WDAPIFichier.fSauveTexte("Meteo.txt",WDAPIHttp.HTTPDonneResultat());
				}

	  
	
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_bouclePersistant()
	{
		initExecProcGlobale("BouclePersistant");
		try
		{
			// The loop never ends, which keeps the thread alive so threadPersistant can hold the
			// notification.
			while (true)
			{
				WDAPIThread.threadPause(1);
			}

	  
	
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_fonctionNotificationPersistante()
	{
		initExecProcGlobale("FonctionNotificationPersistante");
		try
		{
			WDVarNonAllouee 
				vWDVAR_Message = WDVarNonAllouee.ref;



	  WDObjet vWD_Notification = new WDInstance(new WDNotification());
				vWD_Notification.setProp(EWDPropriete.PROP_TITRE,"Météo Burkina Faso");
				vWD_Notification.setProp(EWDPropriete.PROP_TEXTEDEROULANT,"Météo Burkina Faso: Prévisions Météo sur Cinq(5) jours pour toutes les villes");
				vWD_Notification.setProp(EWDPropriete.PROP_MESSAGE,"Prévisions sur 5 jours toutes les villes");
				// The click action names a procedure by string, so renaming that procedure breaks
				// the notification click.
				vWD_Notification.setProp(EWDPropriete.PROP_ACTIONCLIC,new WDChaineU("COL_ProcéduresGlobales.GestionNotificationThreadPersistant"));

				vWD_Notification.setProp(EWDPropriete.PROP_VIBRATION,true);
				vWD_Notification.setProp(EWDPropriete.PROP_ACTIVEAPPLICATION,true);

				// Start the looping thread only if it does not exist yet
				if (WDAPIThread.threadEtat("BouclePersistant").opEgal(-1))
				{
					WDAPIThread.threadExecute("BouclePersistant",2,new WDChaineU("COL_ProcéduresGlobales.BouclePersistant"));
					WDAPIThread.threadPersistant("BouclePersistant",vWD_Notification);
				}
				else 
				{
					// Both branches attach the notification, so a repeated call reuses the running
					// thread instead of starting a second one.
					WDAPIThread.threadPersistant("BouclePersistant",vWD_Notification);
				}

				
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static WDObjet fWD_gestionNotificationThreadPersistant(WDObjet pWD_notification)
	{
		initExecProcGlobale("GestionNotificationThreadPersistant");
		try
		{
			// The argument is checked as a WDNotification before the handler returns false.
			WDParametre.traiterParametreClasse(pWD_notification,1,false,WDNotification.class,111);

			return((new WDBooleen(false))); 
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}
}
