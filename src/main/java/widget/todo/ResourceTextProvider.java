/*
 * Produces a localized string from two counts, picking one of four string resources according to
 * which counts are non-zero.
 */
package widget.todo;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

public final class ResourceTextProvider implements Function0<String> {
    public final Context context;
    public final int firstCount;
    public final int secondCount;

    public ResourceTextProvider(final Context context, final int firstCount, final int secondCount) {
        this.context = context;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }

    @Override
    public final String invoke() {
        final Resources resources = this.context.getResources();
        final int firstCount = this.firstCount;
        final int secondCount = this.secondCount;
        String s;
        // When both counts are non-zero a two-argument format is used, when one is non-zero a
        // one-argument format, and when neither is, the plain string. Example: counts 3 and 0 give
        // the second resource formatted with 3. Any negative count counts as non-zero.
        if (firstCount != 0 && secondCount != 0) {
            s = resources.getString(2131886644, new Object[] { firstCount, secondCount });
        }
        else if (firstCount != 0) {
            s = resources.getString(2131886645, new Object[] { firstCount });
        }
        else if (secondCount != 0) {
            s = resources.getString(2131886825, new Object[] { secondCount });
        }
        else {
            s = resources.getString(2131886939);
        }
        return s;
    }
}
