/*
 * Hosts the main screen. onCreate binds the bottom navigation view to the NavController found in
 * the host view. onActivityResult takes image results for request codes 7457 to 7460.
 * fixImageOrientation decodes each image, scales it down and rotates it by its EXIF tag, and
 * saveImage then PNG-encodes and uploads it under the user's folder. firebaseUser is set in
 * onCreate and read by saveImage, so uploads need onCreate to have run with a signed-in user. The
 * progress dialog is shown before each upload and is dismissed here only when decoding or
 * uploading throws.
 */
package com.sylero.faceyoga.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.base.BaseActivity;
import app.ui.main.upload.ImageUploadFailureListener;
import app.ui.main.upload.ImageUploadSuccessListener;

import b.e.d.f0.b0;
import b.e.d.f0.g0;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.R;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.UUID;

public class MainActivity extends BaseActivity
{
    public BottomNavigationView bottomNav;
    /** Fixed for the life of this activity instance. */
    public final String sessionId = UUID.randomUUID().toString();

    /**
     * Returns null when the file is missing. Otherwise returns the image decoded with its sides
     * reduced toward 1200 pixels and turned by its EXIF orientation tag. The IOException comes
     * from reading the EXIF data.
     */
    public Bitmap fixImageOrientation(String imgPath) throws IOException
    {
        Bitmap bitmap = null;
        final int MAXSIZE_PARAMETER = 1200;
        File imgfile = new File(imgPath);
        if (!imgfile.exists()){
            Timber.d("fixImageOrientation: imgfile does not exist");
            Timber.d("fixImageOrientation: bitmap is null");
            return bitmap;
        }
        this.context.getCacheDir().getPath();
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

        //decode to bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only outHeight and outWidth and allocates no pixels, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgfile.getAbsolutePath(), options);
        int height = options.outHeight;
        int width = options.outWidth;
        // inSampleSize doubles while both halved sides, divided by it, are still at least 1200.
        // For 4000x3000 the halves are 2000 and 1500: size 1 passes, 2 gives 1000 and 750, which
        // fails, so 2 is used and the decode is about 2000x1500. For 5000x2000 the half of 1000
        // fails at once, so the image decodes at full size.
        if (height > MAXSIZE_PARAMETER || width > MAXSIZE_PARAMETER) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            int inSampleSize = 1;
            while (halfHeight / inSampleSize >= MAXSIZE_PARAMETER && halfWidth / inSampleSize >= MAXSIZE_PARAMETER)
                inSampleSize *= 2;
            options.inSampleSize = inSampleSize;
        }
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(imgfile.getAbsolutePath(), options);

        //fix rotation issue
        ExifInterface ei = new ExifInterface(imgfile.getAbsolutePath());
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);
        // Orientation values 6, 3 and 8 give 90, 180 and 270 degree turns. Any other value,
        // including the undefined default used when the tag is absent, keeps the identity matrix.
        Matrix matrix = new Matrix();
        if (orientation == 6) {
            matrix.postRotate(90);
        } else if (orientation == 3) {
            matrix.postRotate(180);
        } else if (orientation == 8) {
            matrix.postRotate(270);
        }
        // A 90 or 270 degree turn swaps width and height. With the identity matrix the output
        // keeps the decoded size.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true); // rotating bitmap

        if (bitmap == null) Timber.d("fixImageOrientation: bitmap is null");

        return bitmap;
    }

    /**
     * Encodes the bitmap as PNG and uploads it to images/<user id>/<random UUID>.png, the
     * folder that ProgressFragment lists, so each upload keeps its own object. Success and
     * failure are reported to listeners built with this activity.
     */
    public static void saveImage(MainActivity activity, Bitmap bitmap)
    {
        // getUid throws unless firebaseUser was set, which onCreate does.
        b0 ref = activity.storage.e().d(String.format("images/" + activity.firebaseUser.getUid() + "/%s.png", UUID.randomUUID()));

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output. The whole encoded
        // image is held in memory as one byte array.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        // start uploading the compressed bytes
        byte[] bytes = stream.toByteArray();
        Preconditions.checkArgument(bytes != null, "bytes cannot be null");
        g0 uploadTask = new g0(ref, null, bytes);
        if (uploadTask.C(2, false)) {
            uploadTask.F();
        }

        uploadTask.e.a(null, null, new ImageUploadSuccessListener(activity));

        uploadTask.d.a(null, null, new ImageUploadFailureListener(activity));
    }

    /**
     * Only codes 7457 to 7460 are handled, and any other code stops after the superclass call.
     * With RESULT_OK, code 7457 and a 7460 result that carries a data URI go to x with the
     * callback. Code 7459 and a 7460 result without one go to w. Code 7458 is uploaded inline. Any
     * other result code makes the same D(this) call for every request code.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked or captured image is uploaded as the 7458 branch does.
        m.a.a.a callback = new m.a.a.a()
        {
            @Override
            public void a(File imageFile) {
                // An exception is recorded and the dialog dismissed. On success the dialog is left
                // showing here.
                try {
                    progressDialog.show();
                    saveImage(MainActivity.this, fixImageOrientation(imageFile.getAbsolutePath()));
                } catch (Exception e) {
                    Application.recordException(e);
                    dismissProgressDialog();
                }
            }
        };

        // Handle results
        if (requestCode == 7460 ||
                requestCode == 7458 ||
                requestCode == 7459 ||
                requestCode == 7457) {
            if (resultCode == RESULT_OK) {
                if (requestCode == 7457) {
                    b.i.a.a.x(data, this, callback);
                }
                else if (requestCode == 7458) {
                    try {
                        // D(this) is called once the file is obtained, before decoding, and again
                        // in the outer catch if getting the file fails, so this branch makes that
                        // call either way.
                        File sourceFile = m.a.a.c.a(this, data.getData());
                        b.i.a.a.D(this);

                        try {
                            // A failure to show the dialog is only logged, so the upload still
                            // goes ahead.
                            try {
                                progressDialog.show();
                            } catch (Exception e) {
                                logError(e);
                            }

                            Bitmap bitmap = fixImageOrientation(sourceFile.getAbsolutePath());

                            //save bitmap to firebase
                            saveImage(this, bitmap);
                        } catch (Exception e) {
                            // Errors from decoding or uploading are recorded and the dialog
                            // dismissed. The outer catch only prints and logs through Timber.
                            Application.recordException(e);
                            dismissProgressDialog();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        b.i.a.a.D(this);
                        Timber.e(e, "Image Picker Error");
                    }
                }
                else if (requestCode == 7459) {
                    b.i.a.a.w(this, callback);
                }
                else {
                    if (data != null && data.getData() != null) {
                        b.i.a.a.x(data, this, callback);
                    }
                    else {
                        b.i.a.a.w(this, callback);
                    }
                }
            } else {
                if (requestCode == 7457) {
                    b.i.a.a.D(this);
                } else if (requestCode == 7458) {
                    b.i.a.a.D(this);
                } else if (requestCode == 7459) {
                    b.i.a.a.D(this);
                } else {
                    if (data != null && data.getData() != null) {
                        b.i.a.a.D(this);
                    }
                    else {
                        // Handle cancel
                        b.i.a.a.D(this);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // initializing the current user.
        this.firebaseUser = this.auth.getCurrentUser();

        // initializing our variable for bottom navigation view.
        bottomNav = (BottomNavigationView) findViewById(R.id.nav_view);

        // connecting the bottom navigation view to the navigation controller.
        View hostView;
        // requireViewById exists from API 28 on. Older versions use findViewById and throw the
        // same IllegalArgumentException themselves, so a layout without nav_host_fragment fails
        // the same way on every version.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = requireViewById(R.id.nav_host_fragment);
        } else {
            hostView = findViewById(R.id.nav_host_fragment);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = e.i.b.e_2.s(hostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362217");
        }
        bottomNav.setOnNavigationItemSelectedListener(new e.s.v.a(navController));
        // The destination listener reaches the bottom bar only through a WeakReference, so holding
        // the listener through l does not by itself keep the view alive.
        WeakReference<BottomNavigationView> navReference = new WeakReference<>(bottomNav);
        e.s.v.b_2 destinationListener = new e.s.v.b_2(navReference, navController);
        // When h is non-empty, the listener is first called with its last entry's n and o, so it
        // sees that entry before it is added to l.
        if (!navController.h.isEmpty()) {
            e.s.e_2 entry = navController.h.peekLast();
            destinationListener.a(navController, entry.n, entry.o);
        }
        navController.l.add(destinationListener);
    }

}
