/*
 * Sets up the app process and offers two static helpers. onCreate queues a one-time
 * NotificationWorker, then takes the Firestore instance, turns on local persistence and keeps that
 * instance in the public firestore field, and then starts the ads SDK under a lock.
 * recordException sends a handled exception to Crashlytics, and shareApp opens a chooser that
 * shares plain text.
 */
package com.sylero.faceyoga;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import b.e.b.d.a.v.b_2;
import b.e.b.d.a.v.c;
import b.e.b.d.h.a.d00;
import b.e.b.d.h.a.dq;
import b.e.b.d.h.a.em;
import b.e.b.d.h.a.p90;
import b.e.b.d.h.a.qo;
import b.e.b.d.h.a.ro;
import b.e.b.d.h.a.so;
import b.e.b.d.h.a.to;
import b.e.b.d.h.a.vp;
import b.e.b.d.h.a.yz;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.sylero.faceyoga.service.NotificationWorker;

import java.util.Objects;

public class Application extends android.app.Application {
    /**
     * Assigned in onCreate just before its settings are replaced, so it holds the instance that
     * has persistence turned on.
     */
    public FirebaseFirestore firestore;

    /**
     * Sends the exception to Crashlytics without rethrowing it, so the caller carries on normally.
     */
    public static void recordException(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * The chooser lets the user pick the target app each time, and its title comes from the share
     * string resource.
     */
    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.sylero.faceyoga");
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs on every process start, so each launch queues a new one-time request for
        // NotificationWorker.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(NotificationWorker.class));
        firestore = FirebaseFirestore.getInstance();
        FirebaseFirestoreSettings.Builder builder = new FirebaseFirestoreSettings.Builder();
        // With persistence on, Firestore keeps a cache on the device, so reads can still work
        // offline.
        builder.setPersistenceEnabled(true);
        FirebaseFirestoreSettings settings = builder.build();
        // Apply the settings; only allowed before the instance has been started
        FirebaseFirestore store = firestore;
        // The check and the write both run under the instance's lock, so no other thread can start
        // the client between them.
        synchronized (store.lock) {
            Preconditions.checkNotNull(settings, "Provided settings must not be null.");
            // This throws only when a client already exists and its settings differ; an instance
            // taken from getInstance a moment earlier gets past it.
            if (store.client != null && !store.settings.equals(settings)) {
                throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed. You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.");
            }
            store.settings = settings;
        }
        c lis = new c() {
            @Override
            public void a(b_2 status) {

            }
        };
        // Mobile Ads initialization
        to manager = to.a();
        // Under manager.c's lock, exactly one branch runs: if manager.e is already set, the
        // listener is only queued; otherwise, if manager.f is set, manager.c() runs; otherwise
        // manager.e is set first, so a later pass takes the first branch.
        synchronized (manager.c) {
            if (manager.e) {
                to.a().b_4.add(lis);
            } else if (manager.f) {
                manager.c();
            } else {
                manager.e = true;
                to.a().b_4.add(lis);
                try {
                    if (yz.a == null) {
                        yz.a = new yz();
                    }
                    yz.a.a(this, null);
                    manager.d(this);
                    manager.d.B2(new so(manager));
                    manager.d.m2(new d00());
                    manager.d.b();
                    manager.d.i2(null, new b.e.b.d.f.b_2<>(null));
                    Objects.requireNonNull(manager.g);
                    Objects.requireNonNull(manager.g);
                    dq.a(this);
                    vp<Boolean> flag = dq.c3;
                    // This fallback runs only when the flag lookup is false and manager.b() does
                    // not end in "0"; it logs and posts qo with the listener.
                    if (!em.a.d.a(flag).booleanValue() && !manager.b().endsWith("0")) {
                        b.e.b.d.c.a.G2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.h = new ro(manager);
                        p90.a.post(new qo(manager, lis));
                    }
                } catch (RemoteException e) {
                    b.e.b.d.c.a.O2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }
}
