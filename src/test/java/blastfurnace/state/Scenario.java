package blastfurnace.state;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;

import net.runelite.client.plugins.StandInHost;

/**
 * Starts the plug-in in the stand-in host, as the program does, and plays scenario lines.
 */
public final class Scenario {

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	public final StandInHost host;

	public Scenario(String... lines) {
		try {
			host = new StandInHost(new PrintStream(output, true));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		play("run on");
		play(lines);
	}

	public Scenario play(String... lines) {
		try {
			for (String line : lines) {
				host.play(line);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	/** Ticks once and gives the name of the step the plug-in chose. */
	public String step() {
		host.tick();
		return host.getPlugin().getFurnaceManager().getLastStep().getName();
	}

	public String output() {
		return output.toString();
	}
}
