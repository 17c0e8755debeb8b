package fr.pcsoft.wdjava.core.application;

/**
 * Sections de la configuration de l'application.
 */
public enum ConfigSection
{
	/**
	 * name() forms the key prefix, so renaming BUILD changes which meta-data keys are read.
	 */
	BUILD
}
