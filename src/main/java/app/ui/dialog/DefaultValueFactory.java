/*
 * Supplies a value chosen by selector. Selector 0 gives a snapshot state holding a random
 * RandomColor, 1 gives a Handler on the main looper, 2 gives JsonNull, 3 throws, and every other
 * selector gives Unit.
 */
package app.ui.dialog;

import androidx.compose.runtime.SnapshotStateKt;
import android.os.Handler;
import android.os.Looper;
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor;
import kotlinx.serialization.json.JsonNull;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DefaultValueFactory implements Function0 {
    public final int selector;

    public DefaultValueFactory(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                kotlin.random.Random.Default.getClass();
                // nextInt(255) returns 0 through 254, so each component stays below 255.
                kotlin.random.Random random = kotlin.random.Random.Default;
                // Each of the three color components comes from its own random.nextInt(255) call.
                return SnapshotStateKt.mutableStateOf(new RandomColor(random.nextInt(255), random.nextInt(255), random.nextInt(255)), SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                Looper mainLooper = Looper.getMainLooper();
                // A new Handler is created on each call, bound to the main thread's looper.
                return new Handler(mainLooper);
            case 2:
                return JsonNull.INSTANCE;
            case 3:
                // Selector 3 never returns a value. It always throws IllegalStateException.
                throw new IllegalStateException("ThemePreferences is not provided");
            case 4:
                return Unit.INSTANCE;
            // Selector 4, any larger value and any negative value all return Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
