// Stand-in (stubs/) for Play services' OnFailureListener: told the task's exception.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
