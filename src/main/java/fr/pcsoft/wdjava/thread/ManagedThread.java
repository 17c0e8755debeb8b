/*
 * Base for named worker threads: run() calls the subclass's execute(), reports any error except
 * ThreadDeath, then cleans up, unregisters from ThreadManager and resets its state. Each thread
 * records the ManagedThread that created it and lazily builds its own ThreadContext. It may also
 * hold pending ThreadCounter locks and cleanup callbacks, which cleanup() releases or runs when
 * the thread ends. Equality and hashing go by thread name only, so two distinct threads with the
 * same name compare equal.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ThreadContext;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.service.ServiceLocal;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

public abstract class ManagedThread extends Thread implements ThreadHost {

   public final static String[] strings = {
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
   };

   /**
    * Registry the thread was recorded with, if any; ThreadManager.unregister() removes the thread
    * from it.
    */
   public ThreadRegistry    registry  = null;

   private ManagedThread parentThread = null;

   private boolean stopped = false;
   private final Object lock = new Object();
   private fr.pcsoft.wdjava.database.hf.HFConnexion dataSource = null;

   private ThreadContext          context;
   
   /**
    * iCompter is how many times a subclass such as CallbackThread repeats its work, and lDelai the
    * pause in milliseconds between runs; the constructor sets them to 1 and 0.
    */
   protected int       iCompter;
   protected long      lDelai;

   /**
    * Counters locked for this thread; cleanup() releases any left, and ThreadCounter.release()
    * also drops itself from this list.
    */
   LinkedList pendingLocks = null;
   public boolean finAppPending = false;
   public List<ThreadCleanup> cleanups = null;

   public ManagedThread( String nom ) {
      setName( nom );
      
      // The creating thread is kept as parent only when it is itself a ManagedThread.
      Thread thr = Thread.currentThread();
      if( thr instanceof ManagedThread )
         parentThread = (ManagedThread)thr;

      iCompter = 1;
      lDelai =  0L;
   }

   
   private static String decodeString(final char[] cArray) {
		for(int i = 0,len = cArray.length; i<len;++i) {
			int key;
			switch(i%5) {
			case 0: key = 88; break;
			case 1: key = 59; break;
			case 2: key = 28; break;
			case 3: key = 43; break;
			default: key = 96; break;
			}
			cArray[i]^=key;
		}
		return new String(cArray).intern();
	}
		
	private static char[] decodeChars(final String sData) {
		final char[] cArray = sData.toCharArray();
		if (cArray.length == 0) return cArray;
		if(cArray.length<2)cArray[0]^=0x60;
		return cArray;
	}
   
   public final synchronized void launch() {
      start();
   }
   
   public final synchronized int getStatus() {
      return stopped ? 1 : 0;
   }
   
   /**
    * Hands the event to the thread's WDContexte; if the context handles it, the thread is
    * unregistered at once. ThreadManager.stopAll() sends event 3000 this way.
    */
   public final boolean processEvent( int typeEvent ) {
      boolean handled = getContext().getContexte(WDContexte.class).traiterEvenement( typeEvent,this );
      
      
      if( handled ) {
         ThreadManager.unregister(this);
      }
      
      return handled;
   }
   
   protected abstract void execute() throws InvocationTargetException;
   
   private void cleanup() {
      // removeLast() takes each counter off the list before it is released, newest first, so the
      // loop ends once the list is empty.
      if( pendingLocks != null ) {
         while( pendingLocks.size() > 0 ) {
            ((ThreadCounter)pendingLocks.removeLast()).release();
         }
      }
      
      if( cleanups != null ) {
         for( ThreadCleanup cleanup : cleanups ) {
            cleanup.onThreadEnd();
         }
      }
      
      // The flag is cleared first because this thread is still registered here and
      // hasFinAppPending() would otherwise find it. Only when no other thread is still waiting
      // does this one stop the local service and ask the project to check for application end.
      if( finAppPending ) {
         finAppPending = false;
         // On vérifie si d'autres threads n'ont pas demandés l'arrêt d'application
         if( !ThreadManager.hasFinAppPending() ) {
            WDProjet projet = WDProjet.getInstance();   
            ServiceLocal service = projet.getServiceLocal(false);
             
             if( service != null ) {
                 service.stop();
             }
            projet.checkFinApplication(null);
         }
      }
   }
   
   /**
    * Built on first use; reset() releases it and sets it to null, so a later call builds a new
    * context.
    */
   public final ThreadContext getContext() {
      if( context == null )
         context = new ThreadContext();
      
      return context;
   }
   
   public boolean equals( Object obj ) {
      return obj instanceof ManagedThread && ((ManagedThread)obj).getName().equals( getName() );
   }
   
   public int hashCode() {
      return getName().hashCode();
   }
   
   /**
    * Subclasses that release more must call super first, as CallbackThread does.
    */
   public synchronized void reset() {
      registry = null;
      parentThread = null;

      if( context != null ) {
         context.release();
         context = null;
      }
      
      dataSource = null;

      if( pendingLocks != null ) {
         pendingLocks.clear();
         pendingLocks = null;
      }
      
      if( cleanups != null ) {
         cleanups.clear();
         cleanups = null;
      }
   }
   
   public void run() {
      try {
         execute();
      }
      catch (Throwable e) {
         if( !( e instanceof ThreadDeath ) ) {
        	 WDErreurManager.handleError(e);
         }         
      }
      finally {
         try {
            // The nested finally makes sure unregistering and reset() still happen even if
            // cleanup() throws.
            cleanup();
         }
         finally {
            // On doit retirer le thread de la liste des thread en execution et
            // de le supprimer de la pile des threads en cours d'éxécution
            ThreadManager.unregister(this);
            
            parentThread = null;
            
            reset();
         }
      }
   }
}
