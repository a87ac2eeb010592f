package org.infinispan.images;

import io.quarkus.qute.Template;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Representer;
import org.yaml.snakeyaml.resolver.Resolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Writes the server, logging and cross-site configuration, and the TLS keystore, from the default configuration
 * overlaid with the user's file. The templates are injected by the generated bean.
 */
public class ConfigGenerator {
    /**
     * The output file names inside the target directory; the tests look for these names.
     */
    static final String KEYSTORE_FILE = "keystore.p12";
    static final String RELAY_FILE = "jgroups-relay.xml";

    /**
     * Each template is rendered with the whole merged config map as its data.
     */
    Template infinispan;
    Template jgroupsRelay;
    Template log4j2;

    /**
     * The keystore and relay steps run first because they put "path" and "stackFile" into the map
     * that infinispan.xml is rendered from.
     */
    public void process(File source, File target) throws Exception {
        createDirectory(target);
        Map config = loadConfig(source);
        configureKeystore(config, target);
        configureJGroupsRelay(config, target);
        createFileAndRenderTemplate(target, "log4j2.xml", config, log4j2);
        createFileAndRenderTemplate(target, "infinispan.xml", config, infinispan);
    }

    public void configureJGroupsRelay(Map config, File directory) throws Exception {
        // default-config.yaml must hold an xsite map. A user value that replaces it with a non-map
        // makes this cast throw.
        Map xsite = (Map) config.get("xsite");
        List remoteSites = (List) xsite.get("remoteSites");
        // The relay needs both a site name and at least one remote site. A name alone writes
        // nothing, as the tests expect.
        if (isBlank(xsite.get("name")) || remoteSites == null || remoteSites.isEmpty()) {
            return;
        }
        createFileAndRenderTemplate(directory, RELAY_FILE, config, jgroupsRelay);
        // This is set after the relay file is written; infinispan.xml reads it later in process().
        xsite.put("stackFile", new File(directory, RELAY_FILE).getAbsolutePath());
    }

    public void configureKeystore(Map config, File directory) throws Exception {
        Map keystore = (Map) config.get("keystore");
        Object crtPath = keystore.get("crtPath");
        Object keyPath = keystore.get("keyPath");
        // Both paths are needed. Otherwise no keystore is written and "path" stays unset.
        if (isBlank(crtPath) || isBlank(keyPath)) {
            return;
        }
        Certificate[] chain;
        try (InputStream in = new FileInputStream(crtPath.toString())) {
            // The certificates keep their file order, and the first is taken as the key's own. A
            // file holding no certificate leaves the chain empty, and chain[0] then throws.
            chain = CertificateFactory.getInstance("X.509").generateCertificates(in).toArray(new Certificate[0]);
        }
        // The key file does not say which algorithm it holds, the certificate's public key does
        PrivateKey key = readPrivateKey(new File(keyPath.toString()), chain[0].getPublicKey().getAlgorithm());
        // A password left empty is the empty password that the server configuration then names
        char[] password = Objects.toString(keystore.get("password"), "").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        // load(null, null) initialises an empty store. setKeyEntry throws without it.
        store.load(null, null);
        // With no alias in the user's file, the default config supplies one (the tests expect
        // "server").
        store.setKeyEntry(String.valueOf(keystore.get("alias")), key, password, chain);
        File file = new File(directory, KEYSTORE_FILE);
        try (OutputStream out = new FileOutputStream(file)) {
            // One password protects both the key entry and the store file.
            store.store(out, password);
        }
        keystore.put("path", file.getAbsolutePath());
    }

    public void createFileAndRenderTemplate(File directory, String name, Object data, Template template) throws IOException {
        // An existing file of that name is overwritten.
        Files.writeString(new File(directory, name).toPath(), template.data(data).render(), StandardCharsets.UTF_8);
    }

    /**
     * Locale.ROOT keeps the result the same on every default locale, e.g. "trace" -> "TRACE".
     */
    static String upperCase(String value) {
        return value.toUpperCase(Locale.ROOT);
    }

    /**
     * Example: "tcp" -> "image-tcp".
     */
    static String stack(String transport) {
        // A name of our own, so that extending the server's built-in stack does not shadow it
        return "image-" + transport;
    }

    /**
     * Example: [a, b] with name "allowed-origins" gives "<allowed-origins>a,b</allowed-origins>".
     * Null or empty gives "", so no element is written. '&' is replaced first so the other escapes
     * are not escaped twice.
     */
    static String listElement(List list, String name) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        // The result is written raw, so the items are escaped here
        return ((List<?>) list).stream()
                .map(item -> String.valueOf(item).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                .collect(Collectors.joining(",", "<" + name + ">", "</" + name + ">"));
    }

    static Yaml yaml() {
        // YAML 1.1 reads on/off/yes/no as booleans, which would turn a log level "off" or a password "no" into
        // false; only true and false stay booleans. SafeConstructor keeps tags in the files from creating objects.
        Resolver resolver = new Resolver() {
            @Override
            public void addImplicitResolver(Tag tag, Pattern regexp, String first) {
                if (Tag.BOOL.equals(tag)) {
                    // SnakeYAML only tries the pattern on values starting with one of these first
                    // characters.
                    super.addImplicitResolver(tag, Pattern.compile("^(?:true|True|TRUE|false|False|FALSE)$"), "tTfF");
                } else {
                    super.addImplicitResolver(tag, regexp, first);
                }
            }
        };
        return new Yaml(new SafeConstructor(), new Representer(), new DumperOptions(), resolver);
    }

    static void createDirectory(File directory) throws IOException {
        // mkdirs returns false for a directory that already exists, so isDirectory is checked
        // first. A plain file at that path fails.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create directory " + directory);
        }
    }

    static Map loadConfig(File source) throws IOException {
        Map config;
        // The defaults are read anew on each call, so merge and the configure steps can change the
        // map freely.
        try (InputStream in = ConfigGenerator.class.getResourceAsStream("/default-config.yaml")) {
            config = (Map) yaml().load(in);
        }
        if (source != null) {
            try (InputStream in = new FileInputStream(source)) {
                Map user = (Map) yaml().load(in);
                // An empty user file loads as null, which leaves the defaults alone.
                if (user != null) {
                    merge(config, user);
                }
            }
        }
        return config;
    }

    /**
     * Maps merge key by key, and anything else replaces the default. Example: a user's
     * logging.categories {com.example: trace} joins the default org.jgroups: WARN. A list replaces
     * the default list whole.
     */
    private static void merge(Map defaults, Map user) {
        for (Object entry : user.entrySet()) {
            Object key = ((Map.Entry) entry).getKey();
            Object value = ((Map.Entry) entry).getValue();
            Object current = defaults.get(key);
            if (value instanceof Map && current instanceof Map) {
                merge((Map) current, (Map) value);
            } else if (value != null) {
                // A key left empty in the user's file keeps its default, so a section is never lost to null
                defaults.put(key, value);
            }
        }
    }

    private static boolean isBlank(Object value) {
        // Whitespace-only counts as blank.
        return value == null || value.toString().isBlank();
    }

    private static PrivateKey readPrivateKey(File file, String algorithm) throws Exception {
        // PEM: the Base64 of the PKCS#8 structure between the BEGIN and END lines
        String pem;
        try (InputStream in = new FileInputStream(file)) {
            // ISO-8859-1 maps every byte to one char, so arbitrary bytes before the header cannot
            // fail the read.
            pem = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        // Drops everything up to the end of the BEGIN line and from the END line on. The MIME
        // decoder skips the line breaks in between.
        byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("(?s)^.*?-----BEGIN[^-]*-----|-----END[^-]*-----.*$", ""));
        // The algorithm comes from the certificate, e.g. "EC" or "RSA".
        return KeyFactory.getInstance(algorithm).generatePrivate(new PKCS8EncodedKeySpec(der));
    }
}
