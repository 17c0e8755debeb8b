/*
 * Extends ListView with an optional index bar drawn along its right edge; whenever fastScroller is
 * null, each override falls back to plain ListView behaviour. The shared FastScroller holds the
 * state code, the paint, the bar and preview rectangles and the touched section. onSizeChanged
 * rebuilds the bar rectangle, draw paints the bar, its section labels and a centred preview of the
 * touched section, and the touch handlers map a touch's y to a section and select that section's
 * first row. A down on the bar sets state 2 and lifting the finger turns it into 3.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ListView;

// Extension pour le fastscroll par l'ecran

public final class IndexedListView extends ListView
{
  /**
   * Public and never assigned in this class; while it stays null, ListView's own fast scroll is
   * used.
   */
  public FastScroller fastScroller;


  @Override
  public final boolean isFastScrollEnabled()
  {
    // Only state -1 counts as disabled; every other state reports fast scroll as on.
    return this.fastScroller != null ? this.fastScroller.state != -1 : super.isFastScrollEnabled();
  }

  // Extension pour dessiner le indexer
  @Override
  public final void draw(Canvas canvas)
  {
    super.draw(canvas);
    if (this.fastScroller != null)
    {
      FastScroller scroller = this.fastScroller;
      // Only positive states draw the overlay, so states 0 and -1 show the plain list.
      if (scroller.state > 0)
      {
        // Fond de la barre d'index
        scroller.paint.reset();
        scroller.paint.setAntiAlias(true);
        // Corner radius of one density unit, shared by the bar and the preview box.
        float radius = DisplayUtils.density;
        scroller.paint.setColor(Color.GRAY);
        // Fades with alphaRate: at 0.5 the grey border gets alpha 127 and the black fill below
        // gets alpha 32.
        scroller.paint.setAlpha((int) (255.0F * scroller.alphaRate));
        scroller.paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(scroller.indexBarRect, radius, radius, scroller.paint);
        scroller.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        scroller.paint.setColor(Color.BLACK);
        scroller.paint.setAlpha((int) (64.0F * scroller.alphaRate));
        canvas.drawRoundRect(scroller.indexBarRect, radius, radius, scroller.paint);
        Object[] sections = scroller.indexer.getSections();
        if (sections != null && sections.length > 0)
        {
          // Apercu de la section courante au centre de la liste
          if (scroller.currentSection >= 0)
          {
            scroller.paint.reset();
            scroller.paint.setAntiAlias(true);
            scroller.paint.setTextSize(DisplayUtils.toPixels(50.0F, TypedValue.COMPLEX_UNIT_SP));
            float textWidth = scroller.paint.measureText(sections[scroller.currentSection].toString());
            // The preview is a square whose side is the text height plus padding on both sides,
            // centred in the list view.
            float previewSize = FastScroller.previewPadding * 2 + scroller.paint.descent() - scroller.paint.ascent();
            int width = scroller.listView.getWidth();
            int height = scroller.listView.getHeight();
            scroller.previewRect = new RectF((width - previewSize) / 2.0F, (height - previewSize) / 2.0F, (width - previewSize) / 2.0F + previewSize,
                (height - previewSize) / 2.0F + previewSize);
            scroller.paint.setColor(Color.GRAY);
            scroller.paint.setAlpha(96);
            scroller.paint.setShadowLayer(3.0F, 0.0F, 0.0F, Color.argb(64, 0, 0, 0));
            canvas.drawRoundRect(scroller.previewRect, radius, radius, scroller.paint);
            scroller.paint.setColor(Color.WHITE);
            scroller.paint.setAlpha(255);
            scroller.paint.clearShadowLayer();
            // Subtracting ascent, which is negative, puts the glyph top at the padding line; the 1
            // px shifts nudge the text inside the box.
            canvas.drawText(sections[scroller.currentSection].toString(), (previewSize - textWidth) / 2.0F + scroller.previewRect.left - 1.0F,
                scroller.previewRect.top + FastScroller.previewPadding - scroller.paint.ascent() + 1.0F, scroller.paint);
          }
          // Libelles des sections dans la barre d'index
          scroller.paint.reset();
          scroller.paint.setColor(Color.WHITE);
          scroller.paint.setAlpha((int) (255.0F * scroller.alphaRate));
          scroller.paint.setAntiAlias(true);
          scroller.paint.setTextSize(DisplayUtils.toPixels(12.0F, TypedValue.COMPLEX_UNIT_SP));
          // Sections share the bar height minus both margins evenly: a 520 px bar, 10 px margins
          // and 10 sections give 50 px each.
          float sectionHeight = (scroller.indexBarRect.height() - FastScroller.indexBarMargin * 2) / sections.length;
          // Centres each label vertically inside its slot.
          float textOffset = (sectionHeight - (scroller.paint.descent() - scroller.paint.ascent())) / 2.0F;
          int length = sections.length;
          for (int i = 0; i < length; i++)
          {
            String s = sections[i].toString();
            canvas.drawText(s, (FastScroller.indexBarWidth - scroller.paint.measureText(s)) / 2.0F + scroller.indexBarRect.left,
                scroller.indexBarRect.top + FastScroller.indexBarMargin + i * sectionHeight + textOffset - scroller.paint.ascent(), scroller.paint);
          }
        }
      }
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event)
  {
    boolean consumed;
    if (fastScroller != null)
    {
      FastScroller scroller = this.fastScroller;
      switch (event.getAction() & MotionEvent.ACTION_MASK)
      {
        case MotionEvent.ACTION_DOWN:
          if (scroller.isInIndexBar(event))
          {
            // A down on the bar sets state 2, jumps the list to the section's first row and
            // consumes the event so the list does not scroll.
            scroller.setState((byte) 2);
            event.getX();
            scroller.currentSection = scroller.sectionAt(event.getY());
            scroller.listView.setSelection(scroller.indexer.getPositionForSection(scroller.currentSection));
            consumed = true;
            break;
          }
          consumed = false;
          break;
        case MotionEvent.ACTION_UP:
          if (scroller.currentSection >= 0)
          {
            // Clearing the section hides the preview on the next draw.
            scroller.currentSection = -1;
          }
          if (scroller.state == 2)
          {
            scroller.setState((byte) 3);
          }
          consumed = false;
          break;
        case MotionEvent.ACTION_MOVE:
          // Dragging follows sections only after a down on the bar has set currentSection.
          if (scroller.currentSection >= 0 && scroller.isInIndexBar(event))
          {
            event.getX();
            scroller.currentSection = scroller.sectionAt(event.getY());
            scroller.listView.setSelection(scroller.indexer.getPositionForSection(scroller.currentSection));
            consumed = true;
            break;
          }
          consumed = false;
          break;
        default:
          consumed = false;
          break;
      }
      if (consumed)
      {
        return true;
      }
      // For events the bar did not take, a down on the list while in state 0 moves to state 1.
      if (fastScroller.state != -1 && (event.getAction()&MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN)
      {
        // l'utilisateur redemarre son scroll en defilant
        if (fastScroller.state == 0)
        {
          fastScroller.setState((byte) 1);
        }
        else if (fastScroller.state == 3)
        {
          fastScroller.setState((byte) 3);
        }
      }
    }
    return super.onTouchEvent(event);
  }

  @Override
  protected final void onSizeChanged(int w, int h, int oldw, int oldh)
  {

    super.onSizeChanged(w, h, oldw, oldh);

    if (fastScroller != null)
    {
      // With width 400, a 10 px margin and a 40 px bar width, the bar spans x 350 to 390, inset 10
      // px from the top and bottom.
      fastScroller.indexBarRect = new RectF(w - FastScroller.indexBarMargin - FastScroller.indexBarWidth, FastScroller.indexBarMargin, w - FastScroller.indexBarMargin, h - FastScroller.indexBarMargin);
    }
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event)
  {
    // Taking touches that land on the bar keeps child views from receiving them.
    return fastScroller != null && fastScroller.isInIndexBar(event) ? true : super.onInterceptTouchEvent(event);
  }

  @Override
  public final void setFastScrollEnabled(boolean enabled)
  {
    if (this.fastScroller != null)
    {
      if (enabled)
      {
        // With a fastScroller, enabling sets state 0 and disabling sets -1, the value
        // isFastScrollEnabled checks.
        fastScroller.setState((byte) 0);
      }
      else
      {
        fastScroller.setState((byte) -1);
      }
    }
    else
    {
      super.setFastScrollEnabled(enabled);
    }
  }

  protected IndexedListView(Context context)
  {
    super(context);
  }
}
