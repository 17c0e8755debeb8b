/*
 * Shows a message box with an OK button, always built on the UI thread; a caller on another thread
 * waits on a one-shot latch until the box is dismissed.
 */
package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;
import android.content.Context;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.thread.MainThread;

import java.util.concurrent.CountDownLatch;

/**
 * Boîtes de dialogue.
 */
public final class WDAPIDialogue
{
	// Affiche le message sur le thread principal ; appelé d'un autre thread, attend sa fermeture.
	public static void info(String message)
	{
		CountDownLatch fermeture = new CountDownLatch(1);
		MainThread.runOnUiThread(() -> {
			// Falls back to the application context when no activity is in the foreground.
			Context contexte = WDAppManager.getActiviteCourante() != null ? WDAppManager.getActiviteCourante() : WDAppManager.getContext();
			new AlertDialog.Builder(contexte).setMessage(message).setPositiveButton(android.R.string.ok, null)
				.setOnDismissListener(dialogue -> fermeture.countDown()).show();
		});
		// On the main thread, waiting would block the thread that must show and dismiss the box,
		// so the call returns at once.
		if (!MainThread.isMainThread())
		{
			try
			{
				fermeture.await();
			}
			catch (InterruptedException e)
			{
				// Restores the interrupt flag so the caller can still see it.
				Thread.currentThread().interrupt();
			}
		}
	}
}
