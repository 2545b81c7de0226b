/*
 * Runs the server as a separate java -jar process from the jar that holds the Bukkit Server class,
 * with the built Utilities.jar copied into plugins/. Three console lines are fed through the
 * process's standard input. The test reads all output and expects the process to have ended within
 * 30 seconds. It then checks for the enable line, the written config, the help line for
 * WitherArmor and two command replies.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** The stand-in's jar started with java -jar in a server folder, as the README tells. */
class ConsoleStartTest {

	@Test
	void loadsThePluginJarAndRunsConsoleLines() throws Exception {
		// This class does not extend ServerTest, so it clears plugins/ itself before copying the
		// jar in.
		ServerTest.clean();
		Path plugins = Files.createDirectories(Path.of("plugins"));
		Files.copy(Path.of("../Utilities.jar"), plugins.resolve("Utilities.jar"), StandardCopyOption.REPLACE_EXISTING);
		String standIn = Path.of(Server.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-jar", standIn)
				.redirectErrorStream(true).start();
		// Closing the stream after the three lines ends the console input.
		try (OutputStream console = server.getOutputStream()) {
			console.write("utilities\nutilities stats\nutilities WitherArmor Steve Axe\n".getBytes(StandardCharsets.UTF_8));
		}
		// Reading until end of output comes before waitFor, and the output is passed along so a
		// failed assertion shows it.
		String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(server.waitFor(30, TimeUnit.SECONDS), out);

		assertTrue(out.contains("Enabled Utilities"), out);
		assertTrue(Files.exists(Path.of("plugins/Utilities/config.yml")));
		assertTrue(out.contains("WitherArmor [player] <Axe:Bow:Pickaxe:Shovel:Sword:Helmet:Chestplate:Leggings:Boots>: get witherarmor"), out);
		assertTrue(out.contains("/utilities stats [player]"), out);
		// No player is online in this process, so the named player Steve cannot be found.
		assertTrue(out.contains("Player Steve cant be found"), out);
	}
}
