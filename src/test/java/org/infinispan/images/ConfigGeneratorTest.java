/*
 * Runs the program in a child JVM, with a YAML config written into a temporary directory, and
 * checks the files it writes: the server configuration, logging configuration, relay stack and
 * keystore. The cases cover defaults alone, a single override merged over them, XML escaping of
 * user values, and the cross-site relay switched on or left off. They also cover a keystore built
 * with and without a password, a key file with lines before its header, a missing certificate, and
 * encryption.
 */
package org.infinispan.images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigGeneratorTest {
    @TempDir
    Path dir;

    /**
     * Writes the YAML to config.yaml and runs with --config into dir/out. If the exit code is not
     * 0, the test fails and shows the child's stderr.
     */
    private File generate(String config) throws Exception {
        File out = dir.resolve("out").toFile();
        Program run = Program.run("--config", Program.write(dir, "config.yaml", config), out.getPath());
        assertEquals(0, run.exitCode, run.stderr);
        return out;
    }

    @Test
    void serverConfigurationIsWellFormedAndCarriesTheUsersValues() throws Exception {
        // The cluster name holds &, quotes and angle brackets; the XML parse on the next line
        // fails unless the output escapes all of them.
        File out = generate("cluster: {name: 'R&D \"<alpha>\"', transport: udp}\nendpoints: {corsOrigins: [https://a.test, https://b.test]}\n");
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(out, "infinispan.xml"));
        String server = Program.read(out, "infinispan.xml");
        assertTrue(server.contains("<stack name=\"image-udp\" extends=\"udp\">"), server);
        assertTrue(server.contains("<transport cluster=\"R&amp;D &quot;&lt;alpha&gt;&quot;\" stack=\"image-udp\"/>"), server);
        assertTrue(server.contains("<allowed-origins>https://a.test,https://b.test</allowed-origins>"), server);
    }

    @Test
    void oneSettingIsLaidOverTheDefaults() throws Exception {
        // Only one logging category is given, so the root level and the org.jgroups level checked
        // below must come from the defaults. This shows nested maps are merged rather than
        // replaced.
        File out = generate("logging: {categories: {com.example: trace}}\n");
        String logging = Program.read(out, "log4j2.xml");
        assertTrue(logging.contains("<Root level=\"INFO\">"), logging);
        assertTrue(logging.contains("<Logger name=\"com.example\" level=\"TRACE\"/>"), logging);
        assertTrue(logging.contains("<Logger name=\"org.jgroups\" level=\"WARN\"/>"), logging);
        String server = Program.read(out, "infinispan.xml");
        // The default cluster name and tcp transport, with the stack under its own image-tcp name.
        assertTrue(server.contains("<transport cluster=\"cluster\" stack=\"image-tcp\"/>"), server);
        // Defaults alone turn on no optional part
        assertFalse(server.contains("ASYM_ENCRYPT") || server.contains("RELAY2") || server.contains("<keystore")
                || server.contains("cors-rules"), server);
        assertFalse(new File(out, "jgroups-relay.xml").exists() || new File(out, "keystore.p12").exists());
    }

    @Test
    void remoteSitesTurnOnTheRelay() throws Exception {
        // A site name plus one remote site meets both conditions for the relay. So
        // jgroups-relay.xml is written, and its absolute path appears in the server file.
        File out = generate("xsite:\n  name: lon\n  remoteSites:\n    - {name: nyc, address: nyc.test, port: 7901}\n");
        String relay = Program.read(out, "jgroups-relay.xml");
        assertTrue(relay.contains("initial_hosts=\"nyc.test[7901]\""), relay);
        String server = Program.read(out, "infinispan.xml");
        assertTrue(server.contains("path=\"" + new File(out, "jgroups-relay.xml").getAbsolutePath() + "\""), server);
        assertTrue(server.contains("<relay.RELAY2 xmlns=\"urn:org:jgroups\" site=\"lon\"/>"), server);
        assertTrue(server.contains("<remote-site name=\"nyc\"/>"), server);
        // With the relay on, the transport uses the xsite stack instead of image-tcp.
        assertTrue(server.contains("<transport cluster=\"cluster\" stack=\"xsite\"/>"), server);
    }

    @Test
    void siteNameWithoutRemoteSitesWritesNoRelay() throws Exception {
        // A name without remoteSites makes the relay step return early.
        File out = generate("xsite: {name: lon}\n");
        assertFalse(new File(out, "jgroups-relay.xml").exists());
        assertFalse(Program.read(out, "infinispan.xml").contains("RELAY2"));
    }

    @Test
    void certificateAndKeyMakeTheKeystore() throws Exception {
        // Reads the example certificate and key by paths relative to the working directory, which
        // the child JVM shares with the test.
        File out = generate("keystore: {crtPath: example/tls.crt, keyPath: example/tls.key, alias: node, password: secret}\n");
        File file = new File(out, "keystore.p12");
        KeyStore keystore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keystore.load(in, "secret".toCharArray());
        }
        assertTrue(keystore.isKeyEntry("node"));
        // The key algorithm is taken from the certificate's public key, here EC.
        assertEquals("EC", keystore.getKey("node", "secret".toCharArray()).getAlgorithm());
        try (InputStream in = new FileInputStream("example/tls.crt")) {
            assertEquals(CertificateFactory.getInstance("X.509").generateCertificate(in), keystore.getCertificate("node"));
        }
        String server = Program.read(out, "infinispan.xml");
        assertTrue(server.contains("<keystore path=\"" + file.getAbsolutePath() + "\" keystore-password=\"secret\" alias=\"node\"/>"), server);
    }

    @Test
    void keystoreWithoutPasswordOpensWithTheEmptyOne() throws Exception {
        // No alias or password is given. The test expects the entry under the alias "server" and a
        // store that opens with an empty password.
        File out = generate("keystore: {crtPath: example/tls.crt, keyPath: example/tls.key}\n");
        KeyStore keystore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(out, "keystore.p12"))) {
            keystore.load(in, new char[0]);
        }
        assertTrue(keystore.isKeyEntry("server"));
        assertTrue(Program.read(out, "infinispan.xml").contains("keystore-password=\"\""));
    }

    @Test
    void keyWithAttributesBeforeItsHeaderIsRead() throws Exception {
        // Puts the attribute lines some tools write before the BEGIN header in front of the key;
        // reading the key must skip everything up to the header.
        String key = Program.write(dir, "bag.key", "Bag Attributes\n    localKeyID: 01 00 00 00 \nKey Attributes: <No Attributes>\n"
                + Program.read(new File("example"), "tls.key"));
        File out = generate("keystore: {crtPath: example/tls.crt, keyPath: '" + key + "'}\n");
        assertTrue(new File(out, "keystore.p12").exists());
    }

    @Test
    void missingCertificateStopsTheRunNamingIt() throws Exception {
        // Writes and runs directly instead of through generate, because generate asserts a zero
        // exit code.
        String config = Program.write(dir, "config.yaml", "keystore: {crtPath: missing.crt, keyPath: example/tls.key, password: secret}\n");
        Program run = Program.run("--config", config, dir.resolve("out").toString());
        assertNotEquals(0, run.exitCode);
        assertTrue(run.stderr.contains("missing.crt"), run.stderr);
    }

    @Test
    void encryptionAddsTheProtocolToTheStack() throws Exception {
        String server = Program.read(generate("cluster: {encrypt: true}\n"), "infinispan.xml");
        // ASYM_ENCRYPT must be the first element inside the image-tcp stack, with only whitespace
        // before it.
        assertTrue(server.matches("(?s).*<stack name=\"image-tcp\" extends=\"tcp\">\\s*<ASYM_ENCRYPT .*"), server);
    }
}
