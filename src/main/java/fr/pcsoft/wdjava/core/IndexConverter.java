package fr.pcsoft.wdjava.core;

/**
 * Conversion des indices internes (à partir de 0) en indices du langage (à partir de 1).
 */
public final class IndexConverter
{
	public static int toUserIndex(int indice)
	{
		// Internal 0 becomes 1. There is no range check.
		return indice + 1;
	}
}
