package fr.pcsoft.wdjava.widget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.widget.ui.WDFenetreWidget;

/**
 * Service d'un widget : exécute le code du widget hors du thread principal (mode widget).
 */
public abstract class WDServiceWidget extends Service
{
	/**
	 * Set and cleared by traiter() on its worker thread only, so every other thread sees null.
	 */
	private static final ThreadLocal<WDFenetreWidget> ms_fenetreCourante = new ThreadLocal<WDFenetreWidget>();
	private static final ThreadLocal<Context> ms_contexteCourant = new ThreadLocal<Context>();

	protected abstract WDFenetreWidget getFenetre();

	// Fenêtre du widget dont le code s'exécute sur ce thread, null hors du mode widget.
	public static WDFenetreWidget getFenetreCourante()
	{
		return ms_fenetreCourante.get();
	}

	public static Context getContexteCourant()
	{
		return ms_contexteCourant.get();
	}

	@Override
	public int onStartCommand(Intent intent, int options, int idDemarrage)
	{
		// The intent may be null, and a run without a clicked field is a plain update. The extra
		// is read here, before the worker thread starts.
		String champClic = intent != null ? intent.getStringExtra(WDWidgetProvider.EXTRA_CHAMP) : null;
		new Thread(() -> {
			try
			{
				traiter(champClic);
			}
			finally
			{
				// Runs even if traiter() throws. With this start id, the service stops only if no
				// later start request has arrived.
				stopSelf(idDemarrage);
			}
		}, "WDServiceWidget").start();
		// The system does not restart the service if it is killed. The next update or click starts
		// it again.
		return START_NOT_STICKY;
	}

	// Crée le projet si besoin, puis exécute la fenêtre du widget.
	private void traiter(String champClic)
	{
		WDFenetreWidget fenetre = getFenetre();
		// Set before the project is created, so code run by creerProjet() and executer() can reach
		// the window and the context.
		ms_fenetreCourante.set(fenetre);
		ms_contexteCourant.set(this);
		try
		{
			((WDWidgetProvider) fenetre.getClasseWidgetProvider().getDeclaredConstructor().newInstance()).creerProjet();
			fenetre.executer(this, champClic);
		}
		catch (ReflectiveOperationException e)
		{
			// Only reflection failures are handled here. Other exceptions leave the thread after
			// the finally block has cleared the thread locals.
			WDErreurManager.handleError(e);
		}
		finally
		{
			// Removed even on failure, so nothing stays attached to this thread.
			ms_fenetreCourante.remove();
			ms_contexteCourant.remove();
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
