/*
 * 64-bit integer. Only another WDEntier8 passes its full value.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 8 octets.
 */
public class WDEntier8 extends WDObjet
{
	private long m_lValeur = 0L;

	public WDEntier8(long valeur)
	{
		m_lValeur = valeur;
	}

	@Override
	public String getString()
	{
		return String.valueOf(m_lValeur);
	}

	@Override
	public int getInt()
	{
		// Keeps the low 32 bits: 4294967297 (2^32 + 1) gives 1.
		return (int) m_lValeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Other types go through getInt, so they are limited to the int range.
		m_lValeur = valeur instanceof WDEntier8 ? ((WDEntier8) valeur).m_lValeur : valeur.getInt();
	}
}
