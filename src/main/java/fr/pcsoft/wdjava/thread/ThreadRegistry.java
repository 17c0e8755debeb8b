/*
 * Owner that records the threads started for it and removes them later.
 */
package fr.pcsoft.wdjava.thread;

public interface ThreadRegistry {
   public void enregistrerThread(ThreadHost th);
   public void supprimerThread(ThreadHost th);
}
