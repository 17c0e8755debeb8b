/*
 * Contract between a list control and its data source: the control binds the source by name, fills
 * it, then reads values for requests, items by index and the count, and finally releases it.
 */
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Source de données liée à un champ liste.
 */
public interface BindingSource<T>
{
	void bindTo(String source);

	WDObjet getValue(BindingRequest requete);

	void fill() throws WDException;

	Object getItem(int indice);

	void release();

	SourceType getSourceType();

	String getName();

	boolean isReady();

	int getCount();
}
