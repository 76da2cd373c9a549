/*
 * Wraps a HomeFragment so it can be handed to ProgramAdapter as its OnProgramClickListener; it
 * declares no methods of its own.
 */
package app.ui.main.callbacks;

import app.progress.adapters.ProgramAdapter;

import com.sylero.faceyoga.ui.main.fragments.HomeFragment;

public final class HomeFragmentRef implements ProgramAdapter.OnProgramClickListener {
    public final HomeFragment fragment;

    public HomeFragmentRef(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
