// Stand-in (stubs/) for AndroidX NavigationUI's destination listener: checks the bottom-nav item of the current destination.
package e.s.v;

import android.os.Bundle;
import android.view.Menu;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class b_2 implements NavController.OnDestinationChangedListener {
    private final WeakReference<BottomNavigationView> view;

    public b_2(WeakReference<BottomNavigationView> view, NavController controller) {
        this.view = view;
    }

    @Override
    public void a(NavController controller, NavDestination destination, Bundle arguments) {
        BottomNavigationView nav = view.get();
        if (nav == null) {
            controller.l.remove(this);
            return;
        }
        Menu menu = nav.getMenu();
        // Exact id match only, unlike NavigationUI, which also matches items for the destination's
        // parent graphs.
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).getItemId() == destination.getId()) menu.getItem(i).setChecked(true);
        nav.invalidate();
    }
}
