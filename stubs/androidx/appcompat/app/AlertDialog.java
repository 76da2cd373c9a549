// Stand-in (stubs/) for AppCompat's AlertDialog and its Builder, on the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Only the cancelable flag and a custom view are kept. AppCompat's Builder also takes a title,
     * message, buttons and listeners, which this stub lacks.
     */
    public static class Builder {
        private final Context context;
        private final int theme;
        private View view;
        private boolean cancelable = true;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, theme);
            if (view != null) dialog.setView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }
}
