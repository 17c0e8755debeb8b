package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.EcouteurProjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.service.ServiceLocal;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.thread.ManagedThread;
import fr.pcsoft.wdjava.thread.ThreadCleanup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Fonctions sur les threads secondaires, désignés par leur nom.
 */
public final class WDAPIThread
{
	/**
	 * A plain HashMap, so every access is made under its own lock.
	 */
	private static final Map<String, ManagedThread> ms_threads = new HashMap<String, ManagedThread>();

	// Les threads s'arrêtent à la fermeture du projet.
	static
	{
		// Runs when the class loads, so a WDProjet instance must already exist by then.
		WDProjet.getInstance().ajouterEcouteurProjet(new EcouteurProjet() {
			public void onLowMemory()
			{
			}

			public void onCharsetChanged(String charset)
			{
			}

			public void onChangementTitre(String titre)
			{
			}

			public void onFermetureProjet()
			{
				// Holding the lock while iterating keeps the cleanups, which take the same lock,
				// from removing entries during the loop.
				synchronized (ms_threads)
				{
					for (ManagedThread thread : ms_threads.values())
					{
						thread.processEvent(3000);
					}
				}
			}
		});
	}

	// Pause en centièmes de seconde ; un thread interrompu s'arrête.
	public static void threadPause(int centiemes)
	{
		try
		{
			// The long multiplication avoids int overflow: 150 hundredths give 1500 ms. A negative
			// value makes sleep throw IllegalArgumentException.
			Thread.sleep(centiemes * 10L);
		}
		catch (InterruptedException e)
		{
			// Turns the interruption into an error that ends the calling thread instead of
			// returning.
			throw new ThreadDeath();
		}
	}

	// -1 quand aucun thread ne porte ce nom, sinon l'état du thread.
	public static WDObjet threadEtat(String nom)
	{
		ManagedThread thread = getThread(nom);
		return new WDEntier(thread != null ? thread.getStatus() : -1);
	}

	// Lance la procédure désignée par son nom complet ("COL_<collection>.<Procédure>") dans un nouveau thread.
	public static void threadExecute(String nom, int options, WDObjet procedure)
	{
		// The procedure is resolved here, before the thread exists, so an unknown name fails in
		// the caller.
		WDCallback callback = WDCallback.create(WDProjet.getInstance().getProcedure(procedure.getString()), 0);
		ManagedThread thread = new ManagedThread(nom) {
			@Override
			protected void execute()
			{
				callback.execute(null);
			}
		};
		thread.cleanups = new ArrayList<ThreadCleanup>();
		thread.cleanups.add(() -> {
			synchronized (ms_threads)
			{
				// The two-argument remove only removes the entry while it still maps to this
				// thread, so a newer thread with the same name is kept.
				ms_threads.remove(nom, thread);
			}
		});
		synchronized (ms_threads)
		{
			if (ms_threads.containsKey(nom))
			{
				WDErreurManager.raiseError(Messages.getMessage("Le thread %1 existe déjà.", nom));
			}
			// Registered before launch, so threadEtat sees the thread as soon as threadExecute
			// returns.
			ms_threads.put(nom, thread);
		}
		thread.launch();
	}

	// Garde le thread dans le service local au premier plan avec la notification ; si c'est déjà le cas, met la notification à jour.
	public static void threadPersistant(String nom, WDObjet notification)
	{
		// The name must belong to a thread that threadExecute registered and that is still
		// running.
		if (getThread(nom) == null)
		{
			WDErreurManager.raiseError(Messages.getMessage("Le thread %1 n'existe pas.", nom));
		}
		ServiceLocal.setNotificationPersistante(notification.checkType(WDNotification.class));
	}

	private static ManagedThread getThread(String nom)
	{
		synchronized (ms_threads)
		{
			return ms_threads.get(nom);
		}
	}
}
