package fr.pcsoft.wdjava.core.erreur;

/**
 * Erreur du runtime levée vers le code du projet.
 */
public class WDException extends RuntimeException
{
	/**
	 * Unchecked, so it propagates up to project code without throws clauses.
	 */
	public WDException(String message)
	{
		super(message);
	}
}
