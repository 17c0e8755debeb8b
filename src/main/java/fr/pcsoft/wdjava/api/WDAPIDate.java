/*
 * Produces the current system date as YYYYMMDD and time as HHMMSSCC, with CC in hundredths of a
 * second, and renders such digit strings through text masks. dateVersChaine and heureVersChaine
 * read fixed character positions from their input and pass mask tokens with their replacement
 * values to formater, which scans the mask from left to right.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.util.Calendar;
import java.util.Locale;

/**
 * Fonctions sur les dates (AAAAMMJJ) et les heures (HHMMSSCC).
 */
public final class WDAPIDate
{
	/**
	 * Listed Monday first; dateVersChaine maps Calendar's Sunday-first numbering onto this order.
	 */
	private static final String[] JOURS = { "Lundi", "Mardi", "Mercredi", "Jeudi", "Vendredi", "Samedi", "Dimanche" };
	private static final String[] MOIS = { "Janvier", "Février", "Mars", "Avril", "Mai", "Juin", "Juillet", "Août", "Septembre", "Octobre", "Novembre", "Décembre" };

	public static WDObjet dateSys()
	{
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based, hence the +1; Locale.ROOT keeps the digits ASCII.
		return new WDChaineU(String.format(Locale.ROOT, "%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
	}

	public static WDObjet heureSys()
	{
		Calendar c = Calendar.getInstance();
		// Dividing milliseconds by 10 gives hundredths, e.g. 987 ms becomes 98.
		return new WDChaineU(String.format(Locale.ROOT, "%02d%02d%02d%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND) / 10));
	}

	// Masque : Jjjj (nom du jour), JJ, Mmmm (nom du mois), AAAA ; les autres caractères sont recopiés.
	public static WDObjet dateVersChaine(WDObjet date, String masque)
	{
		String s = date.getString();
		// The input needs at least 8 characters; a shorter or non-numeric string makes substring
		// or parseInt throw.
		int annee = Integer.parseInt(s.substring(0, 4));
		int mois = Integer.parseInt(s.substring(4, 6));
		int jour = Integer.parseInt(s.substring(6, 8));
		Calendar c = Calendar.getInstance();
		// Clearing first removes the current time-of-day fields, so only the date set next counts.
		c.clear();
		c.set(annee, mois - 1, jour);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); (d + 5) % 7 sends Monday (2) to 0 and
		// Sunday (1) to 6, matching JOURS.
		String nomJour = JOURS[(c.get(Calendar.DAY_OF_WEEK) + 5) % 7];
		return new WDChaineU(formater(masque, new String[] { "Jjjj", "JJ", "Mmmm", "AAAA" },
			new String[] { nomJour, String.format(Locale.ROOT, "%02d", jour), MOIS[mois - 1], String.format(Locale.ROOT, "%04d", annee) }));
	}

	// Masque : HH, MM ; les autres caractères sont recopiés.
	public static WDObjet heureVersChaine(WDObjet heure, String masque)
	{
		String s = heure.getString();
		// Only the first four digits are used: "14305099" with mask "HHhMM" gives "14h30".
		return new WDChaineU(formater(masque, new String[] { "HH", "MM" }, new String[] { s.substring(0, 2), s.substring(2, 4) }));
	}

	/**
	 * Tokens are tried in array order and the first match wins; unmatched characters are copied
	 * one at a time, so a replaced value is never scanned again.
	 */
	private static String formater(String masque, String[] marques, String[] valeurs)
	{
		StringBuilder sb = new StringBuilder();
		int i = 0;
		suivant:
		while (i < masque.length())
		{
			for (int m = 0; m < marques.length; m++)
			{
				if (masque.startsWith(marques[m], i))
				{
					sb.append(valeurs[m]);
					i += marques[m].length();
					continue suivant;
				}
			}
			sb.append(masque.charAt(i++));
		}
		return sb.toString();
	}
}
