// Stand-in (stubs/) for Material's SnackbarContentLayout: the snackbar's message text and action button.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylero.faceyoga.R;

/**
 * Unlike Material's layout, there is no onMeasure override, so a long message never stacks the
 * action below it.
 */
public class SnackbarContentLayout extends LinearLayout implements ContentViewCallback {
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        return findViewById(R.id.snackbar_text);
    }

    public Button getActionView() {
        return findViewById(R.id.snackbar_action);
    }
}
