// Stand-in (stubs/) for AndroidX Navigation's Navigation.findNavController(View): the controller of the enclosing host.
package e.i.b;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;
import androidx.navigation.NavHostView;

public class e_2 {
    public static NavController s(View view) {
        while (view != null) {
            if (view instanceof NavHostView) return ((NavHostView) view).navController;
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        // Null when no host encloses the view; the real lookup throws IllegalStateException.
        return null;
    }
}
