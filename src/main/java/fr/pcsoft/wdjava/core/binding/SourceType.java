package fr.pcsoft.wdjava.core.binding;

/**
 * Types de sources de données.
 */
public enum SourceType
{
	/**
	 * Sole source kind; a BindingSource reports it through getSourceType.
	 */
	MEMORY
}
