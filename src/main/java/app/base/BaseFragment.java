package app.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import b.e.d.p.i_2;

public class BaseFragment extends Fragment {

    public Context context;

    public void logError(Exception e) {
        i_2.a().b(e);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context is null until the fragment is attached. It is kept here for subclasses to use
        // afterwards.
        this.context = context;
    }

}
