/*
 * Small platform helpers: markSensitive flags an autofill ViewStructure's data as sensitive, and
 * placeholder does nothing.
 */
package app.blocker.viewmodel;

import android.view.ViewStructure;

public final class AutofillHelpers {
    public static void markSensitive(ViewStructure viewStructure) {
        viewStructure.setDataIsSensitive(true);
    }

    public static void placeholder() {
    }
}
