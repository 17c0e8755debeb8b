package fr.pcsoft.wdjava.core.error;

/**
 * Base des erreurs du runtime : un message principal, suivi du détail de débogage s'il y en a un.
 */
public abstract class BaseError extends RuntimeException
{
	protected BaseError(String message)
	{
		super(message);
	}

	protected BaseError(String message, String messageSecondaire)
	{
		// A null or empty detail keeps the message alone; "A" with "B" gives "A\nB".
		super(messageSecondaire == null || messageSecondaire.isEmpty() ? message : message + "\n" + messageSecondaire);
	}

	public int getCode()
	{
		// Zero unless a subclass overrides it.
		return 0;
	}
}
