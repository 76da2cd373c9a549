// Stand-in (stubs/) for AndroidX OnBackPressedDispatcher: runs the activity's default back action.
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * There is no addCallback, so this always runs the fallback. AndroidX first hands the press to
     * the newest enabled callback.
     */
    public void onBackPressed() {
        fallback.run();
    }
}
