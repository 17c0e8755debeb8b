/*
 * Runnable posted by FocusError.requestFocus that gives the focus to the stored target when the UI
 * thread runs it.
 */
package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.ui.UiElement;

final class FocusRunnable
    implements Runnable
{
    private final FocusError error;
    private final UiElement target;

    FocusRunnable( FocusError error, UiElement target)
    {
        this.error = error;
        this.target = target;
    }

    @Override
    public final  void run()
    {
        this.target.prendreFocus();
    }
}
