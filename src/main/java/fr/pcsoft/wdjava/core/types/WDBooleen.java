/*
 * Boolean value: its text is "1" or "0" and its integer is 1 or 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Booléen.
 */
public class WDBooleen extends WDObjet
{
	private boolean m_bValeur = false;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		m_bValeur = valeur;
	}

	@Override
	public String getString()
	{
		return m_bValeur ? "1" : "0";
	}

	@Override
	public int getInt()
	{
		return m_bValeur ? 1 : 0;
	}

	@Override
	public boolean getBoolean()
	{
		return m_bValeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Converts the source through its own getBoolean, whatever its type.
		m_bValeur = valeur.getBoolean();
	}
}
