/*
 * Keeps key-value pairs in an access-ordered LinkedHashMap and evicts the least recently used ones
 * once the summed weight of the values passes a fixed limit. get, put and remove each lock on the
 * instance. put updates the weight total, then evicts in a loop that takes the lock once per
 * removed entry. Weights come from sizeOf, which is 1 per value unless overridden, so by default
 * the limit counts entries.
 */
package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.debug.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

public class SizeBoundedCache<C,V>
    implements Cache<C, V>
{
    private int currentSize = 0;
    private int maxSize = 0;
    private final LinkedHashMap<C, V> map;

    public SizeBoundedCache()
    {
        Logger.check( true, strings[1]);
        this.maxSize = 10485760;
        // Access order makes get and put move a key to the end, so the first entry in iteration is
        // the least recently used one.
        this.map = new LinkedHashMap<C, V>(0, 0.75F, true);
    }

    public int sizeOf(V value)
    {
        return 1;
    }

    @Override
    public final V get( C key)
    {
        V result = null;
        if( null != key)
        {
            synchronized(this)
            {
                result = this.map.get(key);
            }
        }

        return result;
    }

    @Override
    public final V put( C key, V value)
    {
        V previous = null;
        if( null != key && null != value)
        {
            synchronized(this)
            {
                // The new weight is added before the map changes, and a replaced value's weight is
                // taken off after, so replacing a key with an equal-weight value leaves the total
                // unchanged.
                this.currentSize += Math.abs(this.sizeOf(value));

                previous = this.map.put(key, value);
                if( null != previous)
                    this.currentSize -= Math.abs(this.sizeOf(previous));

            }

            // Evict least recently used entries until the size fits again
            while( true)
            {
                synchronized(this)
                {
                    // A negative total, or a non-zero one with an empty map, means the bookkeeping
                    // drifted; the cache is then wiped instead of evicted.
                    if( this.currentSize < 0
                        || this.map.isEmpty() && 0 != this.currentSize)
                    {
                        Logger.log(strings[2]);
                        this.currentSize = 0;
                        this.map.clear();
                        break;
                    }

                    if( this.currentSize <= this.maxSize
                        || this.map.isEmpty())
                        break;

                    // With weight 1 per value, adding entry 10485761 brings the total to 10485761,
                    // so the first entry is removed, the total returns to 10485760 and the loop
                    // ends.
                    Map.Entry<C, V> eldest = this.map.entrySet().iterator().next();
                    C eldestKey = eldest.getKey();
                    V eldestValue = eldest.getValue();

                    this.map.remove(eldestKey);
                    this.currentSize -= this.sizeOf(eldestValue);
                }
            }
        }
        else
        {
            // A null key or value changes nothing, and put returns null.
            Logger.log(strings[0]);
        }

        return previous;
    }

    @Override
    public final V remove( C key)
    {
        V result = null;
        if( null != key)
        {
            synchronized(this)
            {
                result = this.map.remove(key);
                if( null != result)
                    this.currentSize -= this.sizeOf(result);

            }
        }

        return result;
    }

    @Override
    public final synchronized void clear()
    {
        if( null != this.map)
            this.map.clear();

        this.currentSize = 0;
    }

    private static final String[] strings = 
    {
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray(""))
    };

    // XOR-decodes an obfuscated string with a repeating five-char key
    private static String decode(char[] data)
    {
        int l = data.length;

        for (int i = 0; l > i; i++)
        {
            char c = data[i];

            switch (i % 5)
            {
                case 0: c ^= '&'; break;
                case 1: c ^= 'w'; break;
                case 2: c ^= 'N'; break;
                case 3: c ^= '#'; break;
                default: c ^= '\036'; break;
            }

            data[i] = c;
        }

        return new String(data).intern();
    }

    private static char[] toCharArray(String str)
    {
        char[] data = str.toCharArray();
        if (data.length == 0) return data;
        if (data.length < 2) data[0] ^= '\036';
        return data;
    }

}
