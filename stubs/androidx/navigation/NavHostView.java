// Stand-in (stubs/) for AndroidX Navigation's NavHostFragment as a view: a container that shows the graph named by app:navGraph.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavHostView extends FrameLayout {
    public final NavController navController;

    public NavHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        navController = new NavController((Activity) context, getId(), NavController.resAttr(attrs, "navGraph"));
    }
}
