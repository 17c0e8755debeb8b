package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;
import fr.pcsoft.wdjava.ui.font.FontHolder;
import fr.pcsoft.wdjava.ui.font.TypefaceCache;

/**
 * Champ d'une fenêtre.
 */
public abstract class Champ extends UiElement
{
	/**
	 * Set by setFenetre(), and null until the field is attached to a window.
	 */
	private Fenetre m_fenetre = null;
	private boolean m_bVisible = true;
	private boolean m_bZoneClicage = false;
	private boolean m_bEcouteurClic = false;

	public void setFenetre(Fenetre fenetre)
	{
		m_fenetre = fenetre;
	}

	@Override
	public Fenetre getFenetreMere()
	{
		return m_fenetre;
	}

	@Override
	public boolean isChamp()
	{
		return true;
	}

	// Champ englobant (aucun pour un champ posé directement dans la fenêtre).
	public Champ getSuperChamp()
	{
		return null;
	}

	public int getTypeSupportPersistance()
	{
		return 0;
	}

	public int getDisplayUnitWL()
	{
		// Returns 0 when the project displays in logical units, 1 otherwise.
		return WDProjet.getInstance().isUniteAffichageLogique() ? 0 : 1;
	}

	// Le placement vient du layout : ces propriétés sont sans effet à l'exécution.
	public void setNavigable(boolean navigable)
	{
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
	}

	public void setPlan(int plan)
	{
	}

	public void setAltitude(int altitude)
	{
	}

	public void setAncrageInitial(int ancrage, int tauxX, int tauxY, int tauxLargeur, int tauxHauteur)
	{
	}

	public void setVisibleInitial(boolean visible)
	{
		// Read back by isVisible(). Widget windows turn false into View.GONE.
		m_bVisible = visible;
	}

	public boolean isVisible()
	{
		return m_bVisible;
	}

	public void setZoneClicage(boolean zoneClicage)
	{
		m_bZoneClicage = zoneClicage;
	}

	public void activerEcouteurClic()
	{
		m_bEcouteurClic = true;
	}

	// Le champ reçoit les clics quand il est zone de clic et que son écouteur est activé.
	public boolean isCliquable()
	{
		// Both flags are needed. Setting only one of them leaves the field unclickable.
		return m_bZoneClicage && m_bEcouteurClic;
	}

	public void clicSurBoutonGauche()
	{
	}

	// Taille négative : taille en points.
	protected FontHolder creerPolice_GEN(String nom, double taille, int style)
	{
		// The sign only marks the unit, so the size passed on is never negative: -12 and 12 both
		// give 12.
		return TypefaceCache.obtain(nom, (float) Math.abs(taille), style);
	}

	public void setValeurInitiale(String valeur)
	{
		setValeur(valeur);
	}
}
