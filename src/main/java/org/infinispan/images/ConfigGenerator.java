package org.infinispan.images;

import io.quarkus.qute.Template;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * SKELETON - to be filled in.
 */
public class ConfigGenerator {
    Template infinispan;
    Template jgroupsRelay;
    Template log4j2;

    public void process(File source, File target) throws Exception {
    }

    public void configureJGroupsRelay(Map config, File directory) throws Exception {
    }

    public void configureKeystore(Map config, File directory) throws Exception {
    }

    public void createFileAndRenderTemplate(File directory, String name, Object data, Template template) throws IOException {
    }

    static String upperCase(String value) {
        return value;
    }

    static String stack(String value) {
        return value;
    }

    static String listElement(List list, String name) {
        return "";
    }
}
