package fr.pcsoft.wdjava.widget.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import fr.pcsoft.wdjava.thread.MainThread;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;
import fr.pcsoft.wdjava.widget.WDWidgetProvider;

/**
 * Fenêtre d'un widget : ses champs sont envoyés à l'écran d'accueil sous forme de RemoteViews.
 */
public abstract class WDFenetreWidget extends Fenetre
{
	public void trtMiseAJourWidget()
	{
	}

	protected abstract int getWidgetLayoutId();

	public abstract Class getClasseWidgetProvider();

	// Au premier passage les champs sont créés et init() exécuté, ensuite trtMiseAJourWidget() ; un clic va à son champ.
	public synchronized void executer(Context contexte, String champClic)
	{
		// On the first call init() runs, even when that call comes from a click.
		// trtMiseAJourWidget() runs only for later updates.
		if (creer())
		{
			init();
		}
		else if (champClic == null)
		{
			trtMiseAJourWidget();
		}
		// A click only calls the field's handler. The widget is redrawn only on the update path.
		if (champClic != null)
		{
			Champ champ = getChamp(champClic);
			// An unknown field name is ignored.
			if (champ != null)
			{
				champ.clicSurBoutonGauche();
			}
		}
		else
		{
			afficherWidget(contexte);
		}
	}

	// Envoie l'état des champs à tous les widgets posés de ce type.
	public void afficherWidget(Context contexte)
	{
		RemoteViews vues = new RemoteViews(contexte.getPackageName(), getWidgetLayoutId());
		for (Champ champ : getChamps())
		{
			int id = champ.getViewId();
			// Hidden fields are GONE, so they take no space in the widget.
			vues.setViewVisibility(id, champ.isVisible() ? View.VISIBLE : View.GONE);
			if (champ instanceof WDLibelleWidget)
			{
				((WDLibelleWidget) champ).appliquer(vues);
			}
			else if (champ instanceof WDChampImageWidget)
			{
				((WDChampImageWidget) champ).appliquer(vues);
			}
			if (champ.isCliquable())
			{
				Intent clic = new Intent(contexte, getClasseWidgetProvider()).setAction(WDWidgetProvider.ACTION_CLIC).putExtra(WDWidgetProvider.EXTRA_CHAMP, champ.getName());
				// Using the view id as request code keeps one PendingIntent per field, since
				// intents that differ only in their extras would otherwise share one. Recent
				// Android versions require the FLAG_IMMUTABLE mutability flag.
				vues.setOnClickPendingIntent(id, PendingIntent.getBroadcast(contexte, id, clic, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			}
		}
		AppWidgetManager gestionnaire = AppWidgetManager.getInstance(contexte);
		// All placed widgets of this type receive the same views.
		int[] ids = gestionnaire.getAppWidgetIds(new ComponentName(contexte, getClasseWidgetProvider()));
		// The RemoteViews are built on the calling thread, and the widgets are updated on the UI
		// thread.
		MainThread.runOnUiThread(() -> gestionnaire.updateAppWidget(ids, vues));
	}
}
