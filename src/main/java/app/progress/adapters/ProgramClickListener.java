/*
 * Click handler for one program's button. It starts ProgramDaysActivity with the program's name,
 * id and video sets, using the Context held by the ProgramAdapter.
 */
package app.progress.adapters;

import android.content.Intent;
import android.view.View;

import com.sylero.faceyoga.data.Program;
import com.sylero.faceyoga.ui.ProgramDaysActivity;

public class ProgramClickListener implements View.OnClickListener {
    public final ProgramAdapter adapter;
    public final Program program;

    public ProgramClickListener(ProgramAdapter adapter, Program program) {
        this.adapter = adapter;
        this.program = program;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProgramDaysActivity.class);
        intent.putExtra("program.name",program.getName());
        intent.putExtra("program.id",program.getId());
        intent.putExtra("program.sets",program.getVideoSets());
        // NEW_TASK lets the start succeed when the adapter's Context is not an Activity. setFlags
        // also replaces any flags set earlier on this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
