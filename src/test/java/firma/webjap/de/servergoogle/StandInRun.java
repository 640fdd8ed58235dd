package firma.webjap.de.servergoogle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Starts the stand-in server with the plug-in in a new folder under target/, types the lines and
 * keeps what it printed.
 */
public final class StandInRun {
    public final File folder;
    public final List<String> output;

    public StandInRun(String... lines) throws Exception {
        this(new String[0], lines);
    }

    public StandInRun(String[] serverArgs, String... lines) throws Exception {
        Files.createDirectories(Paths.get("target", "servers"));
        // createTempDirectory gives each run a new, uniquely named folder, and the server runs
        // inside it, so no run reads files that another run saved.
        folder = Files.createTempDirectory(Paths.get("target", "servers"), "server").toFile();
        // The child uses the same Java installation and class path as the test, so it loads the
        // same compiled classes.
        List<String> command = new java.util.ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "standin.StandInServer"));
        command.addAll(Arrays.asList(serverArgs));
        // Standard error is merged into the output, so exceptions appear among the lines that a
        // failing assertion prints.
        Process process = new ProcessBuilder(command).directory(folder).redirectErrorStream(true).start();
        // All lines are written before any output is read, and closing the stream ends the input;
        // the trailing newline ends the last line too.
        try (OutputStream in = process.getOutputStream()) {
            in.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream out = process.getInputStream()) {
            byte[] buffer = new byte[8192];
            // Output is read to the end of the stream before waitFor, because a child whose output
            // pipe fills up would block and never exit.
            for (int n; (n = out.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        // Any non-zero exit code fails the test.
        assertEquals(0, process.waitFor());
        // Splitting on an optional carriage return keeps Windows line ends out of the compared
        // strings.
        output = Arrays.asList(new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("\\r?\\n"));
    }

    /** The first lines, then more. */
    public static String[] with(String[] first, String... more) {
        // For example, with({"a"}, "b", "c") makes a three-slot array holding "a", then copies "b"
        // and "c" in after it.
        String[] lines = Arrays.copyOf(first, first.length + more.length);
        System.arraycopy(more, 0, lines, first.length, more.length);
        return lines;
    }

    public void shows(String line) {
        assertTrue("no line \"" + line + "\" in:\n" + String.join("\n", output), output.contains(line));
    }

    public void showsNot(String line) {
        assertFalse("line \"" + line + "\" in:\n" + String.join("\n", output), output.contains(line));
    }

    /** How often the line was printed. */
    public int count(String line) {
        return java.util.Collections.frequency(output, line);
    }

    /** The last balance printed for the player by a "balance NAME" line. */
    public double balance(String name) {
        // NaN stays when no line matches, so a numeric assertEquals against it fails.
        double balance = Double.NaN;
        for (String line : output) {
            // Later matches overwrite earlier ones, so the last printed value wins: "balance
            // Alice: 4000.0" gives 4000.0.
            if (line.startsWith("balance " + name + ": ")) {
                balance = Double.parseDouble(line.substring(line.indexOf(": ") + 2));
            }
        }
        return balance;
    }

    /** One of the plug-in's YAML files as it is on disk. */
    public FileConfiguration yml(String name) {
        return YamlConfiguration.loadConfiguration(new File(folder, "plugins/Firma/" + name));
    }
}
