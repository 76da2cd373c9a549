/*
 * Fills a program's day grid. Each cell shows a video set's name, description and an image scaled
 * and cropped to 500×500, and binding errors go to Application.recordException. A tap casts the
 * listener to ProgramDaysActivity and takes the set at the index from e() in that activity's
 * videoSets list. It then opens ProgramDetailsActivity with that set's name, video ids and image
 * link. Long presses are consumed.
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
import com.sylero.faceyoga.data.VideoSet;
import com.sylero.faceyoga.ui.ProgramDaysActivity;
import com.sylero.faceyoga.ui.ProgramDetailsActivity;

import java.util.ArrayList;

/*
    Наполняем сетку дней программы
 */
public class ProgramDaysAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public OnProgramDayClickListener listener;

    public ArrayList<VideoSet> videoSets;

    /**
     * The list is held by reference and read on each count and bind.
     */
    public ProgramDaysAdapter(Context ctx, ArrayList<VideoSet> videoSets, OnProgramDayClickListener listener) {
        this.inflater = LayoutInflater.from(ctx);
        this.listener = listener;
        this.videoSets = videoSets;
    }


    public interface OnProgramDayClickListener {
    }

    @Override
    public int getItemCount() {
        return videoSets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProgramDayViewHolder vHolder = (ProgramDayViewHolder)holder;
        try{
            // This lookup is inside the try, so a failure here is recorded, and the cell may keep
            // the text or image from its previous row.
            VideoSet vSet = videoSets.get(position);
            vHolder.titleView.setText(vSet.getName());
            vHolder.subtitleView.setText(vSet.getDescription());

            RequestCreator request = Picasso.get().load(vSet.getImageLink());
            // centerCrop depends on this resize target; together they cover 500×500 and cut off
            // the overflow.
            request.resize(500, 500);
            request.centerCrop();
            // into drops the cell's earlier pending load, so a recycled cell gets only this row's
            // image.
            request.into(vHolder.imageView, null);
        }  catch (Exception e) {
            Application.recordException(e);
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gridcell_program_days, parent, false);
        return new ProgramDayViewHolder(view);
    }

    /*
        Внутренний класс
     */
    public class ProgramDayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView imageView;

        public ProgramDayViewHolder(View view){
            super(view);
            titleView = view.findViewById(R.id.tvCategoryTitle);
            subtitleView = view.findViewById(R.id.tvCategorySubtitle);
            imageView = view.findViewById(R.id.ivCategoryImage);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }



        @Override
        public void onClick(View v) {
            // Taps do nothing without a listener. With one, it must be the ProgramDaysActivity, or
            // the cast throws ClassCastException.
            if (listener!=null) {
                int position = e();
                ProgramDaysActivity activity = (ProgramDaysActivity) listener;
                Intent intent = new Intent(activity.context, ProgramDetailsActivity.class);
                // The extras are built from the activity's list, not this adapter's, and no try
                // guards this code. An index past the end of that list throws
                // IndexOutOfBoundsException here.
                intent.putExtra("program.name", activity.videoSets.get(position).getName());
                intent.putExtra("video.sets", activity.videoSets.get(position).getVideosIDs());
                intent.putExtra("program.image", activity.videoSets.get(position).getImageLink());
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
