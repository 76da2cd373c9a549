// Stand-in (stubs/) for AndroidX RecyclerView: creates, binds and shows a holder for every item, in rows of span cells.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        fill();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        fill();
    }

    // Creates a holder for the item at position and binds it (also used by ViewPager2).
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewHolder holder(Adapter adapter, ViewGroup parent, int position) {
        // viewType is always 0 here, while RecyclerView passes getItemViewType(position), which
        // this Adapter lacks.
        ViewHolder h = adapter.onCreateViewHolder(parent, 0);
        h.position = position;
        adapter.onBindViewHolder(h, position);
        return h;
    }

    private void fill() {
        removeAllViews();
        if (adapter == null) return;
        int span = layoutManager == null ? 1 : layoutManager.spans();
        LinearLayout row = null;
        // Every item gets a holder at once, in rows of span cells (7 items, span 3: rows of 3, 3,
        // 1), never recycled; RecyclerView binds only visible items.
        for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            View item = holder(adapter, this, i).itemView;
            ViewGroup.LayoutParams p = item.getLayoutParams();
            LayoutParams cell = p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p)
                    : new LayoutParams(0, p == null ? LayoutParams.WRAP_CONTENT : p.height);
            cell.width = 0;
            cell.weight = 1;
            if (cell.height == LayoutParams.MATCH_PARENT) cell.height = LayoutParams.WRAP_CONTENT;
            row.addView(item, cell);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int e() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        int spans() {
            return 1;
        }
    }
}
