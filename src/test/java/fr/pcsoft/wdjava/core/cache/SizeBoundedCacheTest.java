package fr.pcsoft.wdjava.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SizeBoundedCacheTest
{
	// Chaque valeur pèse son nombre de Mo ; la taille maximale est de 10 Mo.
	private static final class CacheMo extends SizeBoundedCache<String, Integer>
	{
		@Override
		public int sizeOf(Integer valeur)
		{
			// Each unit is one MiB: 4 gives 4 × 1024 × 1024 = 4194304.
			return valeur * 1024 * 1024;
		}
	}

	@Test
	public void evinceLaMoinsRecenteEtTientLesTailles()
	{
		CacheMo cache = new CacheMo();
		cache.put("a", 4);
		cache.put("b", 4);
		cache.get("a");
		// 4 + 4 + 4 = 12 MiB goes over 10. Since "a" was just read, "b" is the least recent and is
		// evicted.
		cache.put("c", 4);
		assertNull(cache.get("b"));
		assertEquals(Integer.valueOf(4), cache.get("a"));
		assertEquals(Integer.valueOf(4), cache.get("c"));

		// Remplacer et retirer rendent la taille de l'ancienne valeur : rien n'est évincé.
		cache.put("a", 5);
		assertEquals(Integer.valueOf(4), cache.get("c"));
		cache.remove("c");
		// After "c" is removed, "a" (5) plus "d" (5) is exactly 10 MiB, which still fits.
		cache.put("d", 5);
		assertEquals(Integer.valueOf(5), cache.get("a"));
		assertEquals(Integer.valueOf(5), cache.get("d"));
	}
}
