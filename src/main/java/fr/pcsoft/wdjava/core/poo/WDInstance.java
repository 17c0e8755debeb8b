/*
 * A variable that holds a reference to an object. Reading the string, the type name, type checks
 * and property writes all go to the held object, while assigning changes which object is held.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Variable qui contient une instance d'objet : les propriétés vont à l'objet.
 */
public class WDInstance extends WDObjet
{
	private WDObjet m_objet;

	public WDInstance(WDObjet objet)
	{
		m_objet = objet;
	}

	@Override
	public String getString()
	{
		return m_objet.getString();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Assigning another WDInstance takes its inner object, so instances never wrap each other
		// and both variables end up sharing the same object.
		m_objet = valeur instanceof WDInstance ? ((WDInstance) valeur).m_objet : valeur;
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		m_objet.setProp(propriete, valeur);
	}

	@Override
	public <T> T checkType(Class<T> classe)
	{
		return m_objet.checkType(classe);
	}

	@Override
	public String getNomType()
	{
		return m_objet.getNomType();
	}
}
