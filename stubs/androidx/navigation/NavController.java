// Stand-in (stubs/) for AndroidX Navigation's controller: shows nav graph destinations as fragments in the host.
package androidx.navigation;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class NavController {
    public final Deque<e.s.e_2> h = new ArrayDeque<>();
    public final List<OnDestinationChangedListener> l = new ArrayList<>();
    private final SparseArray<NavDestination> graph = new SparseArray<>();
    private final Activity activity;
    private final int containerId;

    public interface OnDestinationChangedListener {
        void a(NavController controller, NavDestination destination, Bundle arguments);
    }

    // Reads the graph (res/xml: <navigation startDestination> of <fragment id name>) and shows its start.
    NavController(Activity activity, int containerId, int graphRes) {
        this.activity = activity;
        this.containerId = containerId;
        int start = 0;
        try (XmlResourceParser p = activity.getResources().getXml(graphRes)) {
            for (int t = p.getEventType(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
                if (t != XmlPullParser.START_TAG) continue;
                // Every navigation tag sets start, so a nested graph would replace the root's
                // start destination, unlike AndroidX, which keeps nested graphs apart.
                if ("navigation".equals(p.getName())) start = resAttr(p, "startDestination");
                else if ("fragment".equals(p.getName())) {
                    String name = null;
                    for (int i = 0; i < p.getAttributeCount(); i++)
                        if ("name".equals(p.getAttributeName(i))) name = p.getAttributeValue(i);
                    // Only fragment tags become destinations. The activity and dialog
                    // destinations, actions and arguments that the AndroidX inflater reads are
                    // skipped.
                    int id = resAttr(p, "id");
                    graph.put(id, new NavDestination(id, name));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read nav graph " + graphRes, e);
        }
        navigate(start);
    }

    static int resAttr(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++)
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeResourceValue(i, 0);
        return 0;
    }

    // Navigates as a bottom-nav tab does: pops back to the start destination, reuses a top entry of
    // the same destination, replaces the host's fragment and tells the listeners.
    public void navigate(int id) {
        NavDestination d = graph.get(id);
        if (d == null) throw new IllegalArgumentException("Navigation destination " + id + " is unknown to this NavController");
        // AndroidX navigate(int) pushes an entry without popping unless NavOptions ask for it.
        // This stub always pops, as NavigationUI does for tabs, and always builds a new fragment,
        // even for the destination already shown.
        activity.getFragmentManager().beginTransaction()
                .replace(containerId, Fragment.instantiate(activity, d.className, null))
                .commitAllowingStateLoss();
        while (h.size() > 1) h.removeLast();
        if (!h.isEmpty() && h.peekLast().n == d) h.removeLast();
        h.addLast(new e.s.e_2(d, null));
        // Listeners get null arguments. A listener added to l later is not told the current
        // destination, which AndroidX's addOnDestinationChangedListener does at once.
        for (OnDestinationChangedListener listener : new ArrayList<>(l)) listener.a(this, d, null);
    }
}
