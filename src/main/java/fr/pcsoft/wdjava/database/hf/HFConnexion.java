package fr.pcsoft.wdjava.database.hf;

/**
 * Connexion HFSQL d'un thread ; la base de données n'est pas utilisée par ce projet.
 */
public class HFConnexion
{
}
