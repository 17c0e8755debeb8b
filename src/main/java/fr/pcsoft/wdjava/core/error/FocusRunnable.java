package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.ui.UiElement;

final class FocusRunnable
    implements Runnable
{
    private final FocusError error;
    private final UiElement target;

    FocusRunnable( FocusError _error, UiElement _target)
    {
        this.error = _error;
        this.target = _target;
    }

    @Override
    public final  void run()
    {
        this.target.prendreFocus();
    }
}
