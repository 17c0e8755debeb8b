package fr.pcsoft.wdjava.core;

/**
 * Propriétés affectées par le code généré.
 */
public enum EWDPropriete
{
	/**
	 * The constant's name appears in the error text of WDObjet.setProp.
	 */
	PROP_TITRE,
	PROP_TEXTEDEROULANT,
	PROP_MESSAGE,
	PROP_ACTIONCLIC,
	PROP_VIBRATION,
	PROP_ACTIVEAPPLICATION
}
