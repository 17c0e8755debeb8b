package fr.pcsoft.wdjava.file;

/**
 * Erreur d'accès à un fichier.
 */
public class FileException extends Exception
{
	public FileException(String fichier, Throwable cause)
	{
		// The message is the file path or URL; cause keeps the original error.
		super(fichier, cause);
	}
}
