// Stand-in (stubs/) for AndroidX GridLayoutManager: lays a RecyclerView's items in spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // A count below 1 becomes 1 here, where GridLayoutManager throws instead.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    int spans() {
        return spanCount;
    }
}
