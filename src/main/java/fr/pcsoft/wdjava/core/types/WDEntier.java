/*
 * 32-bit integer; assigning reads the source through getInt.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 4 octets.
 */
public class WDEntier extends WDObjet
{
	private int m_nValeur = 0;

	public WDEntier()
	{
	}

	public WDEntier(int valeur)
	{
		m_nValeur = valeur;
	}

	@Override
	public String getString()
	{
		return String.valueOf(m_nValeur);
	}

	@Override
	public int getInt()
	{
		return m_nValeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_nValeur = valeur.getInt();
	}

	@Override
	public WDObjet opPlus(int valeur)
	{
		// Returns a new object and leaves this one unchanged. Java int addition wraps, so
		// Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
		return new WDEntier(m_nValeur + valeur);
	}
}
