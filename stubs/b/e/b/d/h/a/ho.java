// Stand-in (stubs/) for the ads SDK's settings service: there is no ad server, so it only tracks being started.
package b.e.b.d.h.a;

import android.os.RemoteException;

import b.e.b.d.f.b_2;

public class ho {
    private boolean started;

    public void B2(so callback) { }

    // No mediation adapters here.
    public void m2(d00 adapterCreator) { }

    public void b() { started = true; }

    public void i2(String appId, b_2<?> context) throws RemoteException {
        if (!started) throw new RemoteException("ads service not started");
    }
}
