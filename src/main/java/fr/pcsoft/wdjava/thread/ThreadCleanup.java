package fr.pcsoft.wdjava.thread;

/**
 * Traitement exécuté à la fin d'un thread secondaire.
 */
public interface ThreadCleanup
{
	void onThreadEnd();
}
