/*
 * A combo view type that only extends ChampListe and adds nothing.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ChampListe;

public interface ComboView extends ChampListe {

}
