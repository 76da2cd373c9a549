/*
 * Shows a list of tip strings, one plain text cell per entry with no numbering. A tap hands the
 * view and the value of e() to the optional OnTipClickListener. A long press is consumed and does
 * nothing else. Failures while binding go to Application.recordException.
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

public class TipsAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public OnTipClickListener listener;
    public List<String> tips;

    /**
     * The tips list is held by reference and read on each count and bind.
     */
    public TipsAdapter(Context ctx, List<String> tips, OnTipClickListener listener){
        this.inflater = LayoutInflater.from(ctx);
        this.listener = listener;
        this.tips = tips;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself and only needs the
        // parent's layout params.
        return new TipViewHolder(
                inflater.inflate(R.layout.gridcell_player_tips,parent,false)
        );
    }

    @Override
    public int getItemCount() {
        return this.tips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TipViewHolder vHolder = (TipViewHolder)holder;
        try{
            String tip = tips.get(position);
            vHolder.textView.setText(tip);
        }  catch (Exception e) {
            // After a failure the cell may still show the tip of the row it held before.
            Application.recordException(e);
        }
    }

    public interface OnTipClickListener {
        void onItemClick(View view, int pos);
    }


    public class TipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView textView;

        public TipViewHolder(View view) {
            super(view);
            textView = view.findViewById(com.karumi.dexter.R.id.text);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener the tap is ignored.
            if (listener!=null) listener.onItemClick(v,e());
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press so no click follows.
            return true;
        }
    }
}
