/*
 * Base of every value handled by generated code: subclasses supply text and assignment, and the
 * defaults here derive integers, booleans, concatenation and comparisons from that text. Property
 * setters end in a runtime error unless a subclass overrides the WDObjet form.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Classe de base de toutes les valeurs manipulées par le code généré.
 */
public abstract class WDObjet
{
	public abstract String getString();

	public abstract void setValeur(WDObjet valeur);

	public int getInt()
	{
		try
		{
			// Parsed as long then cast, so digits beyond int range wrap: "4294967297" gives 1;
			// text that is not an integer, like "1.5", gives 0.
			return (int) Long.parseLong(getString().trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public boolean getBoolean()
	{
		// Any nonzero integer is true; non-numeric text parses to 0 and so is false.
		return getInt() != 0;
	}

	public void setValeur(String valeur)
	{
		// The primitive overloads wrap their value and route to the abstract setValeur(WDObjet).
		setValeur(new WDChaineU(valeur));
	}

	public void setValeur(int valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(new WDBooleen(valeur));
	}

	// Concaténation pour le texte ; les types numériques redéfinissent l'addition.
	public WDObjet opPlus(String valeur)
	{
		// Plain text append, e.g. "12" plus 3 gives "123" rather than 15.
		return new WDChaineU(getString() + valeur);
	}

	public WDObjet opPlus(int valeur)
	{
		return new WDChaineU(getString() + valeur);
	}

	public WDObjet opPlus(WDObjet valeur)
	{
		return new WDChaineU(getString() + valeur.getString());
	}

	public boolean opEgal(boolean valeur)
	{
		return getBoolean() == valeur;
	}

	public boolean opEgal(int valeur)
	{
		return getInt() == valeur;
	}

	public boolean opDiff(String valeur)
	{
		return !getString().equals(valeur);
	}

	public void setProp(EWDPropriete propriete, String valeur)
	{
		setProp(propriete, new WDChaineU(valeur));
	}

	public void setProp(EWDPropriete propriete, boolean valeur)
	{
		setProp(propriete, new WDBooleen(valeur));
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		// The String and boolean overloads wrap their value and end here too.
		WDErreurManager.raiseError("Propriété " + propriete + " non disponible pour le type " + getNomType());
	}

	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	public boolean isObjetAPCode()
	{
		return false;
	}

	public boolean isReleased()
	{
		return false;
	}

	public <T> T checkType(Class<T> classe)
	{
		// Gives null instead of throwing when the object is not of the requested class.
		return classe.isInstance(this) ? classe.cast(this) : null;
	}
}
