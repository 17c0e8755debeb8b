/*
 * Sends HTTP GET requests and keeps the response body per thread, either in memory for
 * HTTPDonneResultat or in a file named beforehand with HTTPDestination. Both stores are
 * ThreadLocal, so the order HTTPDestination, HTTPRequete, HTTPDonneResultat only holds within one
 * thread. getURL percent-encodes the address and can redirect it to a base address read from a
 * system property.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;

/**
 * Requêtes HTTP. La propriété système {@value #PROPRIETE_ADRESSE} (par exemple "http://127.0.0.1:8080")
 * remplace le protocole, le serveur et le port de chaque requête.
 */
public final class WDAPIHttp
{
	public static final String PROPRIETE_ADRESSE = "wdjava.http.adresse";

	/**
	 * Starts empty, so HTTPDonneResultat before any request returns an empty buffer.
	 */
	private static final ThreadLocal<byte[]> ms_resultat = ThreadLocal.withInitial(() -> new byte[0]);
	private static final ThreadLocal<String> ms_destination = new ThreadLocal<String>();

	// GET : vrai pour une réponse 2xx. Après HTTPDestination, le corps va dans ce fichier.
	public static WDObjet HTTPRequete(String url)
	{
		String destination = ms_destination.get();
		// The destination is used by this single request and is removed before connecting, so it
		// is gone even when the request fails.
		ms_destination.remove();
		// Clearing first means a failed request leaves an empty result, not the previous body.
		ms_resultat.set(new byte[0]);
		try
		{
			HttpURLConnection connexion = (HttpURLConnection) new URL(getURL(url)).openConnection();
			connexion.setConnectTimeout(15000);
			connexion.setReadTimeout(30000);
			try
			{
				// Integer division keeps the hundreds digit: 200 and 204 pass, while 304 or 404
				// return false without reading the body.
				if (connexion.getResponseCode() / 100 != 2)
				{
					return new WDBooleen(false);
				}
				byte[] corps = lire(connexion.getInputStream());
				if (destination != null)
				{
					// With a destination the in-memory result stays empty; a write failure makes
					// the request return false.
					Files.write(WDAPIFichier.getFichier(destination).toPath(), corps);
				}
				else
				{
					ms_resultat.set(corps);
				}
				return new WDBooleen(true);
			}
			finally
			{
				// Runs on success, on the early non-2xx return and on exceptions alike.
				connexion.disconnect();
			}
		}
		catch (IOException | URISyntaxException e)
		{
			return new WDBooleen(false);
		}
	}

	public static WDObjet HTTPDonneResultat()
	{
		return new WDBuffer(ms_resultat.get());
	}

	public static void HTTPDestination(String fichier)
	{
		ms_destination.set(fichier);
	}

	// Encode les espaces et les lettres accentuées ; applique l'adresse de base configurée.
	static String getURL(String url) throws IOException, URISyntaxException
	{
		URL source = new URL(url);
		// The multi-argument URI constructor quotes characters such as spaces, and toASCIIString
		// percent-encodes accented letters in UTF-8, e.g. "/a b" becomes "/a%20b".
		String encodee = new URI(source.getProtocol(), source.getAuthority(), source.getPath(), source.getQuery(), source.getRef()).toASCIIString();
		String base = System.getProperty(PROPRIETE_ADRESSE);
		if (base == null || base.isEmpty())
		{
			return encodee;
		}
		URL resultat = new URL(encodee);
		// Trailing slashes are stripped from the base and getFile supplies path plus query, so
		// only scheme, host and port change; any fragment is dropped.
		return base.replaceAll("/+$", "") + resultat.getFile();
	}

	private static byte[] lire(InputStream flux) throws IOException
	{
		try (InputStream entree = flux)
		{
			ByteArrayOutputStream sortie = new ByteArrayOutputStream();
			byte[] tampon = new byte[8192];
			int lus;
			// read returns -1 at end of stream, which ends the loop.
			while ((lus = entree.read(tampon)) > 0)
			{
				sortie.write(tampon, 0, lus);
			}
			return sortie.toByteArray();
		}
	}
}
