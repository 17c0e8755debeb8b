package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Compteur de verrouillage de threads.<br>
 * <br>
 * Le verrou est levé lorsque le compteur revient à 0.
 */
public final class ThreadCounter {

	private final static String[] strings;
	
    /**
     * Compteur initial (celui qui indique l'état 'rien en verrouillage').
     */
    private int initialCount = 1;
	protected int i_count = 0;

    /**
     * Lève un niveau verrouillage du compteur.<br>
     * <br>
     * Lorsque le compteur revient à 0, des threads en attente sont réveillées.<br>
     * <br>
     * 
     * @return le nouveau niveau de verrouillage.
     */
    public final synchronized int release() {
            if( i_count <= 0 )
                    throw new IllegalArgumentException( Messages.getMessage(strings[0]) );

            if( i_count == initialCount )
                    for( int nI=0; nI <= 1; nI++ )
                            this.notify();

            i_count--;

            Thread thread = Thread.currentThread();
            if( thread instanceof ManagedThread ) {
                 ManagedThread mThread = (ManagedThread)thread;
                 if( mThread.pendingLocks != null ) {
                    mThread.pendingLocks.remove(this);
                 }
            }
            
            return i_count;
    }

    private static String decodeString(final char[] cArray) {
		for(int i = 0,len = cArray.length; i<len;++i) {
			int key;
			switch(i%5) {
			case 0: key = 34; break;
			case 1: key = 77; break;
			case 2: key = 76; break;
			case 3: key = 34; break;
			default: key = 77; break;
			}
			cArray[i]^=key;
		}
		return new String(cArray).intern();
	}
		
  private static char[] decodeChars(final String sData) {
	final char[] cArray = sData.toCharArray();
	if (cArray.length == 0) return cArray;
	if(cArray.length<2) cArray[0]^=0x4d;
	return cArray;
  }

	public ThreadCounter() {
		initialCount = 1;
		i_count = 0;
	}

	static 
	{
    	int length = 2;
    	final String[] values = new String[length];
    	
    	values[0] = decodeString(decodeChars(""));
    	values[1] = decodeString(decodeChars(""));
		
		strings = values;
	}
}
