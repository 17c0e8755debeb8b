package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Contrôle des paramètres reçus par les procédures.
 */
public final class WDParametre
{
	// Le paramètre doit contenir un objet de la classe attendue.
	public static void traiterParametreClasse(WDObjet parametre, int rang, boolean local, Class<?> classe, int code)
	{
		// A null parameter fails the same way as one of the wrong class. rang is 1-based and
		// serves only in the message.
		if (parametre == null || parametre.checkType(classe) == null)
		{
			WDErreurManager.raiseError(Messages.getMessage("Le paramètre %1 n'est pas du type %2.", String.valueOf(rang), classe.getSimpleName()));
		}
	}

	// Les paramètres d'un thread sont déjà des valeurs propres à l'appel : rien à copier.
	public static void traiterParametreTraitementNonBloquant(WDObjet[] parametres)
	{
	}
}
