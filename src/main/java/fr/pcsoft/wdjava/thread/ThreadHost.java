/*
 * What a hosted thread offers: start, event handling and its execution context.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.context.ThreadContext;

public interface ThreadHost {
   public void          launch();
   public boolean       processEvent( int typeEvent );
   public ThreadContext    getContext();
}
