/*
 * Font descriptor whose italic, bold, underline and strike-through settings are bits 0 to 3 of a
 * private flags field. getStyle folds them back into the 1/2/4/8 style value used by FontHolder,
 * and isSynthetic reports true.
 */
package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.BitUtils;

public final class StyledFont implements FontDescriptor
{
  public String name;
  public int definedMask;
  public int size;
  private int flags;
  
  @Override
  public final int getStyle()
  {
    // Example: flags with bits 0 and 2 set give 1 + 4 = 5.
    int style=0;
    if(isItalic())
    {
      style=1;
    }
    if(isBold())
    {
      style+=2;
    }
    if(isUnderline())
    {
      style+=4;
    }
    if(isStrikeThrough())
    {
      style+=8;
    }
    return style;
  }

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final int getSize() {
		return size;
	}
  
	@Override
	public final boolean isSynthetic() {
		return true;
	}

  @Override
  public final boolean isStrikeThrough()
  {
    return BitUtils.isBitSet(this.flags,3);
  }

  @Override
  public final boolean isUnderline()
  {
    return BitUtils.isBitSet(this.flags,2);
  }

  @Override
  public final boolean isBold()
  {
    return BitUtils.isBitSet(this.flags,1);
  }

  @Override
  public final boolean isItalic()
  {
    return BitUtils.isBitSet(this.flags,0);
  }
}
