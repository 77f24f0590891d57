// Stand-in for AndroidUtilCode's RegexUtils (com.blankj:utilcode).
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    /**
     * Looser than the library, which lists allowed prefixes.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    /** An 11-digit mainland China mobile number. */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }
}
