/*
 * Opens input streams from a URL or a file path, and closes streams while ignoring errors.
 */
package fr.pcsoft.wdjava.core.utils;

import android.content.Context;

import fr.pcsoft.wdjava.file.FileException;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Ouverture et fermeture de flux.
 */
public final class StreamUtils
{
	// Un chemin qui contient "://" est une URL, sinon un fichier.
	public static InputStream openInputStream(String cheminOuUrl, Context contexte) throws FileException
	{
		try
		{
			return cheminOuUrl.contains("://") ? new URL(cheminOuUrl).openStream() : new FileInputStream(cheminOuUrl);
		}
		catch (IOException e)
		{
			// Any IOException, including a malformed URL or a missing file, is reported as a
			// FileException whose message is the path.
			throw new FileException(cheminOuUrl, e);
		}
	}

	public static void closeQuietly(Closeable flux)
	{
		// Null streams are accepted, and close errors are swallowed.
		if (flux != null)
		{
			try
			{
				flux.close();
			}
			catch (IOException e)
			{
			}
		}
	}
}
