/*
 * RecyclerView adapter that lists programs with their name, description and a Picasso-loaded
 * image. On each bind it attaches a ProgramDaysClickListener for that row's program, and a tap
 * then opens the days screen for that program. The adapter keeps the caller's list itself rather
 * than a copy, so its size and items follow that list.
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
import com.sylero.faceyoga.data.Program;
import com.sylero.faceyoga.ui.main.fragments.ProgressFragment;

import java.util.ArrayList;

public class ProgramAdapter2 extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public ArrayList<Program> programs;
    public OnProgramClickListener listener;
    /**
     * Kept so that ProgramDaysClickListener can start activities from it.
     */
    public Context context;

    public interface OnProgramClickListener {
        void onItemClick(View v, int position);
    }

    public ProgramAdapter2(Context context, ArrayList<Program> programs, OnProgramClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = null;
        this.programs = programs;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ProgramHolder programHolder = (ProgramHolder) holder;
        try {
            Program program = programs.get(i);
            programHolder.titleView.setText(program.getName());
            programHolder.descriptionView.setText(program.getDescription());
            // Set on every bind, so a recycled row opens the program it shows now and not one
            // bound to it earlier.
            programHolder.itemView.setOnClickListener(new ProgramDaysClickListener(this, program));
            // When a row has no image link, a null path cancels its pending load and clears the
            // recycled image view.
            if (program.getImageLink() != null && !program.getImageLink().equals("")) {
                // Only a non-null, non-empty link reaches here; it is scaled to 500 by 500 and
                // center-cropped so the row images stay square.
                RequestCreator request = Picasso.get().load(program.getImageLink());
                request.resize(500, 500);
                request.centerCrop();
                request.into(programHolder.imageView, null);
            } else {
                Picasso.get().load((String) null).into(programHolder.imageView, null);
            }
        } catch (Exception e) {
            // Any failure while binding is recorded instead of thrown, so one bad program does not
            // crash the list.
            Application.recordException(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gridcell_progress_challenges, parent, false);
        return new ProgramHolder(view);
    }

    public class ProgramHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView titleView;
        public TextView descriptionView;
        public ImageView imageView;

        public ProgramHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvCategoryTitle);
            descriptionView = itemView.findViewById(R.id.tvCategorySubTitle);
            imageView = itemView.findViewById(R.id.ivCategoryImage);

            // onBindViewHolder later sets a ProgramDaysClickListener on itemView, and that call
            // replaces this listener.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = e();
                ProgressFragment fragment = (ProgressFragment) listener;
                fragment.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Consumes long presses so that they do nothing.
            return true;
        }
    }

}
