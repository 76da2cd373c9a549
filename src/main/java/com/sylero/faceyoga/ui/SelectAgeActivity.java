/*
 * Asks for the user's age once. If a "user.age" entry is already stored, onCreate opens
 * SelectFaceTypeActivity and finishes this screen. Otherwise saveAge stores the typed text under
 * that key and moves on the same way.
 */
package com.sylero.faceyoga.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.base.BaseActivity;
import app.callbacks.AgeEditorActionListener;

import com.sylero.faceyoga.R;

public class SelectAgeActivity extends BaseActivity {

    public EditText ageInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_age);

        // initializes the stored preferences before they are read
        g.a.a.a.b(context);
        // finish() does not return early, so the rest of onCreate still runs and ageInput is set
        // up on this path too.
        if (g.a.a.a.a.contains("user.age")) {
            Intent intent = new Intent(context, SelectFaceTypeActivity.class);
            startActivity(intent);
            this.finish();
        }

        ageInput = findViewById(R.id.etAge);
        ageInput.setOnEditorActionListener(new AgeEditorActionListener(this));
    }

    public void saveAge(View view) {
        // Only an empty field is rejected; any other text, spaces included, is stored exactly as
        // typed.
        if (ageInput.getText().toString().equals("")) {
            this.showMessageDialog(this.getString(R.string.age_select_error));
        } else {
            g.a.a.a.b(context).c("user.age", ageInput.getText().toString());

            Intent intent = new Intent(context, SelectFaceTypeActivity.class);
            startActivity(intent);
            this.finish();
        }
    }
}
