package fr.pcsoft.wdjava.thread;

import android.os.Looper;
import android.os.Message;

import fr.pcsoft.wdjava.core.Procedure;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.utils.CallableTask;

import java.util.LinkedList;

/**
 * Classe utilitaire permettant l'exécution des fonctions JAVA sur le thread
 * principal (top UI).
 */
public final class MainThread {
  
	private static final String strings;
	
	static {
		char[] cArray = decodeChars("");  		
        int len = cArray.length;
        for(int i=0; len>i;++i) {
      	  char c = cArray[i];
      	  switch(i%5) {
      	  case 0: cArray[i] = (char)(c^90); break;
      	  case 1: cArray[i] = (char)(c^99); break;
      	  case 2: cArray[i] = (char)(c^39); break;
      	  case 3: cArray[i] = (char)(c^125); break;
      	  default: cArray[i] = (char)(c^118); break;
      	  }
        } 
      	  strings = new String(cArray).intern();
        }
  
  private static MainThreadHandler mainHandler = null;
  private static LinkedList<Object> pending = null;
  
  public static void postMessage(Runnable runnable) {
      MainThreadHandler handler = getHandler();
      Message msg = Message.obtain(handler, runnable);
      msg.what = 1108;
      handler.sendMessageDelayed(msg, 0L);
  }
  
  /**
   * Exécute une procédure JAVA sur le thread principal et renvoie sa valeur
   * de retour.<br>
   * <br>
   * Depuis le thread principal, la procédure est exécutée directement, sinon
   * l'appelant attend la fin de l'exécution sur le thread principal. Si aucune
   * valeur n'est obtenue, un objet vide est renvoyé.
   * 
   * @param proc Une procédure JAVA à exécuter
   * @param params une liste de paramètres à passer à la procédure.
   */
  public static WDObjet callOnMainThread(Procedure proc, WDObjet... params) {
      WDObjet retour = null;
      
      if (isMainThread()) {
		  // Si on est dans le thread principal il n'y a rien à faire et on peut exécuter directement 
		  retour = WDCallback.call(proc, params);
      } else {			  
			WDCallback cb = WDCallback.createForMainThread(proc, params.length);
			
			CallableTask task = new CallbackTask(cb, params);
			
		    retour = (WDObjet)MainThread.callAndWait(task);
		    	
		    if (retour==null) {
		    	// On doit renvoyer un objet affectable même s'il n'est pas utilisable
		    	retour = new WDVoid(proc.toString());
		    }
      }
      
      return retour;
  }
  
	/**
	 * Exécute la tâche sur le thread principal en attendant la fin de son
	 * exécution et renvoie son résultat.<br>
	 * <br>
	 * Si l'appel est fait depuis le thread principal, la tâche est exécutée
	 * directement. Si l'attente est interrompue, null est renvoyé.
	 * 
	 * @param run
	 *            la tâche qui fournit le résultat de l'exécution.
	 * @return Object
	 */
	public static <T> T callAndWait(CallableTask<T> run) {
			T result = null;
			try {
				if (isMainThread()) {
					run.run();
				} else {
					synchronized (run) {
						getHandler().postDelayed(run, 50);
						run.wait();
					}					
				}
				try {result = run.getResult();} catch (Exception e) {WDErreurManager.handleError(e);}
			} catch (InterruptedException e) {
				// Attente interrompue : on renvoie null
			}
			
			return result;
	}
  
  /**
   * Exécute un Runnable sur le thread principal.<br>
   * <br>
   * Si l'appel est fait depuis le thread principal, le Runnable est exécuté
   * directement, sinon il est placé dans la file d'attente du thread principal
   * et la méthode retourne immédiatement.<br>
   * <br>
   */
	public static void runOnUiThread(Runnable runnable) {
			if (isMainThread()) {
				runnable.run();
			} else {
				getHandler().post(runnable);
			}
	}
  
  /**
   * Permet de savoir si on est en train d'exécuter depuis le MainThread
   * (thread de l'UI).
   * 
   * @return boolean isMainThread
   */
  public final static boolean isMainThread() {
	      return Looper.getMainLooper().getThread()==Thread.currentThread();
  }
  
  /**
   * Accéder à ce handler permet de s'assurer qu'une procédure JAVA sera
   * exécutée depuis le thread de l'UI.
   * 
   * @return MainThreadHandler L'objet Handler centralisant l'exécution des
   *         appels.
   */
  public static final MainThreadHandler getHandler() {
    if (mainHandler == null) {
      mainHandler = new MainThreadHandler();
    }
    
    return mainHandler;
  }

  private static char[] decodeChars(final String sData) {
	  final char[] cArray = sData.toCharArray();
	  if (cArray.length == 0) return cArray;
	  if(cArray.length<2)cArray[0]^=0x76;
	  return cArray;
	 }
  
}
