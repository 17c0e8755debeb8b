package com.BriveTro.meteo_Burkina_faso.wdgen;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.api.WDAPIHttp;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.site.SiteMeteo;

// Site météo de remplacement, fichiers de l'application et attente des threads de fond.
final class Outils
{
	// Le site de remplacement avec ses pages, démarré pour chaque test.
	static final class Site extends ExternalResource
	{
		SiteMeteo site;

		@Override
		protected void before() throws IOException
		{
			// A fresh site for each test, started before it and stopped after it, even when the
			// test fails.
			site = demarrerSite(SiteMeteo.racineParDefaut());
		}

		@Override
		protected void after()
		{
			site.arreter();
		}
	}

	// Démarre le site et y dirige toutes les requêtes HTTP de l'application.
	static SiteMeteo demarrerSite(Path racine) throws IOException
	{
		SiteMeteo site = SiteMeteo.demarrer(racine, 0);
		// While this property is set, every HTTP request of the application goes to this address.
		System.setProperty(WDAPIHttp.PROPRIETE_ADRESSE, site.getAdresse());
		return site;
	}

	static String page(String ville) throws IOException
	{
		// Path of the file the site serves as the city's forecast, read as UTF-8.
		return Files.readString(SiteMeteo.racineParDefaut().resolve("locations/" + ville + "/forecasts/latest/threedayfree"));
	}

	static Path fichier(String nom)
	{
		return RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve(nom);
	}

	// Contenu UTF-8 du fichier de l'application, null s'il n'existe pas.
	static String lire(String nom) throws IOException
	{
		// Files.readString decodes as UTF-8.
		return Files.exists(fichier(nom)) ? Files.readString(fichier(nom)) : null;
	}

	static void ecrire(String nom, String texte) throws IOException
	{
		// Overwrites any existing file.
		Files.write(fichier(nom), texte.getBytes(StandardCharsets.UTF_8));
	}

	// Exécute la file du thread principal jusqu'à ce que la condition soit remplie (10 s au plus).
	static void attendre(BooleanSupplier condition) throws InterruptedException
	{
		// 500 rounds of 20 ms give the 10 s limit.
		for (int i = 0; i < 500; i++)
		{
			// Runs the main thread's queued tasks first, because background threads post work
			// there that the condition may depend on.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
			{
				return;
			}
			// Sleeps between rounds so background threads can make progress.
			Thread.sleep(20);
		}
		fail("condition non remplie");
	}

	// Textes des vues texte contenues dans la vue, dans l'ordre d'affichage.
	static List<String> textes(View vue)
	{
		List<String> textes = new ArrayList<String>();
		// Subclasses such as buttons count as text views.
		if (vue instanceof TextView)
		{
			textes.add(((TextView) vue).getText().toString());
		}
		else if (vue instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++)
			{
				// Depth first, with children in index order.
				textes.addAll(textes(((ViewGroup) vue).getChildAt(i)));
			}
		}
		return textes;
	}
}
