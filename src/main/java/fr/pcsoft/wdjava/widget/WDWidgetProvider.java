/*
 * Turns widget broadcasts into service starts. An update starts the widget service with no extra.
 * A broadcast whose action is ACTION_CLIC starts the service with the clicked field's name in
 * EXTRA_CHAMP.
 */
package fr.pcsoft.wdjava.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * Récepteur d'un widget : la mise à jour et les clics sont confiés au service du widget.
 */
public abstract class WDWidgetProvider extends AppWidgetProvider
{
	public static final String ACTION_CLIC = "fr.pcsoft.wdjava.widget.CLIC";
	public static final String EXTRA_CHAMP = "fr.pcsoft.wdjava.widget.CHAMP";

	protected abstract void creerProjet();

	protected abstract Class getClasseServiceWidget();

	@Override
	public void onUpdate(Context contexte, AppWidgetManager gestionnaire, int[] ids)
	{
		contexte.startService(new Intent(contexte, getClasseServiceWidget()));
	}

	@Override
	public void onReceive(Context contexte, Intent intent)
	{
		// Any other broadcast goes to AppWidgetProvider, which dispatches it to onUpdate and its
		// other callbacks.
		if (ACTION_CLIC.equals(intent.getAction()))
		{
			contexte.startService(new Intent(contexte, getClasseServiceWidget()).putExtra(EXTRA_CHAMP, intent.getStringExtra(EXTRA_CHAMP)));
		}
		else
		{
			super.onReceive(contexte, intent);
		}
	}
}
