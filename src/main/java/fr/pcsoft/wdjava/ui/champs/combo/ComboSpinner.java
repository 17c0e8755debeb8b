/*
 * A dropdown Spinner that draws its combo's frame and drop-down button itself. Before the list
 * opens, it points the adapter at its owner. Drawing state (frame, button frame, arrow colour and
 * a shared Paint) is read from and cached on the owning WDCombo.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import fr.pcsoft.wdjava.ui.bitmap.BitmapUtils;
import fr.pcsoft.wdjava.ui.cadre.ImageCadre;
import fr.pcsoft.wdjava.ui.champs.ChampAdapter;

final class ComboSpinner extends Spinner {
    final WDCombo owner;

    @Override
    public final boolean performClick() {
        SpinnerAdapter _adapter = this.getAdapter();
        // The adapter's champ is only reassigned when the owner has a popup handler and the
        // adapter is a ChampAdapter.
        if(this.owner.m_popupHandler != null && _adapter instanceof ChampAdapter) {
            ((ChampAdapter) _adapter).champ = this.owner;
        }

        return super.performClick();
    }

    ComboSpinner(WDCombo combo, Context context) {
        super(context, Spinner.MODE_DROPDOWN);
        this.owner = combo;
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        boolean bDrawButton = this.owner.m_buttonCadre != null;
        // The frame is drawn only when the spinner has no background drawable. An ImageCadre frame
        // also turns off the button.
        if(this.getBackground() == null && this.owner.m_cadre != null) {
            this.owner.m_cadre.drawOnView(canvas, this, null);
            if(this.owner.m_cadre instanceof ImageCadre) {
                bDrawButton = false;
            }
        }

        // Children are drawn before the button so the button stays on top of them.
        super.dispatchDraw(canvas);
        if(bDrawButton) {
            int buttonWidth = WDCombo.sButtonWidth;
            int height = this.getHeight();
            int x = this.getWidth() - buttonWidth;
            int y = 0;
            // The button sits inside the border. For example, with width 200, button width 30,
            // border 2 and height 40, it gives x=168, y=2, height 36.
            if(this.owner.m_cadre != null) {
                int borderWidth = this.owner.m_cadre.getBorderWidth();
                y = borderWidth;
                height -= borderWidth * 2;
                x -= borderWidth;
            }

            this.owner.m_buttonCadre.drawInRect(canvas, x, y, buttonWidth, height, null);
            // This centres the arrow and rounds half pixels up. With an arrow size of 10 in the
            // example above, the arrow starts at arrowX=178, arrowY=15.
            int arrowX = (int)(x + Math.ceil((buttonWidth - WDCombo.sArrowSize) / 2.0));
            int arrowY = (int)(y + Math.ceil((height - WDCombo.sArrowSize) / 2.0));
            // The Paint is created once and kept on the owner, so later draws reuse it.
            if(this.owner.m_arrowPaint == null) {
                this.owner.m_arrowPaint = new Paint();
            }

            BitmapUtils.drawStripes(canvas, arrowX, arrowY, WDCombo.sArrowSize, this.owner.m_arrowColor, this.owner.m_arrowPaint);
        }

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
    }
}
