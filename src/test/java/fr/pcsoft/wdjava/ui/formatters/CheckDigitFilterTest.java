package fr.pcsoft.wdjava.ui.formatters;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CheckDigitFilterTest
{
	// Le dernier chiffre saisi ajoute le tiret et la clé de 978212345678, pondérée 1 et 3.
	@Test
	public void leDernierChiffreAjouteLaCle()
	{
		CheckDigitFilter filtre = new CheckDigitFilter(null);
		// Weights 1,3,1,3… over 9 7 8 2 1 2 3 4 5 6 7 8 sum to 120, a multiple of 10, so the key
		// is 0.
		assertEquals("8-0", filtre.format("8", () -> "978-2-1234-567"));
	}
}
