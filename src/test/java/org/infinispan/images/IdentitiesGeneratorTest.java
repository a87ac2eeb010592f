/*
 * Runs the program with only an identities file. It checks the two properties files written and
 * that the server configuration written beside them points its realm at them. A second case checks
 * that an entry without a password fails the run and names that user.
 */
package org.infinispan.images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IdentitiesGeneratorTest {
    @TempDir
    Path dir;

    @Test
    void usersAreWrittenForTheRealm() throws Exception {
        // ann has a list of roles and bob a single string, covering both forms the roles value may
        // take.
        String identities = Program.write(dir, "identities.yaml", "- {name: ann, password: pw1, roles: [admin, reader]}\n- {name: bob, password: pw2, roles: reader}\n");
        File out = dir.resolve("out").toFile();
        Program run = Program.run("--identities", identities, out.getPath());
        assertEquals(0, run.exitCode, run.stderr);
        assertEquals("ann=pw1\nbob=pw2\n", Program.read(out, "users.properties"));
        assertEquals("ann=admin,reader\nbob=reader\n", Program.read(out, "groups.properties"));
        String server = Program.read(out, "infinispan.xml");
        assertTrue(server.contains("<user-properties path=\"users.properties\""), server);
        assertTrue(server.contains("<group-properties path=\"groups.properties\""), server);
    }

    @Test
    void userWithoutPasswordStopsTheRunNamingIt() throws Exception {
        // The first entry is valid, yet the whole run still fails on the second.
        String identities = Program.write(dir, "identities.yaml", "- {name: ann, password: pw1}\n- {name: bob}\n");
        Program run = Program.run("--identities", identities, dir.resolve("out").toString());
        assertNotEquals(0, run.exitCode);
        assertTrue(run.stderr.contains("bob"), run.stderr);
    }
}
