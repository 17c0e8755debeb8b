package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

// Règles d'extraction de chaînes et masques de date et d'heure utilisés par les widgets.
public class ChaineDateTest
{
	private static final WDObjet SEPARATEURS = new WDSerie(new WDObjet[] { new WDChaineU(">"), new WDChaineU("<") });

	@Test
	public void extraitChaine()
	{
		WDObjet texte = new WDChaineU("<b>31</b><i>");
		assertEquals("", WDAPIChaine.extraitChaine(texte, 1, SEPARATEURS).getString());
		assertEquals("b", WDAPIChaine.extraitChaine(texte, 2, SEPARATEURS).getString());
		assertEquals("31", WDAPIChaine.extraitChaine(texte, 3, SEPARATEURS).getString());
		assertEquals("", WDAPIChaine.extraitChaine(texte, 5, SEPARATEURS).getString());
		assertEquals("\u0004", WDAPIChaine.extraitChaine(texte, 8, SEPARATEURS).getString());
		assertEquals("vent.gif", WDAPIChaine.extraitChaine(new WDChaineU("https://site/wind/vent.gif"), -2147483645, new WDChaineU("/")).getString());
		assertEquals("ligne 2", WDAPIChaine.extraitChaine(new WDChaineU("ligne 1\nligne 2"), 2, WDAPIChaine.caract(10)).getString());
	}

	@Test
	public void masquesDeDateEtDHeure()
	{
		assertEquals("  Le Samedi 12 Décembre 2026 à", WDAPIDate.dateVersChaine(new WDChaineU("20261212"), "  Le Jjjj JJ Mmmm AAAA à").getString());
		assertEquals("  Le Lundi 01 Février 2027 à", WDAPIDate.dateVersChaine(new WDChaineU("20270201"), "  Le Jjjj JJ Mmmm AAAA à").getString());
		assertEquals(" 06h05m", WDAPIDate.heureVersChaine(new WDChaineU("06051234"), " HHhMMm").getString());
	}
}
