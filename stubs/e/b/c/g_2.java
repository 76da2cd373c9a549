// Stand-in (stubs/) for AppCompat's AlertDialog and its Builder, on the platform AlertDialog.
package e.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class g_2 extends AlertDialog {

    public g_2(Context context, int theme) {
        super(context, theme);
    }

    // The builder's parameters (AlertParams); j is cancelable.
    public static class Params {
        public boolean j = true;
    }

    public static class a {
        public final Params n = new Params();
        private final Context context;
        private final int theme;
        private View view;

        public a(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public a setView(View view) {
            this.view = view;
            return this;
        }

        public g_2 create() {
            g_2 dialog = new g_2(context, theme);
            if (view != null) dialog.setView(view);
            dialog.setCancelable(n.j);
            dialog.setCanceledOnTouchOutside(n.j);
            return dialog;
        }
    }
}
