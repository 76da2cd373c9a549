/*
 * Base fragment that keeps the Context it was attached to and sends exceptions to Crashlytics;
 * context stays null until onAttach runs.
 */
package app.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class BaseFragment extends Fragment {

    public Context context;

    public void logError(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

}
