/*
 * When the string task succeeds with a non-null result, hands that value to the shared Purchases
 * instance as its Firebase app instance ID.
 */
package app.analytics

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.revenuecat.purchases.Purchases

class FirebaseInstanceIdListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            task.result?.let {
                Purchases.sharedInstance.setFirebaseAppInstanceID(it)
            }
        }
    }
}
