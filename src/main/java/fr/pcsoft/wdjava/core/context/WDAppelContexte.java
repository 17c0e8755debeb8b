package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.ui.UiElement;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Contexte d'appel d'un thread : la pile des procédures en cours d'exécution.
 */
public final class WDAppelContexte
{
	/**
	 * One call stack per thread, created on first use by that thread.
	 */
	private static final ThreadLocal<WDAppelContexte> ms_contexte = ThreadLocal.withInitial(WDAppelContexte::new);

	private final Deque<String> m_procedures = new ArrayDeque<String>();

	public static WDAppelContexte getContexte()
	{
		return ms_contexte.get();
	}

	public void debutProcedure(String nom)
	{
		// Must be paired with finProcedure, or errors keep naming a procedure that has ended.
		m_procedures.push(nom);
	}

	public void finProcedure()
	{
		// poll, unlike pop, does nothing on an empty stack, so an unmatched end is ignored.
		m_procedures.poll();
	}

	// Procédure en cours, chaîne vide hors de toute procédure.
	public String getProcedureEnCours()
	{
		String nom = m_procedures.peek();
		return nom != null ? nom : "";
	}

	// Aucun indicateur d'appel n'est positionné par ce runtime.
	public boolean hasFlag(int indicateur, UiElement element)
	{
		return false;
	}
}
