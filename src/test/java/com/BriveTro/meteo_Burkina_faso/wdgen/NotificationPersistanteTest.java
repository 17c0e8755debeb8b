/*
 * Covers the persistent notification. Calling the global procedure starts a thread named
 * BouclePersistant and requests a start of ServiceLocal, which Robolectric only records. Each test
 * therefore builds the service from the recorded intent to reach its foreground notification. The
 * first test checks the content, checks that a second call reuses the thread and reposts
 * notification 1, and checks that ending the project stops the thread. The second test checks the
 * handler's parameter check and that the click intent brings the launcher back.
 */
package com.BriveTro.meteo_Burkina_faso.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.core.Procedure;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.service.ServiceLocal;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.notification.WDNotification;

// Notification persistante et son thread, puis le clic sur la notification.
@RunWith(RobolectricTestRunner.class)
public class NotificationPersistanteTest
{
	@Test
	public void leThreadPersistantGardeSaNotificationAuPremierPlan() throws Exception
	{
		GWDCPCOL_ProceduresGlobales.fWD_fonctionNotificationPersistante();
		// threadEtat is read right after the call; the final step waits for it to become -1.
		assertEquals(0, WDAPIThread.threadEtat("BouclePersistant").getInt());
		Intent demarrage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// Robolectric does not run started services on its own: create, then startCommand with
		// start id 1, brings up the foreground notification.
		ServiceController<ServiceLocal> service = Robolectric.buildService(ServiceLocal.class, demarrage).create().startCommand(0, 1);

		Notification notification = shadowOf(service.get()).getLastForegroundNotification();
		assertEquals("Météo Burkina Faso", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Prévisions sur 5 jours toutes les villes", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Météo Burkina Faso: Prévisions Météo sur Cinq(5) jours pour toutes les villes", notification.tickerText.toString());
		assertNotNull(notification.vibrate);

		// Un second appel ne crée pas d'autre thread et met la notification à jour.
		NotificationManager gestionnaire = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		GWDCPCOL_ProceduresGlobales.fWD_fonctionNotificationPersistante();
		// Counting live threads by name shows that the second call did not start another one.
		assertEquals(1, Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("BouclePersistant")).count());
		// Notification 1 in the manager must be a new object, showing that the second call
		// reposted it.
		Notification miseAJour = shadowOf(gestionnaire).getNotification(1);
		assertNotSame(notification, miseAJour);
		assertEquals("Météo Burkina Faso", miseAJour.extras.getString(Notification.EXTRA_TITLE));

		// Le thread s'arrête à la fermeture du projet.
		service.destroy();
		// Destroying the service and calling checkFinApplication ends the project; attendre then
		// polls until the thread state is -1.
		GWDPMeteo_Burkina_Faso.ms_Project.checkFinApplication(null);
		Outils.attendre(() -> WDAPIThread.threadEtat("BouclePersistant").getInt() == -1);
	}

	// Le clic appelle l'ActionClic avec la notification puis ramène l'application au premier plan.
	@Test
	public void leClicAppelleLaProcedureEtActiveLApplication() throws Exception
	{
		WDNotification notification = new WDNotification();
		Procedure gestion = GWDPMeteo_Burkina_Faso.ms_Project.getProcedure("COL_ProcéduresGlobales.GestionNotificationThreadPersistant");
		// The handler returns false for a WDNotification and throws WDException for a string.
		assertFalse(gestion.executer(notification).getBoolean());
		assertThrows(WDException.class, () -> gestion.executer(new WDChaineU("autre classe")));

		GWDCPCOL_ProceduresGlobales.fWD_fonctionNotificationPersistante();
		ServiceController<ServiceLocal> service = Robolectric.buildService(ServiceLocal.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
		// The notification's content intent is replayed into the same service as start id 2, as a
		// tap would deliver it.
		Intent clic = shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent).getSavedIntent();
		service.withIntent(clic).startCommand(0, 2);

		Intent activation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GWDPMeteo_Burkina_Faso.WDLanceur.class.getName(), activation.getComponent().getClassName());
		service.destroy();
		// Ends the project as the first test does, so the thread does not carry over into other
		// tests.
		GWDPMeteo_Burkina_Faso.ms_Project.checkFinApplication(null);
	}
}
