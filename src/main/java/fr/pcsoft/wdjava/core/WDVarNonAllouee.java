package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Référence partagée d'une variable qui n'est pas encore allouée.
 */
public final class WDVarNonAllouee extends WDObjet
{
	/**
	 * One shared instance stands for every unallocated variable.
	 */
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	@Override
	public String getString()
	{
		// Reading gives the empty string, while writing raises an error.
		return "";
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// The error is raised for every write, whatever the value.
		WDErreurManager.raiseError("Variable non allouée");
	}
}
