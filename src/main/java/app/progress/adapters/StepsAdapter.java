/*
 * Lists steps as numbered cells. Each string is shown beside its 1-based number, which is
 * zero-padded below 10. Taps are passed with the view and the value of e() to the optional
 * OnStepClickListener, and long presses are consumed. Failures while binding go to
 * Application.recordException.
 */
package app.progress.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.R;

import java.util.List;
import java.util.Locale;

public class StepsAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public OnStepClickListener listener;
    public List<String> steps;

    /**
     * The steps list is kept by reference, so count and bind always read its current contents.
     */
    public StepsAdapter(Context ctx, List<String> steps, OnStepClickListener listener){
        this.inflater = LayoutInflater.from(ctx);
        this.listener = listener;
        this.steps = steps;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to the parent itself.
        return new StepViewHolder(
                inflater.inflate(R.layout.gridcell_player_steps,parent,false)
        );
    }

    @Override
    public int getItemCount() {
        return this.steps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StepViewHolder vHolder = (StepViewHolder)holder;
        try{
            String step = steps.get(position);
            vHolder.textView.setText(step);
            // Positions start at 0 and numbers start at 1. Position 0 shows 01, position 8 shows
            // 09, and position 9 switches to the plain format, showing 10.
            int number = (position+1);
            if(number<10) vHolder.numberView.setText(
                    String.format(Locale.getDefault(),"0%d",number)
            );
            else{
                vHolder.numberView.setText(
                        String.format(Locale.getDefault(),"%d",number)
                );
            }
        }  catch (Exception e) {
            // A failure may leave the cell showing a step or number from its previous row.
            Application.recordException(e);
        }
    }

    public interface OnStepClickListener {
        void onItemClick(View view, int pos);
    }


    public class StepViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView numberView,textView;

        public StepViewHolder(View view) {
            super(view);
            numberView = view.findViewById(R.id.number);
            textView = view.findViewById(com.karumi.dexter.R.id.text);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; with none, taps are ignored.
            if (listener!=null) listener.onItemClick(v,e());
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true swallows the long press, so no click follows it.
            return true;
        }
    }
}
