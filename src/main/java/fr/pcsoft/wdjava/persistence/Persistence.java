/*
 * Contract for loading and saving a control's stored text value.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.ui.champs.Champ;

public interface Persistence {
    String load(Champ champ);

    void save(Champ champ, String value);
}
