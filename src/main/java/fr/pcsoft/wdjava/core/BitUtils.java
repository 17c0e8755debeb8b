package fr.pcsoft.wdjava.core;

/**
 * Tests de bits.
 */
public final class BitUtils
{
	// Le bit de rang donné (0 pour le bit de poids faible).
	public static boolean isBitSet(int valeur, int rang)
	{
		// Java keeps only the low 5 bits of a shift, so rang 32 tests bit 0.
		return (valeur & (1 << rang)) != 0;
	}

	// Tous les bits du masque.
	public static boolean isSet(int valeur, int masque)
	{
		// Every bit of the mask must be set: 0b1011 with mask 0b0011 is true. A mask of 0 is
		// always true.
		return (valeur & masque) == masque;
	}
}
