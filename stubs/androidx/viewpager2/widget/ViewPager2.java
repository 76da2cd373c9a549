// Stand-in (stubs/) for AndroidX ViewPager2: shows one adapter page at a time; a horizontal swipe turns the page.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    public final Callbacks p = new Callbacks();
    private final SparseArray<View> pages = new SparseArray<>();
    private RecyclerView.Adapter<?> adapter;
    private int current;
    private float downX, downY;
    private boolean tracking;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        pages.clear();
        current = 0;
        show();
    }

    private void show() {
        removeAllViews();
        if (adapter == null || current >= adapter.getItemCount()) return;
        View page = pages.get(current);
        if (page == null) {
            page = RecyclerView.holder(adapter, this, current).itemView;
            pages.put(current, page);
        }
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Tracks a gesture; on release after a horizontal drag, turns the page and returns true.
    private boolean swipe(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            tracking = true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && tracking && adapter != null) {
            float dx = ev.getX() - downX;
            // Needs a drag past the touch slop and more sideways than vertical; the page switches
            // at once on release, while ViewPager2 scrolls with the finger.
            if (Math.abs(dx) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    || Math.abs(dx) <= Math.abs(ev.getY() - downY)) return false;
            tracking = false;
            // Clamped to the items: a left drag on the last page keeps it, yet the gesture is
            // consumed.
            int next = Math.max(0, Math.min(adapter.getItemCount() - 1, current + (dx < 0 ? 1 : -1)));
            if (next != current) {
                current = next;
                show();
                for (e_2 c : new ArrayList<>(p.a)) c.b(current, 0f, 0);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipe(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        swipe(ev);
        return true;
    }

    // The registered page-change callbacks.
    public static final class Callbacks {
        public final List<e_2> a = new ArrayList<>();
    }

    public abstract static class e_2 {
        public abstract void b(int position, float positionOffset, int positionOffsetPixels);
    }
}
