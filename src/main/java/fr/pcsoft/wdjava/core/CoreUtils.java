/*
 * Turns an int into its decimal text, e.g. -42 into "-42".
 */
package fr.pcsoft.wdjava.core;

/**
 * Utilitaires généraux.
 */
public final class CoreUtils
{
	public static String intToString(int valeur)
	{
		return Integer.toString(valeur);
	}
}
