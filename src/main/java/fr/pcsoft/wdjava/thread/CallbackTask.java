/*
 * Wraps a callback and its argument array as a CallableTask, so that call() runs the callback with
 * those arguments and returns its result.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.CallableTask;

final class CallbackTask extends CallableTask
{
	private final WDCallback callback;
	private final WDObjet[] params;
  
	@Override
	public final Object call() throws Exception {
		return callback.execute(params);
	}
  CallbackTask( WDCallback cb, WDObjet[] prms ) {
    callback = cb;
    params = prms;
  }
}
