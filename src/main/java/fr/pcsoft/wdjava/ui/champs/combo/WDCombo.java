package fr.pcsoft.wdjava.ui.champs.combo;

import android.graphics.Paint;

import fr.pcsoft.wdjava.ui.cadre.ImageCadre;

/**
 * Combo : un spinner avec son cadre, son bouton et sa flèche.
 */
public class WDCombo implements ComboView
{
	static int sButtonWidth = 32;
	static int sArrowSize = 8;

	Object m_popupHandler = null;
	ImageCadre m_cadre = null;
	ImageCadre m_buttonCadre = null;
	Paint m_arrowPaint = null;
	/**
	 * Opaque black in 0xAARRGGBB form, unlike the 0xBBGGRR colours of the generated code.
	 */
	int m_arrowColor = 0xFF000000;

	@Override
	public String getName()
	{
		return null;
	}

	// Code d'un événement du champ : ce combo n'en déclare aucun.
	public void appelPCode(int evenement)
	{
	}
}
