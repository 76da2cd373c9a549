// Stand-in (stubs/) for the image picker: a gallery/camera chooser and the hand-over of the chosen image file.
package b.i.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;

public class a {
    // The file the last chooser asked the camera to write.
    private static File cameraFile;

    // Chooser for the gallery with the camera offered beside it; the type is not needed here.
    public static Intent i(Activity activity, String title, int type) throws IOException {
        D(activity);
        cameraFile = File.createTempFile("camera_", ".jpg", activity.getCacheDir());
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        return Intent.createChooser(gallery, title).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
    }

    // A picked image: copied into the cache dir and handed over.
    public static void x(Intent data, Activity activity, m.a.a.a callback) {
        try {
            callback.a(m.a.a.c.a(activity, data.getData()));
        } catch (IOException e) {
            Timber.e(e, "Image picker: cannot copy %s", data.getData());
        }
    }

    // A camera photo: the file the camera wrote, if it wrote one.
    public static void w(Activity activity, m.a.a.a callback) {
        File file = cameraFile;
        cameraFile = null;
        if (file != null && file.length() > 0) callback.a(file);
        else if (file != null) file.delete();
    }

    public static void D(Activity activity) {
        if (cameraFile != null && cameraFile.length() == 0) cameraFile.delete();
        cameraFile = null;
    }
}
