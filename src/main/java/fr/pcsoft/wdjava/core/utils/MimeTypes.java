package fr.pcsoft.wdjava.core.utils;

import java.text.Normalizer;
import java.util.UUID;

/**
 * Utilitaires de chaînes du runtime.
 */
public final class MimeTypes
{
	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	// Retire les accents (forme décomposée sans les marques diacritiques).
	public static String normalize(String s)
	{
		// Example: "élève" gives "eleve".
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{Mn}", "");
	}

	public static String replace(String s, String recherche, String remplacement)
	{
		// A null or empty s or search text returns s unchanged.
		return isEmpty(s) || isEmpty(recherche) ? s : s.replace(recherche, remplacement);
	}

	// Remplace chaque caractère de source par le caractère de même rang de cible.
	public static String translate(String s, String source, String cible)
	{
		if (isEmpty(s) || isEmpty(source))
		{
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// indexOf takes the first occurrence, so a repeated source character maps by its first
			// rank.
			int rang = source.indexOf(c);
			// Example: translate("abc", "ab", "x") gives "xbc", since "b" has no counterpart in
			// the target.
			sb.append(rang >= 0 && rang < cible.length() ? cible.charAt(rang) : c);
		}
		return sb.toString();
	}

	public static String generateId()
	{
		// Random UUID as 36-character text.
		return UUID.randomUUID().toString();
	}

	// Clé de contrôle d'un code numérique : poids 3 et 1 en alternance à partir de la droite.
	public static int checkDigit(String code)
	{
		int somme = 0;
		int poids = 3;
		for (int i = code.length() - 1; i >= 0; i--)
		{
			// Non-digits are skipped and do not flip the weight.
			int chiffre = Character.digit(code.charAt(i), 10);
			if (chiffre >= 0)
			{
				somme += poids * chiffre;
				poids = 4 - poids;
			}
		}
		// Example: "123" gives 3×3 + 2×1 + 1×3 = 14, so 6; the outer modulo turns 10 into 0.
		return (10 - somme % 10) % 10;
	}
}
