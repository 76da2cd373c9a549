// Stand-in (stubs/) for Material's BaseTransientBottomBar: a bar view shown at the bottom of its parent while the manager keeps it current.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.e.b.e.a0.p;

import java.util.List;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public final ViewGroup f;
    public int h;
    public boolean u;
    public List<f_2<B>> p_3;
    public final p.b_2 r = new p.b_2() {
        @Override
        public void a() {
            // The bar appears and goes with no slide animation, unlike Material's, which animates
            // it in and out.
            if (f.getParent() == null) parent.addView(f);
            p.b().onShown(this);
            if (p_3 != null) for (int i = p_3.size() - 1; i >= 0; i--) p_3.get(i).b(self());
        }

        @Override
        public void b(int event) {
            if (f.getParent() instanceof ViewGroup) ((ViewGroup) f.getParent()).removeView(f);
            p.b().onDismissed(this);
            if (p_3 != null) for (int i = p_3.size() - 1; i >= 0; i--) p_3.get(i).a(self(), event);
        }
    };
    private final ViewGroup parent;

    public abstract static class f_2<B> {
        public void a(B bar, int event) {
        }

        public void b(B bar) {
        }
    }

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content, ContentViewCallback callback) {
        this.parent = parent;
        f = new FrameLayout(context);
        f.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        f.setBackgroundColor(Color.DKGRAY);
        f.addView(content);
    }

    // Duration in ms: LENGTH_SHORT (-1) 1500, LENGTH_LONG (0) 2750, LENGTH_INDEFINITE (-2) kept.
    public int i() {
        return h == -1 ? 1500 : h == 0 ? 2750 : h;
    }

    public void dispatchDismiss(int event) {
        p.b().dismiss(r, event);
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }
}
