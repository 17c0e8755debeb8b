package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;

/**
 * Classe de base des collections de procédures : chaque procédure encadre son code par initExecProcGlobale et finExecProcGlobale.
 */
public abstract class WDCollProcAndroid
{
	/**
	 * Paired with finExecProcGlobale, as the class comment requires around each procedure body.
	 */
	public static void initExecProcGlobale(String nom)
	{
		WDAppelContexte.getContexte().debutProcedure(nom);
	}

	public static void finExecProcGlobale()
	{
		WDAppelContexte.getContexte().finProcedure();
	}
}
