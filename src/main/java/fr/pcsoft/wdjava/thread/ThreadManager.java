package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.Procedure;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.service.ServiceLocal;
import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Classe permettant la gestion des threads secondaires. Le nom du thread
 * secondaire en cours d'exécution peut être récupéré à tout moment en appelant
 * {@link #getCurrentName()} qui renvoie une chaîne vide si le thread courant
 * n'est pas un thread secondaire.
 */
public final class ThreadManager {
	public final static String defaultName = decodeString(decodeChars(""));

	/**
   * Nom réservé, refusé pour un thread secondaire.
   */
  private static final String mainThreadName = decodeString(decodeChars("")); 
	private static final String excludedPrefix = decodeString(decodeChars("")); 
	private final static String[] strings;
  
  static {      
      final String[] values = new String[8];
      
      values[0] = decodeString(decodeChars(""));
      values[1] = decodeString(decodeChars(""));
      values[2] = decodeString(decodeChars(""));
      values[3] = decodeString(decodeChars(""));
      values[4] = decodeString(decodeChars(""));
      values[5] = decodeString(decodeChars(""));
      values[6] = decodeString(decodeChars(""));
      values[7] = decodeString(decodeChars(""));
      
      strings = values;
  }
      
	private static HashMap threads = null;

	static {
		WDProjet.getInstance().ajouterEcouteurProjet( new ProjectListener() );
	}	
	public final static Object lock = new Object();
	
	/**
	 * Renvoie le thread secondaire portant le nom fourni. Si le nom est vide et
	 * que le thread courant est un ManagedThread, c'est lui qui est renvoyé.
	 * 
	 * @return Thread 
	 */
	public final static ManagedThread getThread( final String nom ) {
		ManagedThread th = null;

		if (MimeTypes.isEmpty(nom)) {
			Thread thr = Thread.currentThread();
			if( thr!=null && thr instanceof ManagedThread ) {
				th = (ManagedThread)thr;
			}
		}

		if (th == null) {
			if( threads!=null )
				synchronized( ThreadManager.class ) {
					th = (ManagedThread)threads.get(MimeTypes.normalize(nom.toLowerCase()));
				}
		}

		return th;
	}	
	
	private static boolean isValidName( String nom ) {
		return !nom.equals( mainThreadName ) && !nom.startsWith( excludedPrefix );
	}
	
	private static synchronized ManagedThread createThread( String nom,WDCallback cb,WDObjet[] params,int options )  {
              String nomServ = MimeTypes.normalize( nom.toLowerCase() );
              if( !isValidName(nomServ) ) {
                throw new IllegalArgumentException( Messages.formatMessage(strings[6],nom) );
              }

              if( threads == null ) {
                threads = new HashMap();
              }
              else if( threads.containsKey( nomServ ) ) {
                throw new IllegalArgumentException(Messages.formatMessage(strings[1], nom)); 
              }

              fr.pcsoft.wdjava.core.debug.Logger.trace(true, strings[4]);
              
              // Tous les paramètres doivent être traités de manière non bloquante
              WDParametre.traiterParametreTraitementNonBloquant( params );
              
              CallbackThread th = new CallbackThread( nom,cb,params );
              th.setPriority( Thread.NORM_PRIORITY );

              if( ( options & 1 ) > 0 ) {
                try {
                  Class cl = Class.forName( strings[3] );
                  Method met = cl.getMethod( strings[2],new Class[]{ThreadHost.class} );
                  met.invoke( null,new Object[]{th} );
                }
                catch( ClassNotFoundException e ) { 
                	fr.pcsoft.wdjava.core.debug.Logger.log(strings[5]);
                }
                catch( Exception e ) {
                  WDErreurManager.handleError(e);
                }
              }
              
              threads.put( nomServ,th );

              // On signale au projet la création d'un thread secondaire
              WDProjet.getInstance().notifCreationThreadWLSecondaire();
              
              Object host = cb.owner;
              
			  if( ( options & 2 ) <= 0 && host!=null && ( host instanceof Fenetre ) ) {
                // On enregistre le thread auprès de la fenêtre
                ((ThreadRegistry)host).enregistrerThread(th);
                th.registry = (ThreadRegistry)host;
                
                // Avec l'option 4, le thread n'est pas lancé ici
                if( ( options & 4) == 0 ) 
                        th.launch();
              }
              else {
                ServiceLocal service = WDProjet.getInstance().getServiceLocal(true);
                if( service != null ) {
                       service.startThread( th );
                }
                else
                   th.launch();
              }
            return th;
	}
	
	/**
	 * Retire le thread fourni de la liste interne des threads et du registre
	 * auprès duquel il est enregistré.
	 * 
	 * @param th ManagedThread
	 */
	public static synchronized void unregister( ManagedThread th ) {
    if( th.registry!=null ) {
       th.registry.supprimerThread( th );
    }

    String name = MimeTypes.normalize( th.getName().toLowerCase() );
    if( threads != null )
       threads.remove( name );
	}

  /**
   * Permet de savoir si un ou plusieurs threads ont demandé une fin d'application
   * @return Renvoie true si au moins un thread a demandé une fin d'application
   */
  public synchronized static boolean hasFinAppPending() {
    if( threads == null )
      return false;
    Iterator<ManagedThread> iter = threads.values().iterator();
    while( iter.hasNext() ) {
      if( iter.next().finAppPending )
        return true;
    }

    return false;
  }
  
	/**
	 * Demande l'arrêt de toutes les threads encore enregistrées.
	 */
	public synchronized static void stopAll() {
		if( threads != null ) {
			Object[] enumList = threads.values().toArray();
			
			for( int nI=0; nI<enumList.length; nI++ ) {
				ManagedThread th = (ManagedThread)enumList[nI];
				if( th != null )
					th.processEvent( 3000 );
			}
		}
	}
	
	/**
	 * Démarre une procédure callback en tant que thread secondaire avec la possibilité de spécifier des options.
	 * 
   * @param nom String Nom du Thread
   * @param proc Procédure à lancer.
   * @param params Paramètres à passer à la procédure au lancement.
   * @param options Les options de lancement.
   * @return Thread Le nouveau thread.
	 */
	final public static ManagedThread startThread( final String nom,
			Procedure proc,WDObjet[] params,int options ) {
		int len = params != null ? params.length : 0;
		WDCallback cb = WDCallback.create(proc, len);

		return createThread( nom,cb,params,options );
	}
	
	/**
	 * Renvoie le nom du thread en cours d'exécution si c'est un {@link ManagedThread}
	 * sinon une chaîne vide.
	 * 
	 * @return String
	 */
	public final static String getCurrentName() {
		Thread thread = Thread.currentThread();
		return thread instanceof ManagedThread ? thread.getName() : "";
	}	

	private static String decodeString(final char[] cArray) {
		for(int i = 0,len = cArray.length; i<len;++i) {
			int key;
			switch(i%5) {
			case 0: key = 27; break;
			case 1: key = 81; break;
			case 2: key = 65; break;
			case 3: key = 106; break;
			default: key = 102; break;
			}
			cArray[i]^=key;
		}
		return new String(cArray).intern();
	}

	private static char[] decodeChars(final String sData) {
		final char[] cArray = sData.toCharArray();
		if (cArray.length == 0) return cArray;
		if(cArray.length<2)cArray[0]^=0x66;
		return cArray;
	}
	
}
