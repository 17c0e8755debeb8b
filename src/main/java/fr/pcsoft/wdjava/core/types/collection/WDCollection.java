package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Collection d'éléments accessibles par indice (à partir de 0).
 */
public abstract class WDCollection extends WDObjet
{
	public abstract WDObjet getElement(int indice);

	/**
	 * The count is a long, while getElement takes an int index.
	 */
	public abstract long getElementCount();
}
