/*
 * Click handler tied to one program. It opens ProgramDaysActivity from the adapter's context and
 * passes the program's name, id and video sets as extras under "program." keys.
 */
package app.progress.adapters;

import android.content.Intent;
import android.view.View;

import com.sylero.faceyoga.data.Program;
import com.sylero.faceyoga.ui.ProgramDaysActivity;

public class ProgramDaysClickListener implements View.OnClickListener {
    public final ProgramAdapter2 adapter;
    public final Program program;

    public ProgramDaysClickListener(ProgramAdapter2 adapter, Program program) {
        this.adapter = adapter;
        this.program = program;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProgramDaysActivity.class);
        intent.putExtra("program.name", program.getName());
        intent.putExtra("program.id", program.getId());
        intent.putExtra("program.sets", program.getVideoSets());
        adapter.context.startActivity(intent);
    }

}
