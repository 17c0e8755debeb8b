package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

import java.lang.ref.Reference;
import java.util.List;

/**
 * Lien vers un objet source, avec les conversions appliquées à ses valeurs.
 */
public class BindingLink
{
	/**
	 * Held by Reference so the source can be freed; BindingPath.resolve then drops the link.
	 */
	public Reference<WDObjet> source;
	public List<BindingConverter> converters;
}
