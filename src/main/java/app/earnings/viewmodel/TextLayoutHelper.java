/*
 * Turns on line spacing from fallback fonts for a StaticLayout builder, changing the builder in
 * place and returning nothing.
 */
package app.earnings.viewmodel;

import android.text.StaticLayout;

public final class TextLayoutHelper {

    // StaticLayout.Builder#setUseLineSpacingFromFallbacks exists from API 28 on.
    public static void applyLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
