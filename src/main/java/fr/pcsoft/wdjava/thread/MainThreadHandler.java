/*
 * Handler bound to the main looper; posted runnables run on the UI thread.
 */
package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler
  extends Handler {
  public MainThreadHandler() {
    super(Looper.getMainLooper());
  }
}
