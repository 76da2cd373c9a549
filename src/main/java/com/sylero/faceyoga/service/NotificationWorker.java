/*
 * A WorkManager worker that, when run, writes one debug log line and reports success; it does no
 * other work.
 */
package com.sylero.faceyoga.service;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class NotificationWorker extends Worker {

    public NotificationWorker(@NonNull Context context,
                                   @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d("MyWorker", "Performing long running task in scheduled job");
        // Returning success marks the run as complete, so WorkManager does not retry it.
        return Result.success();
    }
}
