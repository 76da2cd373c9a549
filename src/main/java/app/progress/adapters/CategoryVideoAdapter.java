/*
 * Fills the category screen's grid with videos. Each cell gets the video's name, its benefits text
 * and an image scaled and cropped to 500×500. A tap casts the listener to CategoryActivity and
 * reads the tapped video from that activity's own videos list. It wraps the video's id, as a
 * string, in a one-element playlist and starts PlayerActivity with it. Long presses are consumed.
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
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.CategoryVideo;
import com.sylero.faceyoga.ui.CategoryActivity;
import com.sylero.faceyoga.ui.PlayerActivity;

import java.util.ArrayList;

/*
    Наполняем сетку видео на экране категории
 */
public class CategoryVideoAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public OnVideoClickListener listener;

    public ArrayList<CategoryVideo> videos;

    /**
     * The list is kept by reference and read again on each count and bind.
     */
    public CategoryVideoAdapter(Context ctx, ArrayList<CategoryVideo> videos, OnVideoClickListener listener) {
        this.inflater = LayoutInflater.from(ctx);
        this.listener = listener;
        this.videos = videos;
    }


    public interface OnVideoClickListener {
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder vHolder = (VideoViewHolder)holder;
        // There is no try/catch here, so a null entry throws NullPointerException out of the bind.
        CategoryVideo cv = videos.get(position);
        vHolder.titleView.setText(cv.getName());
        vHolder.subtitleView.setText(cv.getBenefits());

        // A fresh request on every bind. The second argument of into is null here, where
        // MeditationAdapter passes an ImageLoadCallback.
        RequestCreator request = Picasso.get().load(cv.getImg());
        // centerCrop below depends on this resize. Together they cover 500×500 and cut off the
        // overflow.
        request.resize(500, 500);
        request.centerCrop();
        request.into(vHolder.imageView, null);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gridcell_category_videos, parent, false);
        return new VideoViewHolder(view);
    }

    /*
        Внутренний класс
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView imageView;

        public VideoViewHolder(View view){
            super(view);
            titleView = view.findViewById(R.id.tvCategoryTitle);
            subtitleView = view.findViewById(R.id.tvCategorySubtitle);
            imageView = view.findViewById(R.id.ivCategoryImage);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }



        @Override
        public void onClick(View v) {
            // Nothing happens without a listener. With one, the listener must be the
            // CategoryActivity, because the cast throws ClassCastException for any other type.
            if (listener!=null) {
                int position = e();
                CategoryActivity activity = (CategoryActivity) listener;
                // The index from e() is applied to the activity's list, not this adapter's, so
                // both must hold the same videos in the same order. The id is turned into text and
                // wrapped in a single-element array; for example, id 42 gives {"42"}.
                String[] playlist = {String.valueOf(activity.videos.get(position).getId())};
                Intent intent = new Intent(activity.context, PlayerActivity.class);
                // Stored as a String[] extra, so whoever reads it must ask for a string array
                // under the same key.
                intent.putExtra("playlist", playlist);
                activity.startActivity(intent);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so it does not also act as a tap.
            return true;
        }
    }
}
