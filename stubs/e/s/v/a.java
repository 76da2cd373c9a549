// Stand-in (stubs/) for AndroidX NavigationUI's bottom-nav item listener: navigates to the tapped item's id.
package e.s.v;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class a implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final NavController controller;

    public a(NavController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            // Plain navigate; the real listener adds single-top, animation and pop-up-to-start
            // options.
            controller.navigate(item.getItemId());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
