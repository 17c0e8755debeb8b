package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.thread.ThreadHost;

/**
 * Traitement des événements reçus par un thread secondaire.
 */
public class WDContexte
{
	// 3000 : arrêt demandé (fermeture de la fenêtre ou du projet) ; le thread est interrompu.
	public boolean traiterEvenement(int evenement, ThreadHost thread)
	{
		if (evenement == 3000)
		{
			((Thread) thread).interrupt();
			return true;
		}
		// Any other event is left to the caller.
		return false;
	}
}
