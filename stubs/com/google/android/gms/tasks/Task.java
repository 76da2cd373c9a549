// Stand-in (stubs/) for Play services' Task: the public face of the task tree (b.e.b.d.m.h_2 / h0).
package com.google.android.gms.tasks;

import android.app.Activity;

import b.e.b.d.m.e_2;
import b.e.b.d.m.f_2;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener);

    public abstract Task<T> addOnSuccessListener(f_2 listener);

    public abstract Task<T> addOnFailureListener(e_2 listener);
}
