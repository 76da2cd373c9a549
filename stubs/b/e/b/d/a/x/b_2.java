// Stand-in (stubs/) for the ads SDK's InterstitialAdLoadCallback: a(error) failed, b(ad) loaded.
package b.e.b.d.a.x;

import b.e.b.d.a.l_2;

public abstract class b_2 {
    public abstract void a(l_2 loadAdError);

    public abstract void b(Object ad);
}
