// Stand-in (stubs/) for AndroidX Fragment, built on the platform android.app.Fragment.
package androidx.fragment.app;

import android.content.Context;

import androidx.activity.ComponentActivity;

/**
 * Built on the platform Fragment, so its manager and lifecycle are the platform's. requireActivity
 * returns ComponentActivity, where AndroidX returns FragmentActivity.
 */
public class Fragment extends android.app.Fragment {

    public Context requireContext() {
        Context c = getContext();
        if (c == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return c;
    }

    public ComponentActivity requireActivity() {
        ComponentActivity a = (ComponentActivity) getActivity();
        if (a == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return a;
    }
}
