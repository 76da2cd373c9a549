// Stand-in (stubs/) for Material's snackbar action click listener: runs the action, then dismisses the snackbar.
package b.e.b.e.a0;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class o implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public o(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dispatchDismiss(1);
    }
}
