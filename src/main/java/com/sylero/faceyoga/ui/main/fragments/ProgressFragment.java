/*
 * Builds the progress screen and starts up to three independent loads. The user's Users document
 * and a Storage listing under images/<uid> (the folder MainActivity.saveImage writes to) load only
 * when someone is signed in; the Programs collection ordered by id always loads. Each result
 * reaches, on the main thread, a listener that receives this fragment. onItemClick treats position
 * 0 as the add-photo action, checking storage and camera permission before opening a chooser. Any
 * other position shows one photo in a viewer.
 */
package com.sylero.faceyoga.ui.main.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.progress.adapters.PhotoAdapter;
import app.progress.adapters.ProgramAdapter2;
import app.ui.main.callbacks.PermissionsListener;
import app.ui.main.callbacks.ProgressPhotosFailureListener;
import app.ui.main.callbacks.ProgressPhotosSuccessListener;
import app.ui.main.callbacks.ProgressProgramsListener;
import app.ui.main.callbacks.ProgressUserListener;

import b.e.d.f0.a0;
import b.e.d.f0.b0;
import b.e.d.f0.e0;
import b.e.d.f0.s;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.karumi.dexter.Dexter;
import com.squareup.picasso.Picasso;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.Program;

import timber.log.Timber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public class ProgressFragment extends BaseFragment implements ProgramAdapter2.OnProgramClickListener, PhotoAdapter.OnPhotoClickListener {
    public RecyclerView challengesList;
    public RecyclerView photosList;
    public TextView trainingTimeText;
    public TextView exercisesText;
    public TextView dayStreakText;
    public ImageView shareButton;
    public int selectedIndex = 0;

    public FirebaseUser currentUser;
    public ArrayList<Program> programs = new ArrayList<>();
    public ArrayList<String> photoPaths = new ArrayList<>();

    public s storage;
    public FirebaseFirestore firestore;
    public FirebaseAuth auth;

    @Override
    public void onItemClick(View v, int position) {
        if (position == 0){
            try{
                ComponentActivity activity = requireActivity();

                    int permission1 = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    int permission2 = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA);

                    // If either permission is missing, both are requested through Dexter and
                    // PermissionsListener handles the answer. This click does not open the
                    // chooser.
                    if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED)
                    {
                        Dexter.withContext(this.requireContext())
                                .withPermissions( android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
                                .withListener(new PermissionsListener(this))
                                .check();
                    }
                    else {
                        String title = this.requireContext().getString(R.string.select_source);
                        try {
                            // The chooser is started from the host activity, so its result goes to
                            // that activity's onActivityResult with code 7460 and not to this
                            // fragment. An IOException is only printed.
                            Intent chooseImageIntent = b.i.a.a.i(activity, title, 2);
                            final int REQUEST_IMAGE_CAPTURE = 7460;
                            activity.startActivityForResult(chooseImageIntent, REQUEST_IMAGE_CAPTURE);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
            } catch (Exception e){
                logError(e);
            }
        }
        else {
            List<String> images = new ArrayList<>();
            // Positions after 0 map to photoPaths shifted by one, so position 3 shows
            // photoPaths.get(2). The viewer gets a one-item list holding that path.
            images.add(this.photoPaths.get(position - 1));

            Context viewerContext = requireContext();
            b.i.a.c.a imageLoader = new b.i.a.c.a<String>() {
                @Override
                public void a(ImageView view, String url) {
                    // Picasso loads the path as a URL into the viewer's ImageView, so photoPaths
                    // entries must be loadable URLs.
                    Picasso.get().load(url).into(view, null);
                }
            };
            b.i.a.d.b.a builderData = new b.i.a.d.b.a<>(images, imageLoader);

            b.i.a.d.c.a viewer = new b.i.a.d.c.a<>(viewerContext, builderData);
            if (!builderData.f.isEmpty()) {
                // Call image viewer
                viewer.c = true;
                viewer.a_4.show();
            } else {
                Log.w(viewerContext.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_progress, container, false);

        // The handles and currentUser are fetched again on every onCreateView, so a change of user
        // is picked up when the view is rebuilt.
        this.firestore = FirebaseFirestore.getInstance();
        this.auth = FirebaseAuth.getInstance();
        this.storage = s.c();
        this.currentUser = this.auth.getCurrentUser();
        this.trainingTimeText = rootView.findViewById(R.id.tvTrainingTime);
        this.exercisesText = rootView.findViewById(R.id.tvExercisesCompleted);
        this.dayStreakText = rootView.findViewById(R.id.tvDayStreak);
        this.challengesList = rootView.findViewById(R.id.rvChallenges);
        this.photosList = rootView.findViewById(R.id.rvPhotos);
        this.shareButton = rootView.findViewById(R.id.btnShare);

        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Application.shareApp(requireContext());
            }
        });


        if (this.currentUser == null) { Timber.d("Firebase User is null."); } else {
            this.firestore.collection("Users").document(this.currentUser.getUid()).get()
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ProgressUserListener(this));
        }

        // Programs load whether or not a user is signed in, unlike the user document and the photo
        // listing.
        this.firestore.collection("Programs").orderBy("id").get()
        .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ProgressProgramsListener(this));

        // Cleared before the listing starts, so paths from an earlier view are not kept. It stays
        // empty when nobody is signed in.
        this.photoPaths.clear();

        if (this.currentUser == null) {
            return rootView;
        }

        b0 listRef = this.storage.e().d("images/" + this.currentUser.getUid());

        // The photo listeners below observe mResult's task. mResult is passed to the a0
        // continuation together with the mPrefixes and mItems lists.
        final TaskCompletionSource mResult = new TaskCompletionSource<>();
        final ArrayList mPrefixes = new ArrayList<>();
        final ArrayList mItems = new ArrayList<>();

        final Executor executor = TaskExecutors.MAIN_THREAD;
        final ThreadPoolExecutor threadPoolExecutor = e0.c;

        // list every entry stored below the user's image folder
        TaskCompletionSource listTask = new TaskCompletionSource<>();
        // The w job runs on the e0.c pool with listTask. The a0 continuation runs on the same pool
        // once listTask's task completes, and only the final listeners run on the main thread.
        threadPoolExecutor.execute(new b.e.d.f0.w(listRef, null, null, listTask));
        listTask.getTask().continueWithTask(threadPoolExecutor, new a0(listRef, mPrefixes, mItems, threadPoolExecutor, mResult));

        Task jTask = mResult.getTask();
        jTask.addOnSuccessListener(executor, new ProgressPhotosSuccessListener(this));
        jTask.addOnFailureListener(executor, new ProgressPhotosFailureListener((this)));

        return rootView;
    }
}
