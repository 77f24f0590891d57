// Stand-in for XUpdate's UpdateManager (shrunk name c.d0.a.b): g() = update(); its builder a_2 = UpdateManager.Builder
// with d() = promptTopResId(), c() = promptThemeColor(), b() = promptButtonTextColor(), a() = build(); hands on to
// com.xuexiang.xupdate.UpdateManager.
package c.d0.a;

import android.content.Context;

import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.entity.UpdateEntity;

public final class b_2 extends UpdateManager {
    private b_2(a_2 builder) {
        super(builder);
    }

    public void g(UpdateEntity entity) {
        update(entity);
    }

    public static final class a_2 extends UpdateManager.Builder {
        a_2(Context context) {
            super(context);
        }

        public a_2 d(int resId) {
            promptTopResId(resId);
            return this;
        }

        public a_2 c(int color) {
            promptThemeColor(color);
            return this;
        }

        public a_2 b(int color) {
            promptButtonTextColor(color);
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
