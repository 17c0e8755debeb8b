package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Conversion d'une valeur lue dans une source.
 */
public interface BindingConverter
{
	/**
	 * Receives one value read from the source and returns the value to use instead.
	 */
	WDObjet convert(WDObjet valeur);
}
