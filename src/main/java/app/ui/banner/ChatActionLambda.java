/*
 * Recomposition callback for Banner. It stores every argument of one Banner call and, when invoked
 * with a Composer, repeats that call with the same values and adjusted changed flags.
 */
package app.ui.banner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

public final class ChatActionLambda implements Function2 {
    public final boolean $enabled;
    public final String $text;
    public final Modifier $modifier;
    public final Function0 $onClick;
    /**
     * Colors are kept as long values and passed to Banner as such.
     */
    public final long $backgroundColor;
    public final long $contentColor;
    public final int $maxLines;
    public final boolean $singleLine;
    public final FontWeight $textStyle;
    public final float $cornerRadius;
    public final long $borderColor;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal $alignment;
    /**
     * Changed flags are split over two ints, followed by a defaults bitmask that is passed through
     * unchanged.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * The two flag ints and the defaults mask come last, in the order Banner receives them after
     * the composer.
     */
    public ChatActionLambda(boolean enabled, String text, Modifier modifier, Function0 onClick, long backgroundColor, long contentColor, int maxLines, boolean singleLine, FontWeight textStyle,
            float cornerRadius, long borderColor, androidx.compose.foundation.layout.Arrangement.Horizontal alignment, int changed, int changed1, int defaults) {
        this.$enabled = enabled;
        this.$text = text;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$maxLines = maxLines;
        this.$singleLine = singleLine;
        this.$textStyle = textStyle;
        this.$cornerRadius = cornerRadius;
        this.$borderColor = borderColor;
        this.$alignment = alignment;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first flags word gets its lowest bit set before updateChangedFlags; the second
        // is converted as stored. For example, a stored 6 becomes updateChangedFlags(7).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // $$default is forwarded exactly as stored.
        BannerSectionKt.Banner(this.$enabled, this.$text, this.$modifier, this.$onClick, this.$backgroundColor, this.$contentColor, this.$maxLines, this.$singleLine, this.$textStyle, this.$cornerRadius, this.$borderColor, this.$alignment, composer, updatedChanged, updatedChanged1, this.$$default);
        return Unit.INSTANCE;
    }
}
