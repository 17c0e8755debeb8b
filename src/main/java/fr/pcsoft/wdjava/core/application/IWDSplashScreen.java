package fr.pcsoft.wdjava.core.application;

/**
 * Description de l'écran de lancement générée avec le projet (classe WDSplashScreenGen de son package).
 */
public interface IWDSplashScreen
{
	int getIdNomApplication();

	int getIdInfoVersion();

	int getIdLogo();

	boolean isAvecAnimationChargement();

	int getIdMessageChargement();

	/**
	 * Converted with StyleColor.toArgb. An image id of 0 means no background image.
	 */
	int getCouleurLibelle();

	int getCouleurFond();

	int getIdImageFond();
}
