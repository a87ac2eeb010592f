/*
 * Parses the command line, then runs the config generator and after it the identities generator,
 * both against the same output directory. Returns 0 when both finish. On a usage error, or on any
 * exception from either step, it prints a line to standard error and returns 1.
 */
package org.infinispan.images;

import io.quarkus.runtime.QuarkusApplication;

import java.io.File;

/**
 * The command line: [--config FILE] [--identities FILE] OUTPUT_DIR. The container injects both
 * generators; the returned value becomes the exit code.
 */
public class Main implements QuarkusApplication {
    static final String USAGE = "Usage: config-generator [--config FILE] [--identities FILE] OUTPUT_DIR";

    ConfigGenerator configGenerator;
    IdentitiesGenerator identitiesGenerator;

    @Override
    public int run(String[] args) {
        File config = null;
        File identities = null;
        File output = null;
        // Each option takes the next argument as its file, and a repeated option keeps the last
        // one. The only positional argument is the output directory.
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            boolean option = arg.equals("--config") || arg.equals("--identities");
            if (option && i + 1 < args.length) {
                File file = new File(args[++i]);
                if (arg.equals("--config")) {
                    config = file;
                } else {
                    identities = file;
                }
            } else if (option || arg.startsWith("-") || output != null) {
                System.err.println("Unexpected argument " + arg + ". " + USAGE);
                return 1;
            } else {
                output = new File(arg);
            }
        }
        if (output == null) {
            System.err.println(USAGE);
            return 1;
        }
        try {
            configGenerator.process(config, output);
            identitiesGenerator.process(identities, output);
            return 0;
        } catch (Exception e) {
            // Falls back to the exception itself when it has no message, so the line never reads
            // "Error: null".
            System.err.println("Error: " + (e.getMessage() != null ? e.getMessage() : e));
            return 1;
        }
    }
}
