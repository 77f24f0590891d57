// Stand-in for AndroidUtilCode's RegexUtils (shrunk name); hands on to com.blankj.utilcode.util.RegexUtils.
package c.f.a.a;

import com.blankj.utilcode.util.RegexUtils;

public final class b0 {
    private b0() {
    }

    public static boolean b(CharSequence input) {
        return RegexUtils.isMobileExact(input);
    }
}
