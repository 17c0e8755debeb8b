/*
 * Turns a value into display text, with the input field given as well.
 */
package fr.pcsoft.wdjava.ui.formatters;

import fr.pcsoft.wdjava.ui.champs.InputField;

public interface TextFormatter {
   String format(String value, InputField field);
}
