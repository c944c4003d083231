/*
 * Captures the arguments of ConfirmDialogKt.ConfirmDialog so a later Function2 call with a
 * Composer can repeat it. The constructor stores twelve values and three int words, and invoke
 * replays them in the same order, ignoring its second argument.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambdaWrapper implements Function2 {
    public final String label;
    public final String hint;
    public final Function0<Unit> onValueChange;
    public final Function0<Unit> onImeAction;
    /**
     * Field names need not match the ConfirmDialog parameters they feed; only their position in
     * the invoke call decides that.
     */
    public final String text;
    public final boolean singleLine;
    public final int maxLines;
    public final long duration;
    public final boolean enabled;
    public final int imeAction;
    public final float fontSize;
    public final Function2<? super Composer, ? super Integer, Unit> trailingContent;
    /**
     * Twelve value parameters need two changed words at ten parameters each, held in modifierFlags
     * and changedFlags, plus one default word.
     */
    public final int modifierFlags;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Arguments map one-to-one onto fields in declaration order.
     */
    public TextFieldLambdaWrapper(String str, String str2, Function0<Unit> function0, Function0<Unit> function02, String str3, boolean z, int i, long j, boolean z2, int i2, float f, Function2<? super Composer, ? super Integer, Unit> function2, int i3, int i4, int i5) {
        this.label = str;
        this.hint = str2;
        this.onValueChange = function0;
        this.onImeAction = function02;
        this.text = str3;
        this.singleLine = z;
        this.maxLines = i;
        this.duration = j;
        this.enabled = z2;
        this.imeAction = i2;
        this.fontSize = f;
        this.trailingContent = function2;
        this.modifierFlags = i3;
        this.changedFlags = i4;
        this.defaultFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.label;
        String str2 = this.hint;
        Function0<Unit> function0 = this.onValueChange;
        Function0<Unit> function02 = this.onImeAction;
        String str3 = this.text;
        boolean z = this.singleLine;
        int i = this.maxLines;
        long j = this.duration;
        boolean z2 = this.enabled;
        int i2 = this.imeAction;
        float f = this.fontSize;
        Function2<? super Composer, ? super Integer, Unit> function2 = this.trailingContent;
        // modifierFlags gains bit 0 before updateChangedFlags, so 0 becomes 1. changedFlags is
        // only adjusted, and defaultFlags, a bitmask of defaulted parameters, passes through
        // unchanged.
        ConfirmDialogKt.ConfirmDialog(str, str2, function0, function02, str3, z, i, j, z2, i2, f, function2, $composer, RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
