/*
 * Logs a Boolean Task's outcome under the "SubscriptionViewModel" tag: debug on success, error on
 * failure or cancellation. Neither the Boolean result nor any exception is read.
 */
package app.user.remote;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SubscriptionFetchListener implements OnCompleteListener<Boolean> {
    public SubscriptionFetchListener() {
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("SubscriptionViewModel", "Fetch and activate successful.");
        } else {
            Log.e("SubscriptionViewModel", "Fetch and activate failed.");
        }
    }
}
