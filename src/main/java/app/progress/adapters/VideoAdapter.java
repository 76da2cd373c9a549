/*
 * RecyclerView adapter that lists a program's videos as numbered rows showing a title and a
 * duration text. Row numbers are one-based and zero-padded to two digits. The duration fills the
 * seconds string resource. The adapter reads the caller's list directly, and long presses on a row
 * are consumed without any action.
 */
package app.progress.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.Video;
import com.sylero.faceyoga.ui.ProgramDetailsActivity;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public ArrayList<Video> videos;
    public OnVideoClickListener listener;
    public Context context;

    public interface OnVideoClickListener {

    }

    public VideoAdapter(Context context, ArrayList<Video> videos, OnVideoClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        VideoHolder videoHolder = (VideoHolder) holder;
        try {
            Video video = videos.get(i);
            // Single-digit line numbers get a leading zero
            if (String.valueOf(i + 1).length() == 1) {
                videoHolder.lineNumberView.setText(String.format("0%s", (i + 1)));
            } else {
                // Two- and three-digit numbers such as 10 or 100 are shown unchanged.
                videoHolder.lineNumberView.setText(String.valueOf(i + 1));
            }
            videoHolder.titleView.setText(video.getName());
            // R.string.seconds is used as a format pattern, with the video's duration as its
            // argument.
            videoHolder.subtitleView.setText(String.format(context.getString(R.string.seconds), video.getDuration()));
        } catch (Exception e) {
            // Failures are recorded, not thrown, so one bad row does not stop the list.
            Application.recordException(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gridcell_program_details, parent, false);
        return new VideoHolder(view);
    }

    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView lineNumberView;
        public TextView titleView;
        public TextView subtitleView;

        public VideoHolder(View itemView) {
            super(itemView);
            lineNumberView = itemView.findViewById(R.id.tvLineNumber);
            titleView = itemView.findViewById(R.id.tvCategoryTitle);
            subtitleView = itemView.findViewById(R.id.tvCategorySubtitle);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = e();
                ProgramDetailsActivity mActivity = (ProgramDetailsActivity) listener;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

}
