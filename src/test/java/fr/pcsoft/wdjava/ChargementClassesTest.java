/*
 * Loads and statically initialises every class whose source lies under src/main/java, after
 * checking that the application project exists with its APK name. Class names are derived from
 * paths relative to src/main/java, so the working directory must be the module directory.
 */
package fr.pcsoft.wdjava;

import static org.junit.Assert.assertEquals;

import com.BriveTro.meteo_Burkina_faso.wdgen.GWDPMeteo_Burkina_Faso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

// Chaque classe du projet se charge (initialisation statique comprise), une fois le projet créé comme au lancement.
@RunWith(RobolectricTestRunner.class)
public class ChargementClassesTest
{
	@Test
	public void chaqueClasseSeCharge() throws Exception
	{
		assertEquals("Meteo Burkina Faso", GWDPMeteo_Burkina_Faso.ms_Project.getNomAPK());
		Path racine = Paths.get("src/main/java");
		List<String> classes;
		try (Stream<Path> fichiers = Files.walk(racine))
		{
			// Path to class name, for example com/x/Y.java gives com.x.Y. Only '/' separators are
			// turned into dots.
			classes = fichiers.filter(f -> f.toString().endsWith(".java"))
				.map(f -> racine.relativize(f).toString().replace(".java", "").replace('/', '.'))
				.collect(Collectors.toList());
		}
		for (String classe : classes)
		{
			// Passing true runs static initialisers, so any one that throws makes the test fail.
			Class.forName(classe, true, getClass().getClassLoader());
		}
		// Guards against a walk that found nothing or the wrong tree: more than 80 classes must
		// have been loaded.
		assertEquals(true, classes.size() > 80);
	}
}
