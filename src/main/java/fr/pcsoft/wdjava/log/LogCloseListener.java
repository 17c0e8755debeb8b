/*
 * Project listener that calls LogFile.close() when the project closes, so the log file is
 * released; the low-memory, charset and title callbacks do nothing.
 */
package fr.pcsoft.wdjava.log;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;

final class LogCloseListener implements EcouteurProjet {
   @Override
   public final void onLowMemory() {
   }

   @Override
   public final void onCharsetChanged(String charset) {
   }

   @Override
   public final void onFermetureProjet() {
      LogFile.close();
   }

   @Override
   public final void onChangementTitre(String title) {
   }
}
