// Stand-in (stubs/) for the obfuscated Timber facade: hands each call on to timber.log.Timber.
package n.a;

import timber.log.Timber;

public class a {
    public static void a(String message, Object... args) { Timber.d(message, args); }

    public static void b(Throwable t, String message, Object... args) { Timber.e(t, message, args); }

    public static void c(String message, Object... args) { Timber.i(message, args); }

    public static Timber.Tree d(String tag) { return Timber.tag(tag); }
}
