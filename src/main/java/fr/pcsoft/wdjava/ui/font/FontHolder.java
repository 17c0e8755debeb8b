/*
 * Turns a font name, a size and a style bit set into an Android Typeface, then applies it to text
 * views. resolveTypeface tests the lower-cased name against prefixes taken from NAMES to pick a
 * platform family name, using the running API level to decide. If no family is chosen, or
 * Typeface.create returns null, it falls back to FontResources.loadTypeface. The constructor
 * stores the three values and resolves the typeface once, falling back to
 * Typeface.defaultFromStyle. applyTo later copies the typeface, the size and the decoration flags
 * onto a TextView, and getDefault builds one shared instance on its first call.
 */
package fr.pcsoft.wdjava.ui.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.ressources.FontResources;
import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.core.utils.SystemInfo;
import fr.pcsoft.wdjava.core.version.VersionCode;

public final class FontHolder implements FontDescriptor
{

	/**
	 * name must be non-null because it is lower-cased first. Prefix matching uses the lower-cased
	 * copy, while the fallback loader receives the name as given.
	 */
	public static final Typeface resolveTypeface(final String name, final int style) {
		final String lcName = name.toLowerCase();
		String familyName = null;
		// In each block the first matching prefix wins, and a name that matches the outer prefix
		// but none of the inner ones gets NAMES[9].
		if (lcName.startsWith(NAMES[8])) {
			if (lcName.startsWith(NAMES[7]))
				familyName = NAMES[4];
			else if (lcName.startsWith(NAMES[11]))
				familyName = NAMES[12];
			else
				familyName = NAMES[9];
		}

		// This block runs even when the first block already set a family, and it overwrites that
		// family when a branch assigns. Below ICE_CREAM_SANDWICH, or when a branch fails its API
		// level check, the earlier choice stays, and it may be null.
		if (lcName.startsWith(NAMES[2])) {
			final int api = SystemInfo.getSdkInt();
			if (api >= VersionCode.ICE_CREAM_SANDWICH.apiLevel) {
				if (lcName.startsWith(NAMES[5])) {
					if (api >= VersionCode.JELLY_BEAN.apiLevel)
						familyName = NAMES[1];
				} else if (lcName.startsWith(NAMES[0])) {
					if (api >= VersionCode.JELLY_BEAN.apiLevel)
						familyName = NAMES[3];
				} else if (lcName.startsWith(NAMES[6])) {
					if (api >= VersionCode.JELLY_BEAN_MR1.apiLevel)
						familyName = NAMES[10];
				} else
					familyName = NAMES[9];
			}
		}
		// A null or empty family, meaning no prefix matched, skips Typeface.create and goes
		// straight to the resource loader.
		if (!MimeTypes.isEmpty(familyName)) {
			final Typeface tf = Typeface.create(familyName, style);
			if (tf != null)
				return tf;
		}

		return FontResources.loadTypeface(name, style);
	}

  private static FontHolder instance=null;

  public String name;
  public int size;
  /**
   * Bit set: 1 is italic, 2 bold, 4 underline and 8 strike-through.
   */
  public int style;
  public Typeface typeface;
  
  public FontHolder(String name, int style, int size)
  {
    this.name=name;
    this.style=style;
    this.size=size;
    
    // Remaps the bits to Typeface constants, where BOLD is 1 and ITALIC is 2. Style 1 gives 2,
    // style 2 gives 1 and style 3 gives 3 (BOLD_ITALIC). The underline and strike-through bits
    // never reach the Typeface.
    int fontStyle=(this.isItalic()?Typeface.ITALIC:0)+(this.isBold()?Typeface.BOLD:0);
    
    if(!MimeTypes.isEmpty(this.name))
    {
    	this.typeface= FontHolder.resolveTypeface(this.name, fontStyle);
    }
    
    // Reached when the name is empty or resolution yielded null, so typeface is non-null after
    // construction.
    if(this.typeface==null)
    {
      this.typeface=Typeface.defaultFromStyle(fontStyle);
    }
  }
  
  public static FontHolder getDefault()
  {
    if(instance==null)
    {
      // The empty name skips resolution, so the shared default is the platform default typeface in
      // plain style at size 10.
      instance = new FontHolder("", 0, 10);
    }
    return instance;
  }

  @Override
  public final int getStyle()
  {
    return this.style;
  }

  @Override
  public final String getName()
  {
    return this.name;
  }

  @Override
  public final int getSize()
  {
    return this.size;
  }

  @Override
  public final boolean isStrikeThrough()
  {
    return (this.style&8)==8;
  }

  @Override
  public final boolean isUnderline()
  {
    return (this.style&4)==4;
  }

  @Override
  public final boolean isBold()
  {
    return (this.style&2)==2;
  }

  @Override
  public final boolean isItalic()
  {
    return (this.style&1)==1;
  }

  @Override
  public final boolean isSynthetic()
  {
    return false;
  }
  
  public final void applyTo(TextView view)
  {
    int fontStyle=(this.isItalic()?Typeface.ITALIC:0)+(this.isBold()?Typeface.BOLD:0);
    // Passing the style as well lets TextView fake bold or italic when the chosen typeface lacks
    // them.
    view.setTypeface(this.typeface,fontStyle);   
    
    // size is read as density-independent pixels, not as points.
    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,this.size);
    int paintFlags=view.getPaintFlags();
    int flags=paintFlags;
		
    // Each decoration flag is either set or cleared, so a view restyled from an underlined or
    // struck-through font loses that decoration.
    if(this.isStrikeThrough())
    {
      flags=flags|Paint.STRIKE_THRU_TEXT_FLAG;
    }
    else
    {
      flags=flags&(~Paint.STRIKE_THRU_TEXT_FLAG);
    }
    
    if(this.isUnderline())
    {
      flags=flags|Paint.UNDERLINE_TEXT_FLAG;
    }
    else
    {
    	flags=flags&(~Paint.UNDERLINE_TEXT_FLAG);
    }
    
  	// setPaintFlags is skipped when neither flag changed.
  	if(flags!=paintFlags)
    {
  		view.setPaintFlags(flags);
    }
  	
  }
  	
  	/**
  	 * Prefixes and family names read by index in resolveTypeface; each entry is produced once at
  	 * class initialisation by the two helpers below.
  	 */
  	public static final String[] NAMES = { 
		    decodeChars(toCharArray("")),
		    // 1
		    decodeChars(toCharArray("")),
		    decodeChars(toCharArray("")),
		    decodeChars(toCharArray("")),
		    decodeChars(toCharArray("")),
		    decodeChars(toCharArray("")),
		    // 6
		    decodeChars(toCharArray("")),
		    decodeChars(toCharArray("")),
		    decodeChars(toCharArray("")),
		    decodeChars(toCharArray("")),
		    // 10
		    decodeChars(toCharArray("")),
		    decodeChars(toCharArray("")),
		    decodeChars(toCharArray("")),
		    decodeChars(toCharArray("")),
		    decodeChars(toCharArray(""))
      };

		/**
		 * Copies the characters; only a one-character string gets its single character XORed with
		 * a constant before decodeChars runs.
		 */
		private static char[] toCharArray(final String s) {
		  final char[] a = s.toCharArray();
		  if (a.length == 0) return a;
		  if (a.length < 2)
			  a[0] ^= 0xf;
		  return a;
		}

		/**
		 * XORs each character in place with a key that cycles every five positions, then interns
		 * the result so equal strings share one instance.
		 */
		private static String decodeChars(final char[] data) {
		  final int len = data.length;
		  for (int i = 0; i < len; i++) {
			  int key;
			  switch (i % 5) {
				  case 0:
				    key = 90;
				    break;
				  case 1:
				    key = 49;
				    break;
				  case 2:
				    key = 81;
				    break;
				  case 3:
				    key = 30;
				    break;
				  default:
				    key = 15;
			  }
				data[i] ^= key;
			}
			return new String (data).intern ();
		}
}
