/*
 * Declares a measurement client as Kotlin suspend functions seen from Java: each method takes a
 * trailing Continuation and returns Object, which is either the finished result or the
 * coroutine-suspended marker.
 */
package ads.measurement;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class MeasurementClient {
    /**
     * The status is delivered as an Integer through the continuation.
     */
    public abstract Object getMeasurementApiStatus(Continuation<? super Integer> continuation);

    public abstract Object registerSource(
            Uri attributionSource,
            InputEvent inputEvent,
            Continuation<? super Unit> continuation
    );

    public abstract Object registerTrigger(
            Uri trigger,
            Continuation<? super Unit> continuation
    );

    public abstract Object registerWebSource(
            androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest request,
            Continuation<? super Unit> continuation
    );
}
