/*
 * A project object holding the properties of a notification. setProp fills them, and its string
 * value is the message. construire turns them into an ongoing Android notification that
 * ServiceLocal displays. A tap comes back through the service to clic, which runs the project
 * procedure and can bring the application to the front.
 */
package fr.pcsoft.wdjava.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.service.ServiceLocal;

/**
 * Notification : titre, texte déroulant, message, procédure appelée au clic, vibration, activation de l'application au clic.
 */
public class WDNotification extends WDObjet
{
	/**
	 * Every notification built here uses this one channel.
	 */
	private static final String CANAL = "wdjava";

	private String m_sTitre = "";
	private String m_sTexteDeroulant = "";
	private String m_sMessage = "";
	private String m_sActionClic = "";
	private boolean m_bVibration = false;
	private boolean m_bActiveApplication = false;

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		// Properties not listed here are ignored.
		switch (propriete)
		{
			case PROP_TITRE:
				m_sTitre = valeur.getString();
				break;
			case PROP_TEXTEDEROULANT:
				m_sTexteDeroulant = valeur.getString();
				break;
			case PROP_MESSAGE:
				m_sMessage = valeur.getString();
				break;
			case PROP_ACTIONCLIC:
				m_sActionClic = valeur.getString();
				break;
			case PROP_VIBRATION:
				m_bVibration = valeur.getBoolean();
				break;
			case PROP_ACTIVEAPPLICATION:
				m_bActiveApplication = valeur.getBoolean();
				break;
		}
	}

	@Override
	public String getString()
	{
		return m_sMessage;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_sMessage = valeur.getString();
	}

	// Le clic passe par le service local, qui appelle clic().
	public Notification construire(Context contexte)
	{
		Notification.Builder builder;
		// Android 8 and later need a channel, so it is created or updated on every build, with the
		// title as its name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			NotificationChannel canal = new NotificationChannel(CANAL, m_sTitre, NotificationManager.IMPORTANCE_DEFAULT);
			canal.enableVibration(m_bVibration);
			((NotificationManager) contexte.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(canal);
			builder = new Notification.Builder(contexte, CANAL);
		}
		else
		{
			builder = new Notification.Builder(contexte);
		}
		// Ongoing, so the user cannot swipe it away. It uses the application icon, and a tap sends
		// the click action to ServiceLocal. Request code 0 with FLAG_UPDATE_CURRENT reuses a
		// single pending intent.
		builder.setContentTitle(m_sTitre).setTicker(m_sTexteDeroulant).setContentText(m_sMessage).setOngoing(true)
			.setSmallIcon(contexte.getApplicationInfo().icon)
			.setContentIntent(PendingIntent.getService(contexte, 0, new Intent(contexte, ServiceLocal.class).setAction(ServiceLocal.ACTION_CLIC_NOTIFICATION), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		if (m_bVibration)
		{
			// Pattern: no delay, then 300 ms of vibration.
			builder.setVibrate(new long[] { 0L, 300L });
		}
		return builder.build();
	}

	// Appelle la procédure ActionClic avec la notification, puis ramène l'application au premier plan si demandé.
	public void clic(Context contexte)
	{
		// An empty name means no procedure is called.
		if (!m_sActionClic.isEmpty())
		{
			// The procedure receives this notification as its argument.
			WDProjet.getInstance().getProcedure(m_sActionClic).executer(this);
		}
		if (m_bActiveApplication)
		{
			// This is null when the package has no launcher activity.
			Intent lancement = contexte.getPackageManager().getLaunchIntentForPackage(contexte.getPackageName());
			if (lancement != null)
			{
				// NEW_TASK is needed to start an activity from a service. REORDER_TO_FRONT brings
				// an existing instance forward instead of creating another.
				contexte.startActivity(lancement.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			}
		}
	}
}
