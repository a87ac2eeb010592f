/*
 * Reads a YAML list of user entries and writes two properties files into the output directory.
 * users.properties maps each name to its password, and groups.properties maps each name to its
 * comma-joined roles. Both files are built in memory and written only after every entry has passed
 * the checks, so a bad entry leaves neither file written. A null identities file skips the whole
 * step.
 */
package org.infinispan.images;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Writes the users.properties and groups.properties files that the server configuration's security realm reads,
 * from a YAML list of users with a name, a password and roles.
 */
public class IdentitiesGenerator {
    public void process(File identities, File directory) throws IOException {
        if (identities == null) {
            return;
        }
        List users;
        try (InputStream in = new FileInputStream(identities)) {
            users = (List) ConfigGenerator.yaml().load(in);
        }
        StringBuilder passwords = new StringBuilder();
        StringBuilder groups = new StringBuilder();
        // A document that parses to null, such as an empty file, gives zero entries, so both files
        // are still written, empty.
        for (int i = 0; users != null && i < users.size(); i++) {
            Map entry = (Map) users.get(i);
            Object name = entry.get("name");
            Object password = entry.get("password");
            if (name == null || name.toString().isEmpty()) {
                // The index counts from zero, so the second entry in the file is reported as entry
                // 1.
                throw new IllegalArgumentException("Identity entry " + i + " in " + identities + " has no name");
            }
            if (password == null || password.toString().isEmpty()) {
                throw new IllegalArgumentException("Identity '" + name + "' (entry " + i + ") in " + identities + " has no password");
            }
            passwords.append(escape(name)).append('=').append(escape(password)).append('\n');
            // Roles [admin, reader] become "admin,reader"; escaping runs on the joined string and
            // leaves the comma as it is.
            groups.append(escape(name)).append('=').append(escape(roles(entry.get("roles")))).append('\n');
        }
        ConfigGenerator.createDirectory(directory);
        Files.writeString(new File(directory, "users.properties").toPath(), passwords, StandardCharsets.UTF_8);
        Files.writeString(new File(directory, "groups.properties").toPath(), groups, StandardCharsets.UTF_8);
    }

    /**
     * Joins a collection with commas and takes a single value as written. Missing roles give an
     * empty right-hand side, as in "bob=".
     */
    private static String roles(Object roles) {
        if (roles instanceof Collection) {
            return ((Collection<?>) roles).stream().map(String::valueOf).collect(Collectors.joining(","));
        }
        return roles == null ? "" : roles.toString();
    }

    /**
     * Backslashes are doubled first, so the backslashes the later replacements add are not doubled
     * again. For example, "a=b c" becomes "a\=b\ c".
     */
    private static String escape(Object value) {
        // Properties syntax: without this a name holding '=' or ':' or a password with a leading space would be read
        // back differently
        return value.toString().replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r")
                .replaceAll("([=: #!])", "\\\\$1");
    }
}
