/*
 * Project listener that calls ConnectionManager.closeAll when the project closes; its title,
 * low-memory and charset callbacks do nothing.
 */
package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;

final class ProjectCloseListener implements EcouteurProjet {
   @Override
   public final void onFermetureProjet() {
      ConnectionManager.closeAll();
   }

   @Override
   public final void onChangementTitre(String title) {
   }

   @Override
   public final void onLowMemory() {
   }

   @Override
   public final void onCharsetChanged(String charset) {
   }
}
