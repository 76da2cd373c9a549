// Stand-in (stubs/) for ConstraintLayout: a plain FrameLayout usable from XML.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Children are stacked as in a FrameLayout, so constraint attributes are ignored, whereas
 * ConstraintLayout positions children by them.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
