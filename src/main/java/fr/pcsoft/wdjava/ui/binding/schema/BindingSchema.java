/*
 * Exposes a binding source's schema metadata over Object: several text descriptors, an integer
 * flag set, and two HF expressions for sort order and filter.
 */
package fr.pcsoft.wdjava.ui.binding.schema;

import fr.pcsoft.wdjava.core.binding.BindingSource;
import fr.pcsoft.wdjava.database.hf.HFExpression;

/**
 * Binding source described by a schema.
 */
public interface BindingSchema extends BindingSource<Object> {
    HFExpression getSortOrder();

    String getValue();

    int getFlags();

    String getHint();

    String getDescription();

    HFExpression getFilter();

    String getLabel();
}
