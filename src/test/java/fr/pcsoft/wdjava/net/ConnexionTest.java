/*
 * Checks two behaviours of the network layer. Reading with a terminator on an anonymous Connection
 * backed by an in-memory stream must stop at that terminator, and ConnectionManager must raise
 * ConnectionException for an unknown identifier on open, close and send.
 */
package fr.pcsoft.wdjava.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.BriveTro.meteo_Burkina_faso.wdgen.GWDPMeteo_Burkina_Faso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ConnexionTest
{
	// Un octet qui rompt un début de terminateur peut en commencer un autre.
	@Test
	public void laLectureSArreteAuTerminateur() throws Exception
	{
		// getInputStream hands back the input field set below, so the test alone decides which
		// bytes receive sees.
		Connection connexion = new Connection()
		{
			@Override
			public SocketConnection createSession()
			{
				return null;
			}

			@Override
			public OutputStream getOutputStream()
			{
				return output;
			}

			@Override
			public InputStream getInputStream()
			{
				return input;
			}

			@Override
			public boolean isConnected()
			{
				return true;
			}

			@Override
			public void setTimeout(int timeout)
			{
			}

			@Override
			public boolean hasPendingData()
			{
				return false;
			}
		};
		connexion.mode = 2;
		connexion.terminator = "\r\n";
		// Trace: after "ab", the first \r starts a match, the second \r breaks it but begins a new
		// one, and \n completes it. The first \r is kept, which gives "ab\r", and "cd" is left for
		// the next call.
		connexion.input = new ByteArrayInputStream("ab\r\r\ncd".getBytes(StandardCharsets.UTF_8));

		assertEquals("ab\r", new String(connexion.receive(0), StandardCharsets.UTF_8));
		assertEquals("cd", new String(connexion.receive(0), StandardCharsets.UTF_8));
	}

	@Test
	public void unIdentifiantInconnuLeveUneErreurDeConnexion()
	{
		// Le projet de l'application existe, comme au lancement.
		assertNotNull(GWDPMeteo_Burkina_Faso.ms_Project);
		byte[] octets = {1};
		assertThrows(ConnectionException.class, () -> ConnectionManager.open("inconnu"));
		assertThrows(ConnectionException.class, () -> ConnectionManager.close("inconnu"));
		assertThrows(ConnectionException.class, () -> ConnectionManager.send("inconnu", octets));
	}
}
