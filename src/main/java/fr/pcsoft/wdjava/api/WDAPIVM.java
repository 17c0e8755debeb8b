package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.widget.WDServiceWidget;

/**
 * Fonctions sur l'environnement d'exécution.
 */
public final class WDAPIVM
{
	// L'application s'exécute sur un appareil, jamais dans le simulateur.
	public static WDObjet enModeSimulateur()
	{
		// Constant: no simulator case exists in this runtime.
		return new WDBooleen(false);
	}

	// Vrai pendant l'exécution du code d'un widget.
	public static WDObjet enModeWidget()
	{
		// Outside widget code getFenetreCourante() is null, so this is false.
		return new WDBooleen(WDServiceWidget.getFenetreCourante() != null);
	}
}
