// Stand-in (stubs/) for Material's Snackbar: a message bar with an optional action.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sylero.faceyoga.R;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    public static int[] s = {R.attr.snackbarStyle, R.attr.snackbarButtonStyle};

    public Snackbar(Context context, ViewGroup parent, View content, ContentViewCallback callback) {
        super(context, parent, content, callback);
    }
}
