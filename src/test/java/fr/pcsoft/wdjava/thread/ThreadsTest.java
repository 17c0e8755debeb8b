/*
 * Checks three behaviours: ThreadCounter's release counting and waking of a waiting thread, the
 * absence of any pending end-of-application wait when no secondary thread runs, and
 * MainThread.callAndWait running its task on the main looper thread while the caller blocks.
 */
package fr.pcsoft.wdjava.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.BriveTro.meteo_Burkina_faso.wdgen.GWDPMeteo_Burkina_Faso;

import fr.pcsoft.wdjava.core.utils.CallableTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ThreadsTest
{
	@Test
	public void releaseReveilleLAttenteAuDernierNiveau() throws Exception
	{
		ThreadCounter compteur = new ThreadCounter();
		compteur.i_count = 2;
		Thread attente = new Thread(() -> {
			synchronized (compteur)
			{
				try
				{
					compteur.wait();
				}
				catch (InterruptedException e)
				{
				}
			}
		});
		attente.start();
		// Busy-waits until the waiter is inside wait(), so the notify from release cannot come
		// first and be lost.
		while (attente.getState() != Thread.State.WAITING)
		{
			Thread.sleep(5);
		}

		// Starting from 2, the first release returns 1 and must not wake the waiter, which is
		// still alive after a 200 ms join.
		assertEquals(1, compteur.release());
		attente.join(200);
		assertTrue(attente.isAlive());
		// Reaching 0 wakes the waiter, which then ends.
		assertEquals(0, compteur.release());
		attente.join(5000);
		assertFalse(attente.isAlive());
		try
		{
			// Releasing at 0 throws IllegalArgumentException and leaves the count at 0 rather than
			// negative.
			compteur.release();
			fail();
		}
		catch (IllegalArgumentException e)
		{
			assertEquals(0, compteur.i_count);
		}
	}

	@Test
	public void sansThreadSecondaireAucuneFinDApplicationNEstAttendue()
	{
		// Le projet de l'application existe, comme au lancement.
		assertNotNull(GWDPMeteo_Burkina_Faso.ms_Project);
		assertFalse(ThreadManager.hasFinAppPending());
	}

	@Test
	public void callAndWaitExecuteSurLeThreadPrincipal() throws Exception
	{
		AtomicReference<Thread> resultat = new AtomicReference<Thread>();
		Thread appelant = new Thread(() -> resultat.set(MainThread.callAndWait(new CallableTask<Thread>()
		{
			@Override
			public Thread call()
			{
				return Thread.currentThread();
			}
		})));
		appelant.start();
		// A 10 s limit means a task that never runs fails the assertions below instead of hanging
		// the test.
		long limite = System.currentTimeMillis() + 10000;
		while (appelant.isAlive() && System.currentTimeMillis() < limite)
		{
			// Each pass runs main-looper work over 100 ms of scheduler time so the posted task can
			// execute, then briefly waits for the caller to finish.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			appelant.join(10);
		}

		assertFalse(appelant.isAlive());
		assertEquals(Looper.getMainLooper().getThread(), resultat.get());
	}
}
