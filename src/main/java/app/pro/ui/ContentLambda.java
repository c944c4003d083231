/*
 * Composable callback that renders ProFeatureRow with nine captured values. invoke takes the
 * Composer from its first argument and ignores the second. In place of the constructor's changed
 * argument, which is never stored, it passes a fixed constant through updateChangedFlags. The
 * trailing 0 is the defaults mask, so every parameter is supplied explicitly.
 */
package app.pro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final String label;
    public final String value;
    public final String placeholder;
    public final Modifier modifier;
    /**
     * verticalPadding is an int while width and height are floats; all three go to ProFeatureRow
     * in this order.
     */
    public final int verticalPadding;
    public final FontWeight textStyle;
    public final float width;
    public final float height;
    /**
     * featureColors holds an Arrangement.Horizontal and is passed through as is.
     */
    public final androidx.compose.foundation.layout.Arrangement.Horizontal featureColors;

    public ContentLambda(String label, String value, String placeholder, Modifier modifier, int verticalPadding,
            FontWeight textStyle, float width, float height, androidx.compose.foundation.layout.Arrangement.Horizontal featureColors, int changed) {
        this.label = label;
        this.value = value;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.verticalPadding = verticalPadding;
        this.textStyle = textStyle;
        this.width = width;
        this.height = height;
        this.featureColors = featureColors;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        Composer composer = (Composer) t1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1797121);
        ProFeatureRowKt.ProFeatureRow(label, value, placeholder, modifier, verticalPadding, textStyle, width, height,
                featureColors, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
