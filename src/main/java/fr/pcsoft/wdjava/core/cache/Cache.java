package fr.pcsoft.wdjava.core.cache;

/**
 * Cache de valeurs par clé.
 */
public interface Cache<C, V>
{
	/**
	 * Only the contract is declared; null keys, null values and eviction are up to
	 * implementations.
	 */
	V get(C cle);

	V put(C cle, V valeur);

	V remove(C cle);

	void clear();
}
