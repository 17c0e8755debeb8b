/*
 * A managed thread that runs one callback with fixed arguments, repeating it iCompter times with
 * an lDelai millisecond pause before each run after the first, and releases the callback on reset.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

final class CallbackThread extends ManagedThread {
   
   private final WDCallback callback;
   private final WDObjet[] params;
   
   CallbackThread( String nom,WDCallback cb,WDObjet[] prms ) {
      super( nom );
      callback = cb;
      params = prms;
   }

   protected final void execute()
    {
      for( int i=1;i <= iCompter;i++ )
      {
        if (i > 1)
        {
          if (this.lDelai > 0L)
          {
            try
            {
              Thread.sleep(this.lDelai);
            }
            catch (InterruptedException ie){}
          }
        }
        this.callback.execute(this.params);
        // Evite le débordement du compteur d'itérations
        if (i == Integer.MAX_VALUE) {
          i = 1;
        }
      }
    }
   
   public final synchronized void reset() {
      super.reset();

      if( callback != null )
         callback.release();      
   }
}
