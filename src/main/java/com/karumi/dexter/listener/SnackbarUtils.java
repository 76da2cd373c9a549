package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import b.e.b.e.a0.o;
import b.e.b.e.a0.p;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {

    /**
     * Attaches a new snackbar to the nearest suitable ancestor of view. A null view, or one with
     * no CoordinatorLayout or FrameLayout above it, throws IllegalArgumentException.
     */
    public static void show(View view, String message, int duration, String actionText, View.OnClickListener listener, BaseTransientBottomBar.f_2<Snackbar> callback) {
        ViewGroup parent = null;
        int[] themeAttrs = Snackbar.s;
        // The first CoordinatorLayout or the content FrameLayout stops the walk. Any other
        // FrameLayout replaces the fallback, so the highest one found wins.
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                parent = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    parent = (ViewGroup) view;
                    break;
                }

                // It's not the content view but we'll use it as our fallback
                parent = (ViewGroup) view;
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent vp = view.getParent();
                // A parent that is not a View ends the walk.
                view = vp instanceof View ? (View) vp : null;
            }
        } while (view != null);

        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. " +
                    "Please provide a valid view.");
        }

        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        // Both style ids must resolve to pick the mtrl layout; -1 marks a missing attribute, and
        // either missing selects the design layout.
        TypedArray a = context.obtainStyledAttributes(Snackbar.s);
        int snackbarStyleResId = a.getResourceId(0, -1);
        int snackbarButtonStyleResId = a.getResourceId(1, -1);
        // The TypedArray must not be read after recycle, so the ids are copied out first.
        a.recycle();

        // Parent is passed only for layout params; attachToRoot is false, so the content is not
        // added to it here.
        final SnackbarContentLayout content =
                (SnackbarContentLayout)
                        inflater.inflate(
                                snackbarStyleResId != -1 && snackbarButtonStyleResId != -1
                                        ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include,
                                parent,
                                false);
        Snackbar snackbar = new Snackbar(context, parent, content, content);
        ((SnackbarContentLayout) (snackbar.f.getChildAt(0)))
                .getMessageView()
                .setText(
                        message);
        snackbar.h = duration;

        // The action is changed only when both text and listener are given. Empty text hides the
        // button and clears its listener.
        if (actionText != null && listener != null) {

            TextView buttonView = ((SnackbarContentLayout) (snackbar.f.getChildAt(0)))
                    .getActionView();
            if (TextUtils.isEmpty(actionText)) {
                buttonView.setVisibility(View.GONE);
                buttonView.setOnClickListener(null);
                snackbar.u = false;
            } else {
                snackbar.u = true;
                buttonView.setVisibility(View.VISIBLE);
                buttonView.setText(actionText);
                buttonView.setOnClickListener(
                        new o(snackbar, listener));
            }
        }

        if (callback != null) {
            // The list is created on the first added callback.
            if (snackbar.p_3 == null) {
                snackbar.p_3 = new ArrayList<>();
            }
            snackbar.p_3.add(callback);
        }

        final p manager = p.b();
        int duration1 = snackbar.i();
        final p.b_2 callbackRecord = snackbar.r;
        synchronized (manager.b) {
            if (manager.c(callbackRecord)) {
                // Means we already have an active SnackbarRecord, so change it's duration...
                manager.d.b = duration1;

                // Now remove from our handler callbacks and re-reschedule it
                manager.c.removeCallbacksAndMessages(manager.d);
                manager.g(manager.d);
                // An already active record is only rescheduled, so the code below is skipped.
                return;
            } else if (manager.d(callbackRecord)) {
                // We're currently holding a SnackbarRecord to figure out the duration of the
                // next SnackbarRecord to take up
                manager.e.b = duration1;
            } else {
                // We need to create and store a new SnackbarRecord
                manager.e = new p.c(duration1, callbackRecord);
            }

            if (manager.d == null
                    || !manager.a(manager.d, 4)) {
                // Clear out the current snackbar
                manager.d = null;
                // Schedule the next one
                manager.h();
            }
        }
    }
}
