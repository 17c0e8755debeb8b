/*
 * A TextView that draws one row of a combo's list. bind() sets the row's text, text colour, font,
 * background colour and height. onDraw() paints that background itself, but only when the row is
 * neither selected nor pressed, so the selection or pressed look shows through. onMeasure()
 * replaces the measured height with the bound height and keeps the width that TextView measured.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.ItemView;
import fr.pcsoft.wdjava.ui.font.FontHolder;
import fr.pcsoft.wdjava.ui.text.TextViewUtils;
import fr.pcsoft.wdjava.ui.bitmap.DisplayUtils;
import fr.pcsoft.wdjava.ui.bitmap.ViewUtils;

final class ComboItemView extends TextView implements ItemView {
    final WDCombo owner;
    /**
     * Fixed height used until bind() gives a new one.
     */
    private int itemHeight = 48;
    /**
     * -1 is opaque white as an ARGB int. The view's own background is transparent, so this colour
     * only appears through onDraw().
     */
    private int backgroundColor = -1;
    protected int index = -1;

    public ComboItemView(WDCombo combo, Context context) {
        super(context);
        this.owner = combo;
        this.setPadding(DisplayUtils.sPaddingLeft, 0, DisplayUtils.sPaddingRight, 0);
        this.setBackgroundColor(Color.TRANSPARENT);
        ViewUtils.setMode(this, View.LAYER_TYPE_SOFTWARE);
    }

    @Override
    public final TextView asView() {
        return this;
    }

    @Override
    public final void setIndex(int _index) {
        this.index = _index;
    }

    @Override
    public final void bind(String text, int textColor, int bgColor, FontHolder font, int height) {
        this.setTextColor(textColor);
        font.applyTo(this);
        this.itemHeight = height;
        TextViewUtils.setText(this, text);
        this.backgroundColor = bgColor;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The fill is skipped while the row is selected or pressed. Otherwise it would hide the
        // selection or pressed look.
        if(!this.isSelected() && !this.isPressed()) {
            canvas.drawColor(this.backgroundColor);
        }

        super.onDraw(canvas);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height is overridden, for example 48 whatever height the text would need.
        this.setMeasuredDimension(this.getMeasuredWidth(), this.itemHeight);
    }
}
