package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Fonctions sur les chaînes.
 */
public final class WDAPIChaine
{
	/** Rang qui désigne la dernière chaîne extraite. */
	public static final int RANG_DERNIER = -2147483645;

	/** Valeur renvoyée quand le rang dépasse le nombre de chaînes. */
	public static final String EOT = "\u0004";

	// Le rang commence à 1 ; deux séparateurs qui se suivent délimitent une chaîne vide.
	public static WDObjet extraitChaine(WDObjet texte, int rang, WDObjet separateur)
	{
		List<String> separateurs = new ArrayList<String>();
		if (separateur instanceof WDSerie)
		{
			WDSerie serie = (WDSerie) separateur;
			for (int i = 0; i < serie.getElementCount(); i++)
			{
				separateurs.add(serie.getElement(i).getString());
			}
		}
		else
		{
			separateurs.add(separateur.getString());
		}
		List<String> chaines = new ArrayList<String>();
		String s = texte.getString();
		int debut = 0;
		int i = 0;
		while (i < s.length())
		{
			String trouve = null;
			for (String sep : separateurs)
			{
				if (s.startsWith(sep, i))
				{
					trouve = sep;
					break;
				}
			}
			if (trouve != null)
			{
				chaines.add(s.substring(debut, i));
				i += trouve.length();
				debut = i;
			}
			else
			{
				i++;
			}
		}
		chaines.add(s.substring(debut));
		int indice = rang == RANG_DERNIER ? chaines.size() - 1 : rang - 1;
		return new WDChaineU(indice >= 0 && indice < chaines.size() ? chaines.get(indice) : EOT);
	}

	public static WDObjet caract(int code)
	{
		return new WDChaineU(String.valueOf((char) code));
	}

	public static WDObjet UTF8VersChaine(WDObjet buffer)
	{
		return new WDChaineU(new String(((WDBuffer) buffer).getBytes(), StandardCharsets.UTF_8));
	}
}
