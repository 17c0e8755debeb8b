package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Valeur vide renvoyée par un appel qui n'a rien produit.
 */
public class WDVoid extends WDObjet
{
	private final String m_sOrigine;

	public WDVoid(String origine)
	{
		m_sOrigine = origine;
	}

	@Override
	public String getString()
	{
		// Always empty, and setValeur ignores assignments, so the value never changes.
		return "";
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
	}

	@Override
	public String getNomType()
	{
		// The type name is the origin passed to the constructor.
		return m_sOrigine;
	}
}
