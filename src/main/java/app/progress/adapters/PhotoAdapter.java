/*
 * RecyclerView adapter for a grid of progress photos that Picasso loads by URL. The constructor
 * copies the given URLs behind a leading empty entry, so position 0 is the add-image cell and
 * position n shows the caller's element n-1. Each cell forwards a click and its adapter position
 * to the listener, and long presses are consumed without any action.
 */
package app.progress.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.ui.main.fragments.ProgressFragment;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public ArrayList<String> photos;
    public OnPhotoClickListener listener;

    public interface OnPhotoClickListener {
        void onItemClick(View v, int position);
    }

    public PhotoAdapter(Context context, ArrayList<String> photos, OnPhotoClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        // The first cell is the "add image" placeholder
        this.photos = new ArrayList<>();
        this.photos.add("");
        this.photos.addAll(photos);
    }

    @Override
    public int getItemCount() {
        // Includes the placeholder, so 3 photos give 4 cells.
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PhotoHolder photoHolder = (PhotoHolder) holder;
        try {
            String url = photos.get(i);
            // Both visibilities are set in each branch because holders are recycled between the
            // placeholder cell and the photo cells.
            if (i == 0){
                photoHolder.addImageView.setVisibility(View.VISIBLE);
                photoHolder.userImageView.setVisibility(View.GONE);
            } else {
                photoHolder.addImageView.setVisibility(View.GONE);
                photoHolder.userImageView.setVisibility(View.VISIBLE);
                RequestCreator request = Picasso.get().load(url);
                // Scaling to 500 by 500 and then center-cropping keeps every cell square, whatever
                // the source aspect ratio.
                request.resize(500, 500);
                request.centerCrop();
                request.into(photoHolder.userImageView, null);
            }
        } catch (Exception e) {
            // A bind failure is recorded rather than thrown, so one bad URL does not crash the
            // grid.
            Application.recordException(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gridcell_progress_photos, parent, false);
        return new PhotoHolder(view);
    }

    public class PhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public ImageView userImageView;
        public TextView addImageView;

        public PhotoHolder(View itemView) {
            super(itemView);
            addImageView = itemView.findViewById(R.id.tvAddImage);
            userImageView = itemView.findViewById(R.id.ivUserImage);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = e();
                // The listener is called through the ProgressFragment type, so it must be that
                // fragment or the cast throws ClassCastException.
                ProgressFragment mActivity = (ProgressFragment) listener;
                mActivity.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true marks the long press as handled, so no click follows it.
            return true;
        }
    }

}
