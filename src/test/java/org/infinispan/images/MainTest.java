/*
 * Checks the command line end to end. An output directory alone writes the server and logging
 * files from the defaults. No arguments, or an unknown option, exits non-zero with the usage or
 * the offending argument on stderr.
 */
package org.infinispan.images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    Path dir;

    @Test
    void startWritesTheServerFilesWithTheDefaults() throws Exception {
        File out = dir.resolve("server").toFile();
        Program run = Program.run(out.getPath());
        assertEquals(0, run.exitCode, run.stderr);
        assertTrue(new File(out, "infinispan.xml").isFile());
        assertTrue(new File(out, "log4j2.xml").isFile());
    }

    @Test
    void badCommandLinePrintsUsageAndFails() throws Exception {
        Program noArguments = Program.run();
        assertNotEquals(0, noArguments.exitCode);
        assertTrue(noArguments.stderr.startsWith("Usage:"), noArguments.stderr);
        // --verbose starts with a dash, so it is rejected before the directory argument is read.
        Program unknownOption = Program.run("--verbose", dir.toString());
        assertNotEquals(0, unknownOption.exitCode);
        assertTrue(unknownOption.stderr.contains("--verbose"), unknownOption.stderr);
    }
}
