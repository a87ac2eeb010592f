package org.infinispan.images;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the program as a user does, in a child JVM with JavaMain as main class: Quarkus.run ends
 * with System.exit, so it cannot run inside the test JVM.
 */
class Program {
    final int exitCode;
    final String stderr;

    private Program(int exitCode, String stderr) {
        this.exitCode = exitCode;
        this.stderr = stderr;
    }

    static Program run(String... args) throws Exception {
        // Uses the java binary of the running JVM with the same class path.
        List<String> command = new ArrayList<>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), JavaMain.class.getName()));
        command.addAll(Arrays.asList(args));
        // stdout is discarded so it cannot fill a pipe and block the child.
        Process process = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // stderr is read fully before waitFor. A full stderr pipe would otherwise stall the child
        // while the test waits on it.
        String stderr = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Program(process.waitFor(), stderr);
    }

    static String write(Path dir, String name, String text) throws IOException {
        // Returns the path as a String so it can be passed straight into the command line.
        return Files.writeString(dir.resolve(name), text).toString();
    }

    static String read(File dir, String name) throws IOException {
        return Files.readString(new File(dir, name).toPath());
    }
}
