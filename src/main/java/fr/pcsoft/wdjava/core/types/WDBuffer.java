package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/**
 * Buffer binaire (contenu d'un fichier ou d'une réponse HTTP).
 */
public class WDBuffer extends WDObjet
{
	private byte[] m_tabOctets;

	public WDBuffer(byte[] octets)
	{
		// The array is kept as given, not copied.
		m_tabOctets = octets;
	}

	public byte[] getBytes()
	{
		return m_tabOctets;
	}

	// Chaque octet donne un caractère.
	@Override
	public String getString()
	{
		return new String(m_tabOctets, StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Text is stored as UTF-8 bytes: "é" takes two bytes, and getString then yields two
		// characters.
		m_tabOctets = valeur instanceof WDBuffer ? ((WDBuffer) valeur).m_tabOctets : valeur.getString().getBytes(StandardCharsets.UTF_8);
	}
}
