// Stand-in (stubs/) for Material's snackbar ContentViewCallback: marks the view that is a snackbar's content.
package com.google.android.material.snackbar;

public interface ContentViewCallback {
}
