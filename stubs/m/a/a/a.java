// Stand-in (stubs/) for the image picker's callback: a(file) is told the picked image file.
package m.a.a;

import java.io.File;

public abstract class a {
    public void a(File file) { }
}
