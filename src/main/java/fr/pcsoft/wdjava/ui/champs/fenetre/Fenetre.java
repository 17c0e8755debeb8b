/*
 * Base of the project's windows: it keeps the fields by name, the title, the open activity and the
 * threads registered with the window. afficher, called by the activity, creates the fields once
 * through creer, applies the layout and title, then runs init. fermer, called from that same
 * activity, clears the open state and sends event 3000 to each registered thread. ouvrir only
 * starts WDActivite with the window name as an extra.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.thread.ThreadHost;
import fr.pcsoft.wdjava.thread.ThreadRegistry;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe de base des fenêtres du projet.
 */
public abstract class Fenetre extends UiElement implements ThreadRegistry
{
	/**
	 * LinkedHashMap keeps the order of the ajouter calls, so getChamps returns fields in that
	 * order; a duplicate name replaces the earlier field.
	 */
	private final Map<String, Champ> m_champs = new LinkedHashMap<String, Champ>();
	private final List<ThreadHost> m_threads = new ArrayList<ThreadHost>();
	private String m_sTitre = "";
	private boolean m_bCree = false;
	private Activity m_activite = null;

	// Crée les champs et les initialise une seule fois ; renvoie true lors de cette création.
	protected final synchronized boolean creer()
	{
		// m_bCree is set only after initialiserObjet, and the method is synchronized, so a
		// concurrent caller waits instead of seeing a half-created window.
		if (m_bCree)
		{
			return false;
		}
		creerChamps();
		initialiserObjet();
		m_bCree = true;
		return true;
	}

	protected void creerChamps()
	{
	}

	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	// Code d'initialisation de la fenêtre.
	public void init()
	{
	}

	// Layout de la fenêtre ouverte dans une activité (0 : pas de layout).
	public int getLayoutId()
	{
		return 0;
	}

	public void setTitre(String titre)
	{
		m_sTitre = titre;
	}

	public void ajouter(String nom, Champ champ)
	{
		m_champs.put(nom, champ);
	}

	public Champ getChamp(String nom)
	{
		return m_champs.get(nom);
	}

	public Collection<Champ> getChamps()
	{
		return m_champs.values();
	}

	public Fenetre getWDFenetreThis()
	{
		return this;
	}

	public String getNomFenetre()
	{
		return getName();
	}

	@Override
	public boolean isFenetre()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return m_sTitre;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setTitre(valeur.getString());
	}

	public void initExecProcLocale(String nom)
	{
		WDCollProcAndroid.initExecProcGlobale(getName() + "." + nom);
	}

	public void finExecProcLocale()
	{
		WDCollProcAndroid.finExecProcGlobale();
	}

	// Ouvre la fenêtre dans l'activité du runtime.
	public void ouvrir()
	{
		Context contexte = WDAppManager.getContext();
		// FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity; WDActivite finds
		// the window again through EXTRA_FENETRE.
		contexte.startActivity(new Intent(contexte, WDActivite.class).putExtra(WDActivite.EXTRA_FENETRE, getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	// Appelé par l'activité qui affiche la fenêtre.
	public void afficher(Activity activite)
	{
		creer();
		m_activite = activite;
		if (getLayoutId() != 0)
		{
			activite.setContentView(getLayoutId());
		}
		// An empty title leaves the activity's own title in place.
		if (!m_sTitre.isEmpty())
		{
			activite.setTitle(m_sTitre);
		}
		init();
	}

	// Les threads de la fenêtre s'arrêtent avec elle.
	public void fermer(Activity activite)
	{
		// A close coming from any other activity leaves the open state and the threads untouched.
		if (m_activite == activite)
		{
			m_activite = null;
			// Loops over a copy, so a thread that unregisters while handling the event does not
			// disturb the loop.
			for (ThreadHost thread : new ArrayList<ThreadHost>(m_threads))
			{
				thread.processEvent(3000);
			}
		}
	}

	public boolean isOuverte()
	{
		return m_activite != null;
	}

	public void verifierOuverte()
	{
		if (!isOuverte())
		{
			WDErreurManager.raiseError(Messages.getMessage("La fenêtre %1 n'est pas ouverte.", getName()));
		}
	}

	@Override
	public synchronized void enregistrerThread(ThreadHost thread)
	{
		m_threads.add(thread);
	}

	@Override
	public synchronized void supprimerThread(ThreadHost thread)
	{
		m_threads.remove(thread);
	}
}
