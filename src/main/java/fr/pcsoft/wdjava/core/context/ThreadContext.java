/*
 * Keeps one lazily created context object per class for a secondary thread. getContexte builds the
 * instance on first request and returns the same one afterwards, and release drops them all so the
 * next request builds fresh ones. Both methods lock on this object.
 */
package fr.pcsoft.wdjava.core.context;

import java.util.HashMap;
import java.util.Map;

/**
 * Contextes propres à un thread secondaire, créés à la demande par classe.
 */
public final class ThreadContext
{
	private final Map<Class<?>, Object> m_contextes = new HashMap<Class<?>, Object>();

	public synchronized <T> T getContexte(Class<T> classe)
	{
		Object contexte = m_contextes.get(classe);
		if (contexte == null)
		{
			try
			{
				// The class needs an accessible no-argument constructor. If creation fails,
				// nothing is stored, so the next call tries again.
				contexte = classe.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				// Reflection failures come back unchecked, with the original exception as the
				// cause.
				throw new IllegalStateException(e);
			}
			m_contextes.put(classe, contexte);
		}
		return classe.cast(contexte);
	}

	public synchronized void release()
	{
		m_contextes.clear();
	}
}
