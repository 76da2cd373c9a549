/*
 * Fills a grid with categories, one cell per entry. Each cell shows the category name and an image
 * that Picasso scales and crops to 500×500. A tap reaches the listener only after onClick casts it
 * to HomeFragment; openCategory is then called with the view and the value of e(). Long presses
 * are consumed. The adapter reads the list passed to its constructor on every count and bind.
 */
package app.progress.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.Category;
import com.sylero.faceyoga.ui.main.fragments.HomeFragment;

import java.util.ArrayList;

/*
    Класс наполняет экран(в виде ячеек) категориями
    Вспомогательный RecyclerView
 */
public class CategoryAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public OnCategoryClickListener listener;
    public ArrayList<Category> categories;

    /**
     * The list is held by reference, so later changes to it show in the grid once RecyclerView
     * rebinds.
     */
    public CategoryAdapter(Context context, ArrayList<Category> categories, OnCategoryClickListener listener){
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.categories = categories;
    }

    /*
        Интерфейс для отслеживания нажатия
    */
    public interface OnCategoryClickListener {
        void openCategory(View v, int position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder vHolder = (CategoryViewHolder)holder;
        // No try/catch wraps this bind, so a null entry in the list throws NullPointerException
        // out of it.
        Category category = categories.get(position);
        vHolder.titleView.setText(category.getName());

        // The link is passed on without the null or empty check that ProgramAdapter makes, and into
        // gets no callback.
        RequestCreator request = Picasso.get().load(category.getImageLink());
        // centerCrop needs a positive resize target, which Picasso checks when the request is
        // built. The image is scaled to cover 500×500 and the overflow is cut off.
        request.resize(500, 500);
        request.centerCrop();
        // into drops any load still pending for the same ImageView, so a recycled cell does not
        // end up with its earlier row's image.
        request.into(vHolder.imageView, null);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gridcell_home_fragment_vertical, parent, false);
        return new CategoryViewHolder(view);
    }

    /*
        Класс ViewHolder несет вспомогательную функцию
        Он хранит ссылки на subViews, который мы заполняем
    */
    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView titleView;
        public ImageView imageView;
        public CategoryViewHolder(View view){
            super(view);
            titleView = view.findViewById(R.id.tvCategoryTitle);
            imageView = view.findViewById(R.id.ivCategoryImage);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be a HomeFragment; any other implementation makes this cast throw
            // ClassCastException.
            if (listener!=null)
                ((HomeFragment)listener).openCategory(v, e());
        }

        @Override
        public boolean onLongClick(View v) {
            // Consumes the long press so it does not also count as a tap.
            return true;
        }
    }
}
