/*
 * Recomposition callback for BannerHeader. It keeps the nine arguments of one call and, given a
 * Composer, repeats that call with its stored changed flags and a defaults value of 0.
 */
package app.ui.banner;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

public final class ChatLabelLambda implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final long $backgroundColor;
    public final long $contentColor;
    public final int $maxLines;
    public final FontWeight $textStyle;
    public final float $cornerRadius;
    public final float $borderWidth;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal $alignment;
    public final int $$changed;

    public ChatLabelLambda(String text, Modifier modifier, long backgroundColor, long contentColor, int maxLines, FontWeight textStyle, float cornerRadius, float borderWidth, androidx.compose.foundation.layout.Arrangement.Horizontal alignment,
            int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$maxLines = maxLines;
        this.$textStyle = textStyle;
        this.$cornerRadius = cornerRadius;
        this.$borderWidth = borderWidth;
        this.$alignment = alignment;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The lowest bit is set before updateChangedFlags, so a stored value of 4 is passed as
        // updateChangedFlags(5).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The last argument is always 0, whatever the stored flags hold.
        BannerTitleKt.BannerHeader(this.$text, this.$modifier, this.$backgroundColor, this.$contentColor, this.$maxLines, this.$textStyle, this.$cornerRadius, this.$borderWidth, this.$alignment, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
