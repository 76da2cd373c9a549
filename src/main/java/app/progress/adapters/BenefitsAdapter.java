/*
 * Shows a list of benefit strings in a RecyclerView, one numbered cell per entry. Each cell gets
 * its text and a number taken from its position, zero-padded below 10. Taps are forwarded with the
 * tapped view and the value of e() to the optional OnBenefitClickListener, and long presses are
 * consumed. Failures while binding go to Application.recordException.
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

public class BenefitsAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public OnBenefitClickListener listener;
    public List<String> benefits;

    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder always read its current
     * contents.
     */
    public BenefitsAdapter(Context ctx, List<String> benefits, OnBenefitClickListener listener){
        this.inflater = LayoutInflater.from(ctx);
        this.listener = listener;
        this.benefits = benefits;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent still
        // supplies the layout params.
        return new BenefitViewHolder(
                inflater.inflate(R.layout.gridcell_player_benefits,parent,false)
        );
    }

    @Override
    public int getItemCount() {
        return this.benefits.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BenefitViewHolder vHolder = (BenefitViewHolder)holder;
        try{
            String benefit = benefits.get(position);
            vHolder.textView.setText(benefit);
            // Positions start at 0 and the shown numbers start at 1. Position 0 shows 01, position
            // 8 shows 09 and position 9 shows 10. The default locale decides which digits are
            // printed.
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
            // After a failure the cell may keep text from the row it showed before.
            Application.recordException(e);
        }
    }

    public interface OnBenefitClickListener {
        void onItemClick(View view, int pos);
    }


    public class BenefitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView numberView,textView;

        public BenefitViewHolder(View view) {
            super(view);
            numberView = view.findViewById(R.id.number);
            textView = view.findViewById(com.karumi.dexter.R.id.text);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener the tap does nothing.
            if (listener!=null) listener.onItemClick(v,e());
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true marks the long press as handled, so no click follows it.
            return true;
        }
    }
}
