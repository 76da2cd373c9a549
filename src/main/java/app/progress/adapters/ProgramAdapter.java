/*
 * Fills the home screen's horizontal strip with training programs. Each cell gets a title, a
 * description, an image and a button. The button opens the program's days through
 * ProgramClickListener, which starts the next screen from this adapter's Context. A tap elsewhere
 * on the cell casts the listener to HomeFragmentRef and calls its fragment's openCategory with the
 * value of e(). Long presses are consumed.
 */
package app.progress.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.callbacks.HomeFragmentRef;

import com.squareup.picasso.Picasso;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.Program;

import java.util.ArrayList;

/*
    Наполняем сетку тренировок нужной информацией
 */
public class ProgramAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public OnProgramClickListener listener;

    /**
     * Kept for ProgramClickListener, which starts the next activity from it.
     */
    public Context context;

    public ArrayList<Program> programs;
    /**
     * The list is kept by reference and read on each count and bind.
     */
    public ProgramAdapter(Context context, ArrayList<Program> programs,OnProgramClickListener listener){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        this.programs = programs;
    }


    public interface OnProgramClickListener {
    }

    @Override
    public int getItemCount() {
        return this.programs.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProgramViewHolder vHolder = (ProgramViewHolder)holder;
        Program program = programs.get(position);
        vHolder.titleView.setText(program.getName());
        vHolder.subtitleView.setText(program.getDescription());
        // With a null or empty link, a null path cancels the row's pending load and clears its
        // image.
        if(program.getImageLink()!=null && !program.getImageLink().equals("")){
            // No resize or centerCrop is used here, so the image is decoded at its own size and
            // the ImageView does the scaling.
            Picasso.get()
                    .load(program.getImageLink())
                    .into(vHolder.imageView, null);
        } else {
            Picasso.get().load((String) null).into(vHolder.imageView, null);
        }
        // A fresh listener on every bind replaces the one left from this holder's previous row.
        // The button therefore opens the program currently shown.
        vHolder.button.setOnClickListener(
                new ProgramClickListener(this,program)
        );

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gridcell_home_fragment_horizontal, parent, false);
        return new ProgramViewHolder(view);
    }

    /*
        Класс ViewHolder несет вспомогательную функцию
        Он хранит ссылки на subViews, который мы заполняем
    */
    public class ProgramViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        public AppCompatButton button;
        public TextView titleView;
        public TextView subtitleView;
        public ImageView imageView;



        public ProgramViewHolder(View view){
            super(view);
            titleView = view.findViewById(R.id.tvProgramTitle);
            subtitleView = view.findViewById(R.id.tvProgramSubtitle);
            // The btnSubmit view in this layout must be an AppCompatButton, or this cast throws
            // ClassCastException.
            this.button = (AppCompatButton) view.findViewById(R.id.btnSubmit);
            imageView = view.findViewById(R.id.ivProgramImage);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap needs a listener that is a HomeFragmentRef; the value from e() is passed on
            // unchanged as the position.
            if (listener!=null) {
                int position = e();
                ((HomeFragmentRef) listener).fragment.openCategory(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Consumes the long press so no tap follows.
            return true;
        }
    }
}
