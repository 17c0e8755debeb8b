/*
 * Android service that runs the project's threads and keeps a persistent thread's notification in
 * the foreground. onCreate and onDestroy set and clear the static instance.
 * setNotificationPersistante either updates the notification of the running service or starts the
 * service. onStartCommand then reads the stored notification to go to the foreground, or forwards
 * a tap on it to clic().
 */
package fr.pcsoft.wdjava.core.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.thread.ManagedThread;

/**
 * Service qui héberge les threads du projet ; au premier plan avec la notification d'un thread persistant.
 */
public class ServiceLocal extends Service
{
	public static final String ACTION_CLIC_NOTIFICATION = "fr.pcsoft.wdjava.CLIC_NOTIFICATION";
	private static final int ID_NOTIFICATION = 1;

	private static ServiceLocal ms_instance = null;
	private static WDNotification ms_notification = null;

	public static ServiceLocal getInstance()
	{
		return ms_instance;
	}

	// Affiche la notification du thread persistant : démarre le service au premier plan, ou met la notification à jour.
	public static synchronized void setNotificationPersistante(WDNotification notification)
	{
		// Stored first so that onStartCommand of a service started just below finds it.
		ms_notification = notification;
		Context contexte = WDAppManager.getContext();
		if (ms_instance != null)
		{
			((NotificationManager) contexte.getSystemService(Context.NOTIFICATION_SERVICE)).notify(ID_NOTIFICATION, notification.construire(ms_instance));
		}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// From API 26, a service started this way must call startForeground soon;
			// onStartCommand does this.
			contexte.startForegroundService(new Intent(contexte, ServiceLocal.class));
		}
		else
		{
			contexte.startService(new Intent(contexte, ServiceLocal.class));
		}
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		ms_instance = this;
	}

	@Override
	public int onStartCommand(Intent intent, int options, int idDemarrage)
	{
		WDNotification notification = ms_notification;
		if (notification != null)
		{
			// A tap arrives as a start intent with this action.
			if (intent != null && ACTION_CLIC_NOTIFICATION.equals(intent.getAction()))
			{
				notification.clic(this);
			}
			else
			{
				startForeground(ID_NOTIFICATION, notification.construire(this));
			}
		}
		// START_STICKY lets the system restart the service with a null intent, which is why the
		// intent is checked for null.
		return START_STICKY;
	}

	public void startThread(ManagedThread thread)
	{
		thread.launch();
	}

	public void stop()
	{
		// Cleared so that a later onStartCommand does not go back to the foreground.
		ms_notification = null;
		stopForeground(true);
		stopSelf();
	}

	@Override
	public void onDestroy()
	{
		ms_instance = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
