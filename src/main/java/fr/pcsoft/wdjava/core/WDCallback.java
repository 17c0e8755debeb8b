package fr.pcsoft.wdjava.core;

/**
 * Appel différé d'une procédure (thread, thread principal).
 */
public class WDCallback
{
	/** Objet (fenêtre) qui possède la procédure, null pour une procédure globale. */
	public Object owner = null;

	private Procedure m_procedure;

	private WDCallback(Procedure procedure)
	{
		m_procedure = procedure;
	}

	public static WDCallback create(Procedure procedure, int nbParametres)
	{
		return new WDCallback(procedure);
	}

	public static WDCallback createForMainThread(Procedure procedure, int nbParametres)
	{
		return new WDCallback(procedure);
	}

	public static WDObjet call(Procedure procedure, WDObjet... parametres)
	{
		return new WDCallback(procedure).execute(parametres);
	}

	public WDObjet execute(WDObjet[] parametres)
	{
		// A null parameter array is passed as an empty one. After release the call does nothing
		// and returns null.
		return m_procedure != null ? m_procedure.executer(parametres != null ? parametres : new WDObjet[0]) : null;
	}

	public void release()
	{
		// Drops the references so the procedure and its owner can be collected.
		m_procedure = null;
		owner = null;
	}
}
