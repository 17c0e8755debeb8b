package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.Logger;

/**
 * Gestion des erreurs du runtime.
 */
public final class WDErreurManager
{
	// Erreur fatale : interrompt le traitement en cours ; le message nomme la procédure en cours.
	public static void raiseError(String message)
	{
		// Example: "Fichier absent" inside procedure Init becomes "Fichier absent (Init)".
		String procedure = WDAppelContexte.getContexte().getProcedureEnCours();
		// Always throws; WDException is unchecked, so callers need not declare it.
		throw new WDException(procedure.isEmpty() ? message : message + " (" + procedure + ")");
	}

	// Erreur non fatale : elle est tracée et le traitement continue.
	public static void reportError(String message)
	{
		Logger.log(message);
	}

	public static void handleError(Throwable erreur)
	{
		// A throwable without a message is logged as "null", still with its stack trace.
		Logger.error(erreur.getMessage(), erreur);
	}
}
