/*
 * Project listener whose only action is on project close: it asks every registered thread to stop
 * through ThreadManager.stopAll() and logs any exception with the tag set up in the static block.
 * The other events are ignored.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;
import fr.pcsoft.wdjava.core.debug.Logger;

final class ProjectListener implements EcouteurProjet {

   private final static String tag;

   static {
      char[] cArray = "".toCharArray();
      if( cArray.length == 1 )
         cArray[0] ^= 0x10;
      for( int i=0,len=cArray.length; i<len; i++ ) {
         int key;
         switch( i%5 ) {
         case 0: key = 49; break;
         case 1: key = 47; break;
         case 2: key = 57; break;
         case 3: key = 29; break;
         default: key = 16; break;
         }
         cArray[i] ^= key;
      }
      tag = new String(cArray).intern();
   }
   
   public final void onLowMemory()
   {}
   
   public final void onFermetureProjet()
   {
     // An exception from stopping the threads is logged here, not passed to the caller.
     try
     {
       ThreadManager.stopAll();
     }
     catch (Exception e)
     {
      Logger.logError(tag,e);
     }
   }
   
   public final void onCharsetChanged( String charset )
   {}
   
   public final void onChangementTitre( String title )
   {}
}
