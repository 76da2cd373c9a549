/*
 * Fills the meditation screen's grid with categories. Each cell shows a name and an image scaled
 * and cropped to 1000×1000. ImageLoadCallback receives the result of the image load and colours
 * the title from the picture. The adapter keeps the Context for that callback. A tap casts the
 * listener to MeditationFragment and opens MeditationActivity with the category's id, image link
 * and name, all read from the fragment's own categories list.
 */
package app.progress.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.MeditationCategory;
import com.sylero.faceyoga.ui.MeditationActivity;
import com.sylero.faceyoga.ui.main.fragments.MeditationFragment;

import java.util.ArrayList;

public class MeditationAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public OnMeditationClickListener listener;
    /**
     * Read by ImageLoadCallback to look up colour resources.
     */
    public Context context;

    public ArrayList<MeditationCategory> categories;
    public MeditationAdapter(Context context, ArrayList<MeditationCategory> categories, OnMeditationClickListener listener){

        inflater = LayoutInflater.from(context);
        this.context = context;

        this.listener = listener;
        this.categories = categories;
    }


    public interface OnMeditationClickListener {

    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MeditationViewHolder vHolder = (MeditationViewHolder)holder;

        // This lookup sits outside the try, so an index past the end of the list throws here
        // instead of being recorded.
        MeditationCategory mCategory = categories.get(position);
        try {
            vHolder.titleView.setText(mCategory.getName());

            RequestCreator request = Picasso.get().load(mCategory.getUrl());
            // A larger target than the other grids. centerCrop needs this resize to cover
            // 1000×1000 and cut off the overflow.
            request.resize(1000, 1000);
            request.centerCrop();
            // A new callback per bind carries this cell's holder, so the colour lands on the cell
            // that asked for it. into also drops the cell's earlier pending load, so that load's
            // callback does not fire.
            request.into(vHolder.imageView,new ImageLoadCallback(this,vHolder));

        } catch (Exception e) {
            // A failure may leave the cell with the title or image of the row it showed before.
            Application.recordException(e);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gridcell_meditation_category, parent, false);
        return new MeditationViewHolder(view);
    }

    public class MeditationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        public TextView titleView;
        public ImageView imageView;

        public MeditationViewHolder(View view){
            super(view);
            titleView = view.findViewById(R.id.tvMeditationCategoryTitle);
            imageView = view.findViewById(R.id.ivMeditationCategoryImage);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing without a listener. With one, the listener must be the
            // MeditationFragment, or the cast throws ClassCastException.
            if (listener!=null) {
                int position = e();
                MeditationFragment fragment = (MeditationFragment) listener;
                Intent intent = new Intent(fragment.requireContext(), MeditationActivity.class);
                // The index from e() is looked up in the fragment's categories list, not this
                // adapter's, so the two lists must match item for item.
                intent.putExtra("category.id", fragment.categories.get(position).getId());
                intent.putExtra("category.image.link", fragment.categories.get(position).getUrl());
                intent.putExtra("category.name", fragment.categories.get(position).getName());
                // Fragment.startActivity throws IllegalStateException if the fragment is no longer
                // attached to its activity.
                fragment.startActivity(intent);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    }
}
