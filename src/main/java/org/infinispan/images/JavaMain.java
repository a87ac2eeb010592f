/*
 * Entry point that boots Quarkus and runs Main with the command-line arguments.
 */
package org.infinispan.images;

import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.annotations.QuarkusMain;

@QuarkusMain()
public class JavaMain {
    public static void main(String[] args) {
        Quarkus.run(Main.class, args);
    }
}
