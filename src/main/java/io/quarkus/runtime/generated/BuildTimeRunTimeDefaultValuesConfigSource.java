/*
 * Supplies default values for configuration names by walking each name one segment at a time.
 * getValue requires a leading quarkus segment. getDefaultFor and its helpers then match each
 * following segment while advancing the shared NameIterator. A leaf helper returns its default
 * only when no segments remain, so an unmatched segment or an extra trailing segment yields null.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractRawDefaultConfigSource;
import io.quarkus.runtime.configuration.NameIterator;

public final class BuildTimeRunTimeDefaultValuesConfigSource extends AbstractRawDefaultConfigSource {
    
    @Override
    public String getValue(final NameIterator ni) {
        if (ni.hasNext()) {
            ni.next();
            // next consumes the first segment and previousSegmentEquals then checks it, so the
            // name quarkus.qute.suffixes reaches getDefaultFor with qute as its next segment.
            if (ni.previousSegmentEquals("quarkus")) {
                return getDefaultFor(ni);
            }
        }
        return null;
    }

    private String getDefaultFor_default_locale(NameIterator ni) {
        if (! ni.hasNext()) {
            return "${user.language:en}-${user.country:}";
        }
        return null;
    }

    private String getDefaultFor_locales(NameIterator ni) {
        if (! ni.hasNext()) {
            return "${user.language:en}-${user.country:}";
        }
        return null;
    }

    private String getDefaultFor_qute_remove_standalone_lines(NameIterator ni) {
        if (! ni.hasNext()) {
            // Defaults are returned as raw strings, such as true here, with no conversion or
            // expression expansion done in this class.
            return "true";
        }
        return null;
    }

    private String getDefaultFor_qute_suffixes(NameIterator ni) {
        if (! ni.hasNext()) {
            return "qute.html,qute.txt,html,txt";
        }
        return null;
    }

    private String getDefaultFor_qute(NameIterator ni) {
        String result = null;
        // quarkus.qute on its own has no default; only its children suffixes and
        // remove-standalone-lines do.
        if (! ni.hasNext()) {
            return result;
        }
        if (ni.nextSegmentEquals("suffixes")) {
            ni.next();
            return getDefaultFor_qute_suffixes(ni);
        } else {
            if (ni.nextSegmentEquals("remove-standalone-lines")) {
                ni.next();
                return getDefaultFor_qute_remove_standalone_lines(ni);
            }
        }
        return result;
    }

    private String getDefaultFor(NameIterator ni) {
        String result = null;
        if (! ni.hasNext()) {
            return result;
        }
        if (ni.nextSegmentEquals("qute")) {
            ni.next();
            return getDefaultFor_qute(ni);
        } else {
            if (ni.nextSegmentEquals("locales")) {
                ni.next();
                return getDefaultFor_locales(ni);
            } else {
                if (ni.nextSegmentEquals("default-locale")) {
                    ni.next();
                    return getDefaultFor_default_locale(ni);
                }
            }
        }
        return result;
    }

}
