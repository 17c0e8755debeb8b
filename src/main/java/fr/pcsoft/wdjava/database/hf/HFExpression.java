package fr.pcsoft.wdjava.database.hf;

/**
 * Expression (filtre, tri) d'une source de données HFSQL ; la base de données n'est pas utilisée par ce projet.
 */
public class HFExpression
{
}
