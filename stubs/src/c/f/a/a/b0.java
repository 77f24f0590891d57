// Stand-in for AndroidUtilCode's RegexUtils (com.blankj:utilcode, shrunk to c.f.a.a.b0).
package c.f.a.a;

import java.util.regex.Pattern;

public final class b0 {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private b0() {
    }

    /** isMobileExact: an 11-digit mainland China mobile number. */
    public static boolean b(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }
}
