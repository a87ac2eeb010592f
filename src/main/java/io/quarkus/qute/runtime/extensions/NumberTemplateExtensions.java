package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.TemplateExtension;

/**
 * Qute template extension methods for numbers.
 */
@TemplateExtension
public class NumberTemplateExtensions {

    /**
     * Follows Java % semantics: the result takes the sign of the dividend, so -7 mod 3 gives -1. A
     * zero divisor throws ArithmeticException, and a null argument fails on unboxing.
     */
    static Integer mod(Integer number, Integer mod) {
        return number % mod;
    }

}
