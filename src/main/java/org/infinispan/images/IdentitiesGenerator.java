package org.infinispan.images;

import java.io.File;
import java.io.IOException;

/**
 * SKELETON - to be filled in.
 */
public class IdentitiesGenerator {
    public void process(File identities, File directory) throws IOException {
    }
}
