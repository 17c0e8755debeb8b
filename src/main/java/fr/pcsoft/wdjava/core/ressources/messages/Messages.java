/*
 * Builds message texts by substituting the numbered markers %1, %2 and so on with the parameters.
 * Every other method forwards to getMessage.
 */
package fr.pcsoft.wdjava.core.ressources.messages;

/**
 * Textes des messages du runtime : %1, %2... sont remplacés par les paramètres.
 */
public final class Messages
{
	public static String getMessage(String texte, String... parametres)
	{
		// A null text gives an empty string.
		String resultat = texte != null ? texte : "";
		// Counting down replaces %10 before %1. With ten parameters, going upward would turn "%10"
		// into the first parameter followed by "0".
		for (int i = parametres.length; i > 0; i--)
		{
			// A null parameter is written as "null".
			resultat = resultat.replace("%" + i, String.valueOf(parametres[i - 1]));
		}
		return resultat;
	}

	public static String getText(String texte)
	{
		return getMessage(texte);
	}

	public static String getLabel(String texte)
	{
		return getMessage(texte);
	}

	public static String format(String texte, String parametre)
	{
		return getMessage(texte, parametre);
	}

	public static String formatArgs(String texte, String... parametres)
	{
		return getMessage(texte, parametres);
	}

	public static String formatMessage(String texte, String... parametres)
	{
		return getMessage(texte, parametres);
	}

	public static String buildMessage(String texte, String... parametres)
	{
		return getMessage(texte, parametres);
	}
}
