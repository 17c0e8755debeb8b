package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.io.File;
import java.io.IOException;

/**
 * Fichiers temporaires de l'application.
 */
public final class TempFiles
{
	// Dans le répertoire cache de l'application ; un préfixe trop court est complété.
	public static File createTempFile(String prefixe, String suffixe) throws IOException
	{
		// createTempFile needs a prefix of at least three characters: "a" becomes "awdtmp". A null
		// suffix gives ".tmp".
		return File.createTempFile(prefixe + "wdtmp", suffixe, WDAppManager.getContext().getCacheDir());
	}
}
