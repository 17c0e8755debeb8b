package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVoid;

/**
 * Demande de valeur adressée à une source de données.
 */
public abstract class BindingRequest
{
	/** Réponse d'une source qui n'a pas de valeur pour la demande. */
	public static final WDObjet NO_VALUE = new WDVoid("");
}
