package com.st.main;

import static org.robolectric.Shadows.shadowOf;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.fragment.OrderFragment;
import com.st.main.view.fragment.OrderListFragment;
import org.junit.Test;
import org.robolectric.Robolectric;

public class DbgOrderTest extends AppTest {
    static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 20, fromY + (toY - fromY) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 20, toY, 0));
    }

    @Test
    public void dbg() {
        loginAs("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.tabLayout.getChildAt(2).performClick();
        OrderFragment tab = (OrderFragment) main.orderFragment;
        waitUntil(() -> tab.fragments.size() == 3);
        OrderListFragment all = (OrderListFragment) tab.fragments.get(0);
        waitUntil(() -> all.isLoaded && all.loadFrameLayout.isShowingContent());
        View rv = all.binding.recyclerView;
        System.out.println("DBG rl " + all.refreshLayout.getWidth() + "x" + all.refreshLayout.getHeight() + " shown=" + all.refreshLayout.isShown()
            + " rv " + rv.getWidth() + "x" + rv.getHeight() + " children=" + all.binding.recyclerView.getChildCount()
            + " lf " + all.loadFrameLayout.getHeight() + " vp " + tab.binding.viewPager.getHeight() + " root " + main.getWindow().getDecorView().getHeight());
        androidx.recyclerview.widget.RecyclerView r = all.binding.recyclerView;
        for (int k = 0; k < 30 && r.canScrollVertically(1); k++) drag(all.refreshLayout, 300, 20);
        drag(all.refreshLayout, 300, 20);
        waitUntil(() -> all.orders.size() == 14);
        System.out.println("DBG loaded more");
        backend.store().order("1005").orderStatus = 6;
        main.binding.tabLayout.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("DBG hidden=" + tab.isHidden() + " cur=" + main.binding.tabLayout.getCurrentTab());
        main.binding.tabLayout.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("DBG hidden=" + tab.isHidden() + " cur=" + main.binding.tabLayout.getCurrentTab() + " loaded=" + all.isLoaded + " content=" + all.loadFrameLayout.isShowingContent());
        for (int k = 0; k < 50; k++) { shadowOf(android.os.Looper.getMainLooper()).idle(); try { Thread.sleep(20); } catch (Exception e) {} }
        for (com.st.publiclib.bean.response.order.OrderListBean o : all.orders) System.out.println("DBG " + o.getId() + " " + o.getOrderStatus());
    }
}
