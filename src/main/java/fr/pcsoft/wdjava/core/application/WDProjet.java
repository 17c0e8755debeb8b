package fr.pcsoft.wdjava.core.application;

import android.content.Intent;
import android.os.Build;

import fr.pcsoft.wdjava.core.Procedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.service.ServiceLocal;
import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Classe de base du projet : registres des fenêtres, des variables globales, des fichiers associés
 * et des collections de procédures ; initialisation et lancement.
 */
public abstract class WDProjet
{
	private static WDProjet ms_instance = null;

	/**
	 * Insertion order matters: lancerProjet opens the first window added.
	 */
	private final Map<String, Fenetre> m_fenetres = new LinkedHashMap<String, Fenetre>();
	private final Map<String, WDObjet> m_variablesGlobales = new LinkedHashMap<String, WDObjet>();
	private final Map<String, Integer> m_fichiersAssocies = new LinkedHashMap<String, Integer>();
	private final List<EcouteurProjet> m_ecouteurs = new ArrayList<EcouteurProjet>();
	private String[] m_tabCollections = new String[0];
	private String m_sNom = "";
	private boolean m_bInitialise = false;

	protected WDProjet()
	{
		// The last subclass constructed becomes the instance. getInstance() is null until one is
		// constructed.
		ms_instance = this;
	}

	public static WDProjet getInstance()
	{
		return ms_instance;
	}

	public abstract String getNomAPK();

	public String getNom()
	{
		return m_sNom;
	}

	protected void ajouterFenetre(String nom, Fenetre fenetre)
	{
		fenetre.setNom(nom);
		// A second window with the same name replaces the first.
		m_fenetres.put(nom, fenetre);
	}

	// Une fenêtre interne s'affiche dans une autre fenêtre : rien à enregistrer.
	protected void ajouterFenetreInterne(String nom)
	{
	}

	public Fenetre getFenetre(String nom)
	{
		return m_fenetres.get(nom);
	}

	public void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		m_variablesGlobales.put(nom, valeur);
	}

	public WDObjet getVariableGlobale(String nom)
	{
		return m_variablesGlobales.get(nom);
	}

	// La clé est le chemin complet, suffixe "?..." compris, sans tenir compte de la casse.
	protected void ajouterFichierAssocie(String chemin, int idRessource, String options)
	{
		// Root-locale upper-casing keeps lookups the same on every device locale, so "img/a.png?x"
		// and "IMG/A.PNG?X" share one key.
		m_fichiersAssocies.put(chemin.toUpperCase(Locale.ROOT), idRessource);
	}

	// Identifiant de la ressource associée au chemin, 0 si le chemin n'est pas associé.
	public int getIdFichierAssocie(String chemin)
	{
		Integer id = m_fichiersAssocies.get(chemin.toUpperCase(Locale.ROOT));
		return id != null ? id : 0;
	}

	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean unicode)
	{
	}

	public void setNomCollectionProcedure(String[] noms)
	{
		m_tabCollections = noms;
	}

	// Une seule fois par processus, quel que soit le nombre d'appels (lanceur, widgets).
	public final synchronized void initialiserProjet(String nom, String description, Object parametres)
	{
		if (m_bInitialise)
		{
			return;
		}
		// Set before the steps run, so a step that throws is not retried by a later call.
		m_bInitialise = true;
		m_sNom = nom;
		// The order is fixed: resources, then procedure collections, then project code.
		declarerRessources();
		initCollections();
		initProjet();
	}

	protected void declarerRessources()
	{
	}

	public void initCollections()
	{
	}

	public void initProjet()
	{
	}

	// Ouvre la première fenêtre du projet.
	public void lancerProjet()
	{
		// With no window registered, next() throws NoSuchElementException.
		m_fenetres.values().iterator().next().ouvrir();
	}

	// "COL_<collection>.<Procédure>" : la classe GWDCP<collection> sans accents, sa méthode fWD_<procédure>.
	public Procedure getProcedure(String nomComplet)
	{
		// The name needs a point followed by at least one character, or substring throws.
		int point = nomComplet.indexOf('.');
		String classe = "GWDCP" + MimeTypes.normalize(nomComplet.substring(0, point));
		// Only the first letter is lowered: "COL_X.Lire" looks for "fWD_lire".
		String nomMethode = "fWD_" + Character.toLowerCase(nomComplet.charAt(point + 1)) + nomComplet.substring(point + 2);
		// Only collections listed by setNomCollectionProcedure are searched.
		if (Arrays.asList(m_tabCollections).contains(classe))
		{
			try
			{
				// The first method with that name is taken, whatever its parameter list.
				for (Method methode : Class.forName(getClass().getPackage().getName() + "." + classe).getDeclaredMethods())
				{
					if (methode.getName().equals(nomMethode))
					{
						// Lets non-public methods be called through reflection.
						methode.setAccessible(true);
						return parametres -> appeler(methode, parametres);
					}
				}
			}
			catch (ClassNotFoundException e)
			{
				WDErreurManager.handleError(e);
			}
		}
		WDErreurManager.raiseError(Messages.getMessage("La procédure %1 est inconnue.", nomComplet));
		return null;
	}

	private static WDObjet appeler(Method methode, WDObjet[] parametres)
	{
		try
		{
			// Called with a null receiver, so the method must be static. Missing parameters become
			// null and extra ones are dropped.
			return (WDObjet) methode.invoke(null, (Object[]) Arrays.copyOf(parametres, methode.getParameterCount(), WDObjet[].class));
		}
		catch (InvocationTargetException e)
		{
			// Unwrapped so callers see the procedure's own exception. Checked exceptions stay
			// wrapped in IllegalStateException.
			if (e.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException) e.getCause();
			}
			if (e.getCause() instanceof Error)
			{
				throw (Error) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public void ajouterEcouteurProjet(EcouteurProjet ecouteur)
	{
		synchronized (m_ecouteurs)
		{
			m_ecouteurs.add(ecouteur);
		}
	}

	// Fin de l'application quand plus aucune fenêtre n'est ouverte et que le service local est arrêté.
	public void checkFinApplication(Object appelant)
	{
		for (Fenetre fenetre : m_fenetres.values())
		{
			if (fenetre.isOuverte())
			{
				return;
			}
		}
		if (ServiceLocal.getInstance() == null)
		{
			List<EcouteurProjet> ecouteurs;
			synchronized (m_ecouteurs)
			{
				// The listeners are copied under the lock and called outside it, so a listener may
				// register others while it runs.
				ecouteurs = new ArrayList<EcouteurProjet>(m_ecouteurs);
			}
			for (EcouteurProjet ecouteur : ecouteurs)
			{
				ecouteur.onFermetureProjet();
			}
		}
	}

	// Le service local qui héberge les threads ; avec creer, il est démarré s'il ne l'est pas.
	public ServiceLocal getServiceLocal(boolean creer)
	{
		ServiceLocal service = ServiceLocal.getInstance();
		if (service == null && creer)
		{
			// startService is asynchronous, so the value returned is the instance as it was before
			// this call and may still be null.
			WDAppManager.getContext().startService(new Intent(WDAppManager.getContext(), ServiceLocal.class));
		}
		return service;
	}

	public void notifCreationThreadWLSecondaire()
	{
	}

	public boolean isVersionCompatible(int niveauApi)
	{
		// For example, 26 is true on API level 26 and above.
		return Build.VERSION.SDK_INT >= niveauApi;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public boolean isModeAnsi()
	{
		return false;
	}

	public boolean isAffectationTableauParCopie()
	{
		return false;
	}
}
