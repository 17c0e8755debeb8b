package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Fonctions sur les fichiers ; un nom relatif désigne un fichier du répertoire des fichiers de l'application.
 */
public final class WDAPIFichier
{
	/**
	 * Absolute names are used as given. Relative names resolve under getFilesDir().
	 */
	public static File getFichier(String nom)
	{
		File fichier = new File(nom);
		return fichier.isAbsolute() ? fichier : new File(WDAppManager.getContext().getFilesDir(), nom);
	}

	public static WDObjet fFichierExiste(String nom)
	{
		// False for a directory as well as for a missing file.
		return new WDBooleen(getFichier(nom).isFile());
	}

	// Texte UTF-8 ; chaîne vide si le fichier ne peut pas être lu.
	public static WDObjet fChargeTexte(String nom)
	{
		// A missing or unreadable file gives an empty buffer, so the text is the empty string,
		// with no error.
		return new WDChaineU(new String(((WDBuffer) fChargeBuffer(nom)).getBytes(), StandardCharsets.UTF_8));
	}

	public static WDObjet fChargeBuffer(String nom)
	{
		try
		{
			return new WDBuffer(Files.readAllBytes(getFichier(nom).toPath()));
		}
		catch (IOException e)
		{
			// Any read failure is reported as empty content, the same as an empty file.
			return new WDBuffer(new byte[0]);
		}
	}

	// Un buffer est écrit tel quel, un texte en UTF-8.
	public static WDObjet fSauveTexte(String nom, WDObjet contenu)
	{
		byte[] octets = contenu instanceof WDBuffer ? ((WDBuffer) contenu).getBytes() : contenu.getString().getBytes(StandardCharsets.UTF_8);
		try
		{
			// Creates the file or truncates it. A missing parent directory raises IOException,
			// which is returned as false.
			Files.write(getFichier(nom).toPath(), octets);
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return new WDBooleen(false);
		}
	}
}
