/*
 * Modal information dialog with an optional icon, a message and a single confirm button. The
 * constructor stores its arguments and has the inner InfoDialogBuilder inflate the layout from
 * them. It then creates and shows the resulting AlertDialog and keeps it in dialog, while the
 * outer InfoDialog itself is never shown. A button click runs the optional OnConfirmListener and
 * then dismisses dialog.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.karumi.dexter.R;

public class InfoDialog extends AlertDialog {

    /**
     * The dialog actually on screen; onClick dismisses this one, not the outer instance.
     */
    public AlertDialog dialog;
    public ConstraintLayout layout;

    public String message;

    public Drawable icon;
    public OnConfirmListener listener;

    public InfoDialog(Context context, Drawable icon, String message, String confirmText, OnConfirmListener listener) {
        super(context, 0);
        // Without an icon the icon area is hidden; without a listener confirm only dismisses.
        this.icon = icon;
        this.message = message;
        this.listener = listener;
        // With a null context nothing is shown, and failures in building or showing are only
        // printed.
        if (context != null) {
            try {
                // The fields above must be set first, because the builder reads icon and message
                // from this outer instance while it inflates.
                this.dialog = new InfoDialogBuilder(context).create();
                this.dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called on confirm, before the dialog is dismissed.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    public class InfoDialogBuilder extends AlertDialog.Builder implements View.OnClickListener {

        public ImageView iconView;
        public TextView messageView;
        public Button confirmButton;

        public InfoDialogBuilder(Context context) {
            super(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);

            try {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogInformationContainer = inflater.inflate(com.sylero.faceyoga.R.layout.information_container_dialog_layout, null);
                iconView = dialogInformationContainer.findViewById(com.sylero.faceyoga.R.id.iv_information_dialog_icon);
                layout = dialogInformationContainer.findViewById(com.sylero.faceyoga.R.id.constraintLayout3);
                messageView = dialogInformationContainer.findViewById(com.sylero.faceyoga.R.id.tv_information_dialog_message);
                confirmButton = dialogInformationContainer.findViewById(com.sylero.faceyoga.R.id.btn_information_dialog_confirm);

                if (icon == null) {
                    layout.setVisibility(View.GONE);
                } else {
                    iconView.setImageDrawable(icon);
                }
                confirmButton.setOnClickListener(this);
                messageView.setText(message);
                dialogInformationContainer.setClipToOutline(true);
                // Not cancelable, so back presses and outside taps leave it open and only the
                // button closes it.
                this.setCancelable(false);
                this.setView(dialogInformationContainer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == com.sylero.faceyoga.R.id.btn_information_dialog_confirm) {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
                // Runs for any clicked view, after the listener if one is set.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
