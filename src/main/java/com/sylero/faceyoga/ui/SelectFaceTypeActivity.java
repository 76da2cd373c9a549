/*
 * Lets the user pick one of six face shapes and then registers them. Each selected handler first
 * clears all six buttons, then highlights one shape and records it in faceType. registerUser
 * passes faceType on under a key, shows the progress dialog and starts anonymous sign-in. Only
 * when sign-in succeeds does registerUserInfo build a User from values read under keys and write
 * it to Firestore at Users/<uid>, because the uid comes from the signed-in user.
 */
package com.sylero.faceyoga.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import app.base.BaseActivity;
import app.callbacks.SaveFailureListener;
import app.callbacks.SaveSuccessListener;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.DocumentReference;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.User;

import timber.log.Timber;

public class SelectFaceTypeActivity extends BaseActivity {

  /**
   * Set to true by any selected handler and never cleared here. It gates registerUser, so a screen
   * with no shape tapped shows facetype_select_error instead.
   */
  public boolean faceTypeSelected = false;

  /**
   * Becomes round, square, triangle, rectangle, diamond or oval once a shape is tapped, and is
   * empty until then.
   */
  public String faceType = "";

  /** The Users/<uid> document that registerUserInfo saves. */
  public DocumentReference documentReference;

  /**
   * These are null until onCreate binds them, so resetFaceTypeViews and the selected handlers must
   * not run before onCreate.
   */
  public AppCompatButton roundButton;
  public AppCompatButton squareButton;
  public AppCompatButton triangleButton;
  public AppCompatButton rectangleButton;
  public AppCompatButton diamondButton;
  public AppCompatButton ovalButton;

  public ImageView roundSelectedIcon;
  public ImageView squareSelectedIcon;
  public ImageView triangleSelectedIcon;
  public ImageView rectangleSelectedIcon;
  public ImageView diamondSelectedIcon;
  public ImageView ovalSelectedIcon;

  /**
   * Puts every shape back to the unselected look: secondary background, white text when
   * isNightMode is set and colorSecondary otherwise, and each check icon gone.
   */
  public final void resetFaceTypeViews() {

    roundButton.setBackgroundDrawable(
        getResources().getDrawable(R.drawable.button_secondary_round_corner, null));
    squareButton.setBackgroundDrawable(
        getResources().getDrawable(R.drawable.button_secondary_round_corner, null));
    triangleButton.setBackgroundDrawable(
        getResources().getDrawable(R.drawable.button_secondary_round_corner, null));
    rectangleButton.setBackgroundDrawable(
        getResources().getDrawable(R.drawable.button_secondary_round_corner, null));
    diamondButton.setBackgroundDrawable(
        getResources().getDrawable(R.drawable.button_secondary_round_corner, null));
    ovalButton.setBackgroundDrawable(
        getResources().getDrawable(R.drawable.button_secondary_round_corner, null));

    if (isNightMode) {
      roundButton.setTextColor(getResources().getColor(R.color.white));
      squareButton.setTextColor(getResources().getColor(R.color.white));
      triangleButton.setTextColor(getResources().getColor(R.color.white));
      rectangleButton.setTextColor(getResources().getColor(R.color.white));
      diamondButton.setTextColor(getResources().getColor(R.color.white));
      ovalButton.setTextColor(getResources().getColor(R.color.white));
    } else {
      roundButton.setTextColor(getResources().getColor(R.color.colorSecondary));
      squareButton.setTextColor(getResources().getColor(R.color.colorSecondary));
      triangleButton.setTextColor(getResources().getColor(R.color.colorSecondary));
      rectangleButton.setTextColor(getResources().getColor(R.color.colorSecondary));
      diamondButton.setTextColor(getResources().getColor(R.color.colorSecondary));
      ovalButton.setTextColor(getResources().getColor(R.color.colorSecondary));
    }
    roundSelectedIcon.setVisibility(View.GONE);
    squareSelectedIcon.setVisibility(View.GONE);
    triangleSelectedIcon.setVisibility(View.GONE);
    rectangleSelectedIcon.setVisibility(View.GONE);
    diamondSelectedIcon.setVisibility(View.GONE);
    ovalSelectedIcon.setVisibility(View.GONE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_face_type);

    roundButton = findViewById(R.id.btnFacetypeRound);
    squareButton = findViewById(R.id.btnFacetypeSquare);
    triangleButton = findViewById(R.id.btnFacetypeTriangle);
    rectangleButton = findViewById(R.id.btnFacetypeRectangle);
    diamondButton = findViewById(R.id.btnFacetypeDiamond);
    ovalButton = findViewById(R.id.btnFacetypeOval);

    roundSelectedIcon = findViewById(R.id.btnFacetypeRoundSelected);
    squareSelectedIcon = findViewById(R.id.btnFacetypeSquareSelected);
    triangleSelectedIcon = findViewById(R.id.btnFacetypeTriangleSelected);
    rectangleSelectedIcon = findViewById(R.id.btnFacetypeRectangleSelected);
    diamondSelectedIcon = findViewById(R.id.btnFacetypeDiamondSelected);
    ovalSelectedIcon = findViewById(R.id.btnFacetypeOvalSelected);
  }

  public void selectedRoundFace(View view) {
    // Clearing first keeps at most one shape highlighted. For example, tapping square after round
    // leaves only square highlighted, and faceType becomes square.
    resetFaceTypeViews();

    faceTypeSelected = true;
    faceType = "round";

    roundButton.setBackgroundDrawable(
        getResources().getDrawable(R.drawable.button_primary_round_corner, null));
    // Selected text is white in both modes, while unselected text follows isNightMode.
    roundButton.setTextColor(getResources().getColor(R.color.white));
    roundSelectedIcon.setVisibility(View.VISIBLE);
  }

  public void selectedSquareFace(View view) {
    resetFaceTypeViews();

    faceTypeSelected = true;
    faceType = "square";

    squareButton.setBackgroundDrawable(
        getResources().getDrawable(R.drawable.button_primary_round_corner, null));
    squareButton.setTextColor(getResources().getColor(R.color.white));
    squareSelectedIcon.setVisibility(View.VISIBLE);
  }

  public void selectedTriangleFace(View view) {
    resetFaceTypeViews();

    faceTypeSelected = true;
    faceType = "triangle";

    triangleButton.setBackgroundDrawable(
        getResources().getDrawable(R.drawable.button_primary_round_corner, null));
    triangleButton.setTextColor(getResources().getColor(R.color.white));
    triangleSelectedIcon.setVisibility(View.VISIBLE);
  }

  public void selectedRectangleFace(View view) {
    resetFaceTypeViews();

    faceTypeSelected = true;
    faceType = "rectangle";

    rectangleButton.setBackgroundDrawable(
        getResources().getDrawable(R.drawable.button_primary_round_corner, null));
    rectangleButton.setTextColor(getResources().getColor(R.color.white));
    rectangleSelectedIcon.setVisibility(View.VISIBLE);
  }

  public void selectedDiamondFace(View view) {
    resetFaceTypeViews();

    faceTypeSelected = true;
    faceType = "diamond";

    diamondButton.setBackgroundDrawable(
        getResources().getDrawable(R.drawable.button_primary_round_corner, null));
    diamondButton.setTextColor(getResources().getColor(R.color.white));
    diamondSelectedIcon.setVisibility(View.VISIBLE);
  }

  public void selectedOvalFace(View view) {
    resetFaceTypeViews();

    faceTypeSelected = true;
    faceType = "oval";

    ovalButton.setBackgroundDrawable(
        getResources().getDrawable(R.drawable.button_primary_round_corner, null));
    ovalButton.setTextColor(getResources().getColor(R.color.white));
    ovalSelectedIcon.setVisibility(View.VISIBLE);
  }

  /**
   * Does nothing but show facetype_select_error until a shape is chosen. The rest of the flow
   * continues in onSigninAnonymouslyCompleteListener.
   */
  public void registerUser(View view) {

    // Check if facial type has been selected or not
    if (faceTypeSelected) {
      // If the dialog cannot be shown, showError reports it and registration still goes on.
      try {
        progressDialog.show();
      } catch (Exception e) {
        showError(e);
      }

      // This is written before sign-in because registerUserInfo reads the face type back under
      // this same key, not from faceType.
      g.a.a.a.b(context).c("user.facetype", faceType);

      Task<AuthResult> t = auth.signInAnonymously();
      // Passing the activity scopes the listener, so it is removed when the activity stops.
      t.addOnCompleteListener(this, this::onSigninAnonymouslyCompleteListener);

    } else {
      showMessageDialog(getString(R.string.facetype_select_error));
    }
  }

  /**
   * On success, the current user's uid becomes both the User id and the document path. On failure,
   * it dismisses the dialog and logs the error, so the user can tap again.
   */
  private void onSigninAnonymouslyCompleteListener(@NonNull Task<AuthResult> task) {

    if (task.isSuccessful()) {
      firebaseUser = auth.getCurrentUser();
      Timber.d("signInAnonymously:success, user id: %s", firebaseUser.getUid());

      // Register user in the server
      registerUserInfo();
    } else {
      dismissProgressDialog();
      Timber.tag(tag).e(task.getException(), "signInAnonymously:failure");
    }
  }

  private void registerUserInfo() {
    user = new User();
    // Integer.parseInt throws NumberFormatException unless the user.age value is a decimal integer
    // string such as "34".
    user.setAge(Integer.parseInt(g.a.a.a.b(context).a("user.age")));
    user.setFace(g.a.a.a.b(context).a("user.facetype"));
    user.setSkinType(g.a.a.a.b(context).a("user.skintype"));
    user.setId(firebaseUser.getUid());

    documentReference = firestore.collection("Users").document(firebaseUser.getUid());
    // set replaces the whole Users/<uid> document, and the outcome goes to the success or failure
    // listener, each given this activity.
    Task<Void> saveTask = documentReference.set(user);
    saveTask.addOnSuccessListener(new SaveSuccessListener(this));
    saveTask.addOnFailureListener(new SaveFailureListener(this));
  }
}
