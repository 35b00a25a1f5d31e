// Stands in for com.core.library.tools.ToolRegex of an outside library that no registry serves:
// the text checks its callers make.
package com.core.library.tools;

import java.util.regex.Pattern;

public class ToolRegex {

    /**
     * The kinds of text regexk can check.
     */
    public enum StringType {
        /** A mainland mobile number: 11 digits, the first 1. */
        MOBILEL("^1\\d{10}$"),
        /** A password or code: letters and digits only. */
        PSD("^[A-Za-z0-9]+$");

        private final Pattern pattern;

        StringType(String regex) {
            this.pattern = Pattern.compile(regex);
        }
    }

    /**
     * True when the whole of str is of the given type; null is of no type.
     */
    public static boolean regexk(String str, StringType type) {
        return str != null && type.pattern.matcher(str).matches();
    }
}
