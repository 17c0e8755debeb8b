/*
 * Literal list of values written between brackets, held as an ordered list indexed from 0.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Liste de valeurs écrite entre crochets dans le code.
 */
public class WDSerie extends WDCollection
{
	private final List<WDObjet> m_elements = new ArrayList<WDObjet>();

	public WDSerie(WDObjet[] elements)
	{
		// The element references are copied into the list, so later changes to the array do not
		// affect the series.
		m_elements.addAll(Arrays.asList(elements));
	}

	@Override
	public WDObjet getElement(int indice)
	{
		// An index outside 0 to size - 1 returns null instead of throwing.
		return indice >= 0 && indice < m_elements.size() ? m_elements.get(indice) : null;
	}

	@Override
	public long getElementCount()
	{
		return m_elements.size();
	}

	@Override
	public String getString()
	{
		// Elements are joined with no separator: [1, 2, 3] gives "123".
		StringBuilder sb = new StringBuilder();
		for (WDObjet element : m_elements)
		{
			sb.append(element.getString());
		}
		return sb.toString();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Assigning replaces every element with the single assigned value.
		m_elements.clear();
		m_elements.add(valeur);
	}
}
