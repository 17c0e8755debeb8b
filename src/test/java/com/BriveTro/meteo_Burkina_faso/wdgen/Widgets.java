package com.BriveTro.meteo_Burkina_faso.wdgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowService;

// Place un widget et exécute le service qu'il démarre, comme Android.
final class Widgets
{
	// Le widget placé, après sa première mise à jour.
	static View placer(Class<? extends AppWidgetProvider> fournisseur, int layout) throws InterruptedException
	{
		ShadowAppWidgetManager gestionnaire = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		// Creating the widget triggers the provider, which starts the update service.
		int id = gestionnaire.createWidget(fournisseur, layout);
		Intent demarrage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// The cast is unchecked. The class named by the intent's component must be a Service.
		mettreAJour((Class<? extends Service>) classeService(demarrage), demarrage);
		return gestionnaire.getViewFor(id);
	}

	// Exécute une demande du service du widget jusqu'à son arrêt, puis l'envoi à l'écran d'accueil.
	static void mettreAJour(Class<? extends Service> service, Intent demarrage) throws InterruptedException
	{
		// Flags 0 and start id 1, as for a first start.
		ShadowService ombre = shadowOf(Robolectric.buildService(service, demarrage).create().startCommand(0, 1).get());
		// The update finishes asynchronously. The service stops itself once done, so the view is
		// not read before then.
		Outils.attendre(ombre::isStoppedBySelf);
		// The update sent to the home screen runs on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String texte(View widget, int id)
	{
		return ((TextView) widget.findViewById(id)).getText().toString();
	}

	private static Class<?> classeService(Intent demarrage)
	{
		try
		{
			return Class.forName(demarrage.getComponent().getClassName());
		}
		catch (ClassNotFoundException e)
		{
			// An intent naming a class that does not exist is a setup error, not a test failure.
			throw new IllegalStateException(e);
		}
	}
}
