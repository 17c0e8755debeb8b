/*
 * Base of windows and controls. It stores the name, identifier, checksum and persistence node
 * name. Most other members are defaults that return nothing or false, for subclasses to override.
 * Parent lookup walks getPere, which by default returns the parent window, and that is null here.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/**
 * Élément d'interface : fenêtre ou champ.
 */
public abstract class UiElement extends WDObjet
{
	private String m_sNom = "";
	private long m_lQuid = 0L;
	private String m_sChecksum = "";
	private String m_sNomNoeudPersistance = "";

	public String getName()
	{
		return m_sNom;
	}

	public void setNom(String nom)
	{
		m_sNom = nom;
	}

	public void setQuid(long quid)
	{
		m_lQuid = quid;
	}

	public long getQUID()
	{
		return m_lQuid;
	}

	public void setChecksum(String checksum)
	{
		m_sChecksum = checksum;
	}

	public String getChecksum()
	{
		return m_sChecksum;
	}

	// Type et note de l'élément : sans effet à l'exécution.
	public void setType(int type)
	{
	}

	public void setNote(String note, String noteUtilisateur)
	{
	}

	/**
	 * These initialisation hooks do nothing at this level.
	 */
	public void initialiserObjet()
	{
	}

	public void terminerInitialisation()
	{
	}

	public int getViewId()
	{
		// 0 means no Android view is attached.
		return 0;
	}

	public void prendreFocus()
	{
	}

	public boolean isFenetre()
	{
		return false;
	}

	public boolean isChamp()
	{
		return false;
	}

	public boolean isColonne()
	{
		return false;
	}

	public Fenetre getFenetreMere()
	{
		return null;
	}

	public UiElement getPere()
	{
		// Subclasses that override getFenetreMere or getPere change the chain walked by
		// getObjOrParentOfType.
		return getFenetreMere();
	}

	// L'élément lui-même ou le premier de ses parents du type demandé.
	public <T> T getObjOrParentOfType(Class<T> classe)
	{
		// The walk stops when getPere returns null. A chain that loops back on itself would never
		// end.
		for (UiElement element = this; element != null; element = element.getPere())
		{
			if (classe.isInstance(element))
			{
				return classe.cast(element);
			}
		}
		return null;
	}

	public String getNomNoeudPersistance()
	{
		return m_sNomNoeudPersistance;
	}

	public void setNomNoeudPersistance(String nom, int type)
	{
		// Only the name is kept.
		m_sNomNoeudPersistance = nom;
	}
}
