package fr.pcsoft.wdjava.ui.binding;

import fr.pcsoft.wdjava.core.binding.BindingSource;

/**
 * Contract for binding controls to data sources.
 * Extends the generic {@link BindingSource} with the same
 * type parameter.
 */
public interface Binding<T> extends BindingSource<T> {
}
