package fr.pcsoft.wdjava.widget.ui;

import android.widget.RemoteViews;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.color.StyleColor;
import fr.pcsoft.wdjava.ui.font.FontHolder;

/**
 * Libellé d'un widget.
 */
public abstract class WDLibelleWidget extends Champ
{
	private String m_sLibelle = "";
	/**
	 * Stays null until a style is set, and while null the layout's text colour is kept.
	 */
	private Integer m_couleur = null;

	// Saisie et présence du libellé : sans effet pour un libellé de widget.
	public void setTypeSaisie(int type)
	{
	}

	public void setMasqueSaisie(WDObjet masque)
	{
	}

	public void setPresenceLibelle(boolean presence)
	{
	}

	public void setLibelle(String libelle)
	{
		m_sLibelle = libelle;
	}

	// Seule la couleur du texte (0xBBGGRR) s'applique aux RemoteViews.
	public void setStyleLibelle(int couleur, int couleurFond, FontHolder police, int cadrage, int effet, int couleurOmbre)
	{
		// Stored as ARGB, so 0x0000FF becomes 0xFFFF0000. The other style arguments are ignored.
		m_couleur = StyleColor.toArgb(couleur);
	}

	@Override
	public String getString()
	{
		return m_sLibelle;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_sLibelle = valeur.getString();
	}

	void appliquer(RemoteViews vues)
	{
		// The text is always sent, so an empty label clears the layout's text.
		vues.setTextViewText(getViewId(), m_sLibelle);
		if (m_couleur != null)
		{
			vues.setTextColor(getViewId(), m_couleur);
		}
	}
}
