/*
 * Reuses FontHolder instances by name, rounded size and style through a static map of weak
 * references, so holders no longer referenced elsewhere can be collected and their entries purged.
 * obtain builds and stores a new holder on a miss. The two conversion methods scale font sizes by
 * 4/3 and 3/4, doubling or halving for one display mode.
 */
package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public final class TypefaceCache
{
	public static final HashMap<Integer, WeakReference<FontHolder>> cache=new HashMap<Integer, WeakReference<FontHolder>>(0xA);
	
	
	public static final FontHolder obtain(String name, float size, int style) {
    final int intSize=Math.round(size);
    // The key mixes the name hash, the size shifted by 8 bits and the style. Different triples can
    // collide, so a hit is checked field by field, and a mismatch or a collected holder makes the
    // new holder overwrite the entry.
    int hashcode= name.hashCode()^(intSize<<8)^style;
	
    FontHolder font = null;
 
    // find typeface in cache   
    WeakReference<FontHolder> holderRef = cache.get(hashcode);
    if(holderRef!=null)
    {
      font = holderRef.get();
      if(font!=null && font.size==intSize && font.style==style && font.name.equals(name))
      {
        return font;
      }
    }
    
    font = new FontHolder(name,style,intSize);
    
    // save typeface in cache
		cache.put(hashcode,new WeakReference<FontHolder>(font));

		// Cleared references are purged only when the map size reaches a multiple of 5; removing
		// through the iterator avoids ConcurrentModificationException.
		if ((cache.size () % 5) == 0) {
			// clean the hashmap
			final Iterator<Integer> it = cache.keySet ().iterator ();
			int cle = 0;
			while (it.hasNext ()) {
				cle = it.next ();
				holderRef = cache.get (cle);
				final FontHolder cachedFont = holderRef.get ();
				if (cachedFont == null)
					it.remove ();
			}
		}
		return font;
	}
  
  public static final float pointsToPixels(int points, Champ control)
  {
  	// Example: 12 points gives round(16.0000008) = 16, returned as 32 when the control's display
  	// unit is 1, or when there is no control and the project is not in logical units.
  	float pixels=  Math.round(points*1.3333334F);
  
    if((control!=null && control.getDisplayUnitWL()==1) || control==null && !WDProjet.getInstance().isUniteAffichageLogique())
		{
			return pixels*2;
		}
    return pixels;    
  }
  
  public static final int pixelsToPoints(float pixels, Champ control)
  {
  	// Example: 25 pixels gives round(18.75) = 19, halved to 9.5 under the same condition, then
  	// truncated to 9.
  	float points=  Math.round(0.75F*pixels);
  
    if((control!=null && control.getDisplayUnitWL()==1) || control==null && !WDProjet.getInstance().isUniteAffichageLogique())
		{
			points=points/2;
		}
    
    return (int) points;    
  }
}
