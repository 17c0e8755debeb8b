package fr.pcsoft.wdjava.ui.formatters;

/**
 * Configuration d'un formatage appliqué à une portion de texte.
 */
final class FormatConfig
{
}
