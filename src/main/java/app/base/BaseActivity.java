/*
 * Base activity that prepares shared Firebase handles, a loading dialog and a night-mode flag in
 * onCreate. It also gives subclasses helpers that send exceptions to Crashlytics and show an
 * exception's message in an InfoDialog. The public fields are filled only in onCreate, so
 * subclasses should read auth, firestore, storage and progressDialog after calling super.onCreate.
 */
package app.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.InfoDialog;

import b.e.d.f0.s;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.User;

public class BaseActivity extends AppCompatActivity {
    public String tag;

    public FirebaseAuth auth;
    public s storage;
    public FirebaseUser firebaseUser;
    public FirebaseFirestore firestore;

    public User user;
    public ProgressDialog progressDialog;

    public Context context;

    public boolean isNightMode;


    public BaseActivity() {
        // Uses the runtime class, so a subclass named LoginActivity gets the tag "LoginActivity",
        // not "BaseActivity".
        this.tag = getClass().getSimpleName();
        this.context = this;
        this.isNightMode = false;
    }

    public void dismissProgressDialog() {
        // Any failure while dismissing, such as progressDialog still being null before onCreate,
        // goes to Crashlytics instead of being thrown.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            logError(e);
        }
    }

    public void logError(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /** Reports the error as logError does and shows its message. */
    public void showError(Exception e) {
        logError(e);
        showMessageDialog(e.getMessage());
    }

    public void showMessageDialog(String message) {
        // The InfoDialog constructor builds and shows the dialog itself, so nothing more is done
        // with the local.
        InfoDialog dialog = new InfoDialog(context, null, message, getString(android.R.string.ok), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        this.firestore = FirebaseFirestore.getInstance();
        s.c().e();
        this.auth = FirebaseAuth.getInstance();
        this.storage = s.c();

        this.progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.loading));
        // Keeps only the night bits of uiMode, so isNightMode stays false for both the "no" and
        // "undefined" night settings.
        if ((this.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            this.isNightMode = true;
        }
    }

}
