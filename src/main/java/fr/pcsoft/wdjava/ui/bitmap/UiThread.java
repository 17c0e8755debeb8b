package fr.pcsoft.wdjava.ui.bitmap;

import fr.pcsoft.wdjava.thread.MainThread;

public final class UiThread
{
  // Poste le traitement sur le handler du thread principal
  public static void runOnUiThread(Runnable aRunnable)
  {
    MainThread.getHandler().post(aRunnable);
  }
}
