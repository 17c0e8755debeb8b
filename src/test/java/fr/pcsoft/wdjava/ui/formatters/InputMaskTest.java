package fr.pcsoft.wdjava.ui.formatters;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Masque de saisie : '#' un chiffre, 'U' une lettre mise en majuscule, 'x' un littéral.
public class InputMaskTest
{
	@Test
	public void formateLaSaisieSelonLeMasque()
	{
		InputMask masque = new InputMask();
		masque.setMask("##-UU");
		// Empty positions show '_'. The literal '-' appears as is.
		assertEquals("__-__", masque.text);
		masque.format("12-ab");
		assertEquals("12-AB", masque.text);

		// Un caractère refusé laisse le texte tel quel.
		masque.setMask("##-UU");
		masque.format("1x");
		assertEquals("__-__", masque.text);
		masque.format("12-3");
		// A '3' at a 'U' position is refused.
		assertEquals("__-__", masque.text);

		// Le '#' cité est un littéral, la marque ne figure pas dans le texte.
		masque.setMask("'#-##");
		// The quote marks the '#' as a literal and does not appear itself.
		assertEquals("#-__", masque.text);
		masque.format("56");
		assertEquals("#-56", masque.text);
	}
}
