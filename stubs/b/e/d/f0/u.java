// Stand-in (stubs/) for Storage's download-url task: gives a stored object's file Uri.
package b.e.d.f0;

import android.net.Uri;

import b.e.b.d.m.i_2;

import java.io.File;
import java.io.FileNotFoundException;

public class u implements Runnable {
    private final b0 ref;
    private final i_2<Uri> source;

    public u(b0 ref, i_2<Uri> source) {
        this.ref = ref;
        this.source = source;
    }

    @Override
    public void run() {
        File f = ref.file();
        if (f.isFile()) source.b(Uri.fromFile(f));
        else source.a(new FileNotFoundException("Object does not exist at location: " + f));
    }
}
