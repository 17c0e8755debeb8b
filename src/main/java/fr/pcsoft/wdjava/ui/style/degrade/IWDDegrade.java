package fr.pcsoft.wdjava.ui.style.degrade;

/**
 * Fond dégradé d'un écran ; l'écran de lancement de ce projet n'en a pas.
 */
public interface IWDDegrade
{
}
