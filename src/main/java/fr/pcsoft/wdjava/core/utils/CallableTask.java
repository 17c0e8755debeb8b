package fr.pcsoft.wdjava.core.utils;

/**
 * Tâche exécutable sur un autre thread : run() calcule le résultat puis réveille l'appelant qui attend sur la tâche.
 */
public abstract class CallableTask<T> implements Runnable
{
	private T m_resultat = null;
	private Exception m_erreur = null;

	public abstract T call() throws Exception;

	@Override
	public final void run()
	{
		try
		{
			m_resultat = call();
		}
		catch (Exception e)
		{
			// Kept so getResult rethrows it in the waiting thread instead of it escaping run().
			m_erreur = e;
		}
		synchronized (this)
		{
			// notifyAll needs the monitor of this, hence the synchronized block.
			notifyAll();
		}
	}

	public T getResult() throws Exception
	{
		// Before run() ends both fields are still null, so this returns null.
		if (m_erreur != null)
		{
			throw m_erreur;
		}
		return m_resultat;
	}
}
