/*
 * A Runnable that, when run, calls the owning combo's appelPCode with code 15.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

final class ComboRunnable implements Runnable {
    final WDCombo owner;

    ComboRunnable(WDCombo combo) {
        this.owner = combo;
    }

    @Override
    public final void run() {
        this.owner.appelPCode(15);
    }
}
