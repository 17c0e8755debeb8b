/*
 * Binds a list control to a collection held in memory and found by name. bindTo resolves the
 * stored name into a WDCollection and raises an error if the object is not one. fill rebinds, then
 * appends one binding item per element to the control. getValue answers path requests whose first
 * link points at the bound collection, returning the element at currentIndex. The shared fields
 * collection, count and currentIndex tie these calls together, and release drops the collection,
 * control and name.
 */
package fr.pcsoft.wdjava.ui.binding.memory;

import fr.pcsoft.wdjava.core.IndexConverter;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.BindingConverter;
import fr.pcsoft.wdjava.core.binding.BindingLink;
import fr.pcsoft.wdjava.core.binding.BindingPath;
import fr.pcsoft.wdjava.core.binding.BindingRequest;
import fr.pcsoft.wdjava.core.binding.SourceType;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;
import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.ui.binding.Binding;
import fr.pcsoft.wdjava.ui.champs.BindableListControl;
import fr.pcsoft.wdjava.ui.champs.ListItem;

/**
 * Binding to a collection held in memory.
 */
public final class MemoryBinding implements Binding<WDCollection> {

  private static final String[] STRINGS = {
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars(""))
  };

  /**
   * Public flag that isReady returns unchanged; nothing here sets it.
   */
  public boolean ready;
  private String sourceName;
  private BindableListControl control;
  private WDCollection collection;
  /**
   * Element count cached by fill; getCount reads the collection directly instead.
   */
  private long count;
  /**
   * Element position read by getValue; reset to 0 on rebinding, and equal to count once fill
   * finishes.
   */
  private int currentIndex;

  @Override
  public final void bindTo(String source) {
    try {
      // The name is kept before resolving it, so fill can rebind later even when this lookup finds
      // nothing.
      sourceName = source;
      // Drops any previous collection first, so a failed or empty lookup never leaves a stale
      // collection behind.
      if (collection != null) {
        currentIndex = 0;
        collection = null;
      }

      if (!MimeTypes.isEmpty(source)) {
        source = source.trim();
        if (source.startsWith("")) {
          source = source.substring(1);
        }
        // A null result is not an error: collection simply stays null.
        WDObjet object = WDIndirection.get2(source, 5);
        if (object != null) {
          collection = object.checkType(WDCollection.class);
          // The object exists but is not a collection; the message uses control's name, so control
          // must be set here.
          if (collection == null) {
            WDErreurManager.raiseError(Messages.buildMessage(STRINGS[5], source, control.getName()));
          }
        }
      }
      return;
    } catch (WDException e) {
      throw e;
    }
  }

  @Override
  public final WDObjet getValue(BindingRequest request) {
    if ((request instanceof BindingPath)) {
      BindingPath path = (BindingPath) request;
      path.resolve();

      BindingLink link = null;
      // Only the first link of the resolved path is considered.
      if ((path.links != null) && (path.links.size() > 0)) {
        link = path.links.get(0);
      }

      if (link != null) {
        WDObjet source = (link.source != null) ? link.source.get() : null;

        // A vanished or released source also clears the link's cached reference, so later requests
        // skip it at once.
        if ((source == null) || (source.isReleased())) {
          link.source = null;
          source = null;
        }

        // only answers for links pointing at the bound collection
        if (source != null && source == collection) {
          // Converters run in list order, each one receiving the previous one's output.
          WDObjet element = collection.getElement(currentIndex);
          if (element != null) {
            if (link.converters != null) {
              for (BindingConverter converter : link.converters) {
                element = converter.convert(element);
              }
            }
            return element;
          }
        }
      }
    }
    // Every unmatched case (other request type, no link, other source, null element) yields the
    // NO_VALUE sentinel.
    return BindingRequest.NO_VALUE;
  }

  @Override
  public final void fill() throws WDException {
    try {
      // Re-resolves the saved name so the items reflect the collection as it is now.
      bindTo(sourceName);
      if (collection != null) {
        control.initLiaisonsBinding();
        
        if (collection != null) {
          count = collection.getElementCount();
        }
        if (collection != null) {
          int itemCount = control.getItemCount();
          currentIndex = 0;
          // one binding item per element, appended after the existing items
          for (long i = 0L; i < count; currentIndex++) {
            control.addBindingItem(itemCount + currentIndex);
            i += 1L;
          }
        }
      }
      return;
    } catch (WDException e) {
      throw e;
    }
  }

  /**
   * Rewrites the array in place: each char is XORed with a key chosen by its position modulo 5,
   * and the result is interned.
   */
  private static String decode(char[] chars) {
    int length = chars.length;
    for (int i = 0; length > i; i++) {
      int key = 9;
      switch (i % 5) {
      case 0: 
        key = 78;
        break;
      case 1: 
        key = 125;
        break;
      case 2: 
        key = 41;
        break;
      case 3: 
        key = 81;
      }
      chars[i] = ((char) (key ^ chars[i]));
    }
    return new String(chars).intern();
  }

  private static char[] toChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 0) return chars;
    if (chars.length < 2) {
      chars[0] = ((char) (chars[0] ^ 0x9));
    }
    return chars;
  }

  @Override
  public final Object getItem(int index) {
    ListItem item = null;
    int itemCount = control.getItemCount();
    // Valid indices are 0 to itemCount - 1; anything else raises an error showing the index
    // through IndexConverter.toUserIndex.
    if ((index >= 0) && (index < itemCount)) {
      item = control.getItemAt(index);
    } else {
      // An empty control gets its own message in place of the out-of-range one.
      if (control.getItemCount() == 0) {
        WDErreurManager.raiseError(Messages.getMessage(STRINGS[3]) + '\n' + Messages.buildMessage(STRINGS[1], control.getName(), String.valueOf(IndexConverter.toUserIndex(index))));
      }
      WDErreurManager.raiseError(Messages.formatMessage(STRINGS[2], control.getName()) + '\n' + Messages.formatMessage(STRINGS[0], "" + IndexConverter.toUserIndex(index), control.getName(), "", 
        String.valueOf(itemCount)));
    }

    return item;
  }

  @Override
  public final void release() {
    // After release, getName returns null and getCount returns 0.
    collection = null;
    control = null;
    sourceName = null;
  }

  @Override
  public final SourceType getSourceType() {
    return SourceType.MEMORY;
  }

  @Override
  public final String getName() {
    return sourceName;
  }

  @Override
  public final boolean isReady() {
    return ready;
  }

  @Override
  public final int getCount() {
    try {
      // Reads the live element count rather than the count cached by fill, and gives 0 when
      // nothing is bound.
      return (collection != null) ? (int) collection.getElementCount() : 0;
    } catch (WDException e) {
      throw e;
    }
  }
}
