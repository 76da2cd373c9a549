/*
 * Lets the user pick one of four skin types before moving on to SelectAgeActivity. If
 * user.skintype is already present, onCreate goes straight to SelectAgeActivity. Otherwise each
 * selected handler records the type and highlights one circle. gotoAgeSelect passes the choice on
 * under user.skintype, which SelectFaceTypeActivity later reads back when building the User.
 */
package com.sylero.faceyoga.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.base.BaseActivity;

import com.sylero.faceyoga.R;

public class SelectSkinTypeActivity extends BaseActivity {

  /**
   * Set by any selected handler and never cleared. gotoAgeSelect moves on only when it is true.
   */
  public boolean skinTypeSelected = false;

  public String skinType = "";

  public ImageView normalSkinCircle;
  public ImageView drySkinCircle;
  public ImageView oilySkinCircle;
  public ImageView combinationSkinCircle;

  public ImageView normalSkinSelectedIcon;
  public ImageView drySkinSelectedIcon;
  public ImageView oilySkinSelectedIcon;
  public ImageView combinationSkinSelectedIcon;

  /**
   * Gives all four circles the gray border and hides every check icon. Each selected handler calls
   * it before highlighting its own circle.
   */
  public final void resetSkinTypeViews() {

    normalSkinCircle.setBackground(
        getResources().getDrawable(R.drawable.background_gray_border_circle, null));
    drySkinCircle.setBackground(
        getResources().getDrawable(R.drawable.background_gray_border_circle, null));
    oilySkinCircle.setBackground(
        getResources().getDrawable(R.drawable.background_gray_border_circle, null));
    combinationSkinCircle.setBackground(
        getResources().getDrawable(R.drawable.background_gray_border_circle, null));

    normalSkinSelectedIcon.setVisibility(View.GONE);
    drySkinSelectedIcon.setVisibility(View.GONE);
    oilySkinSelectedIcon.setVisibility(View.GONE);
    combinationSkinSelectedIcon.setVisibility(View.GONE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_skin_type);

    // If skin type is already selected then directly opn select age activity
    g.a.a.a.b(context);
    if (g.a.a.a.a.contains("user.skintype")) {
      startActivity(new Intent(context, SelectAgeActivity.class));
      // finish() does not end onCreate, so the view lookups below still run.
      finish();
    }

    normalSkinCircle = findViewById(R.id.ivNormalFace);
    drySkinCircle = findViewById(R.id.ivDryFace);
    oilySkinCircle = findViewById(R.id.ivOilyFace);
    combinationSkinCircle = findViewById(R.id.ivCombinationFace);

    normalSkinSelectedIcon = findViewById(R.id.ivNormalFaceSelected);
    drySkinSelectedIcon = findViewById(R.id.ivDryFaceSelected);
    oilySkinSelectedIcon = findViewById(R.id.ivOilyFaceSelected);
    combinationSkinSelectedIcon = findViewById(R.id.ivCombinationFaceSelected);
  }

  public void selectedNormalSkin(View view) {
    skinTypeSelected = true;
    // Setting the fields before the reset is harmless, since resetSkinTypeViews only touches
    // views.
    skinType = "normal";

    resetSkinTypeViews();

    normalSkinSelectedIcon.setVisibility(View.VISIBLE);
    normalSkinCircle.setBackground(
        getResources().getDrawable(R.drawable.background_green_thick_border_circle, null));
  }

  public void selectedDrySkin(View view) {
    skinTypeSelected = true;
    skinType = "dry";
    resetSkinTypeViews();

    drySkinSelectedIcon.setVisibility(View.VISIBLE);
    drySkinCircle.setBackground(
        getResources().getDrawable(R.drawable.background_green_thick_border_circle, null));
  }

  public void selectedOilySkin(View view) {
    skinTypeSelected = true;
    skinType = "oily";
    resetSkinTypeViews();

    oilySkinSelectedIcon.setVisibility(View.VISIBLE);
    oilySkinCircle.setBackground(
        getResources().getDrawable(R.drawable.background_green_thick_border_circle, null));
  }

  public void selectedCombinationSkin(View view) {
    skinTypeSelected = true;
    skinType = "combination";
    resetSkinTypeViews();

    combinationSkinSelectedIcon.setVisibility(View.VISIBLE);
    combinationSkinCircle.setBackground(
        getResources().getDrawable(R.drawable.background_green_thick_border_circle, null));
  }

  /**
   * Passes skinType under user.skintype and then finishes. Because of that finish, going back does
   * not return here.
   */
  public void gotoAgeSelect(View view) {

    // Check if skin type has been selected or not
    if (skinTypeSelected) {
      g.a.a.a.b(context).c("user.skintype", skinType);
      startActivity(new Intent(context, SelectAgeActivity.class));
      finish();
    } else {
      showMessageDialog(getString(R.string.skintype_select_error));
    }
  }
}
