// Stand-in for an unidentified SDK initialiser (shrunk name c.f0.a.b) that BaseApplication calls at
// start; nothing in the app depends on what it set up, so it does nothing.
package c.f0.a;

import android.app.Application;

public final class b_2 {
    private b_2() {
    }

    public static void a(Application application) {
    }
}
