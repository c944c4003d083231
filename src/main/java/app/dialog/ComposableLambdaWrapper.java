/*
 * Carries every argument of ProjectDialog.ProjectDialogContent so the call can be repeated later
 * from a plain Function2. The constructor captures 36 values plus six int words, and invoke, given
 * a Composer and an ignored int, replays the call with those values in the same order. The four
 * changed words pass through RecomposeScopeImplKt.updateChangedFlags, the first with bit 0 forced
 * on, while the two default words are handed over unchanged. Every field is final, so repeated
 * invocations always see the same arguments.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Field names suggest roles, but only each field's position in the ProjectDialogContent call
     * decides which parameter it feeds, and the compiler cannot catch a swap among the many
     * adjacent booleans or floats.
     */
    public final String title;
    public final String contentDescription;
    public final Function0<Unit> onClick;
    public final Function0<Unit> onLongClick;
    public final Function0<Unit> onDoubleClick;
    public final Function0<Unit> onFocus;
    public final Function0<Unit> onDismiss;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final boolean pressed;
    public final boolean checked;
    public final boolean expanded;
    public final String placeholder;
    public final boolean readOnly;
    public final boolean singleLine;
    public final boolean clip;
    public final boolean focused;
    public final int maxLines;
    public final long duration;
    public final boolean animated;
    public final boolean bordered;
    public final androidx.compose.ui.Alignment.Vertical verticalAlignment;
    public final boolean clickable;
    public final boolean fillWidth;
    public final boolean wrapContent;
    public final int iconRes;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final float paddingBottom;
    public final float elevation;
    public final float cornerRadius;
    public final boolean rippleEnabled;
    public final boolean hasBorder;
    /**
     * Nested composable content, passed through untouched as the last value parameter before the
     * Composer.
     */
    public final Function2<? super Composer, ? super Integer, Unit> content;
    /**
     * The changed words pack per-parameter change state at ten parameters per word, so 36 value
     * parameters need four words, held in modifierFlags and changedFlags through changedFlags3.
     */
    public final int modifierFlags;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    /**
     * The default words are bitmasks marking which parameters take their default values; 36
     * parameters fit in two 31-bit words, and these carry no change state, so they skip
     * updateChangedFlags.
     */
    public final int defaultFlags;
    public final int defaultFlags2;

    /**
     * Arguments are stored strictly in declaration order. A new ProjectDialogContent parameter
     * needs a field, a constructor slot and the matching position in invoke, or every later
     * argument lands in the wrong slot.
     */
    public ComposableLambdaWrapper(String str, String str2, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04, Function0<Unit> function05, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, String str3, boolean z7, boolean z8, boolean z9, boolean z10, int i, long j, boolean z11, boolean z12, androidx.compose.ui.Alignment.Vertical verticalAlignment, boolean z13, boolean z14, boolean z15, int i2, float f, float f2, float f3, float f4, float f5, float f6, boolean z16, boolean z17, Function2<? super Composer, ? super Integer, Unit> function2, int i3, int i4, int i5, int i6, int i7, int i8) {
        this.title = str;
        this.contentDescription = str2;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onDoubleClick = function03;
        this.onFocus = function04;
        this.onDismiss = function05;
        this.enabled = z;
        this.visible = z2;
        this.selected = z3;
        this.pressed = z4;
        this.checked = z5;
        this.expanded = z6;
        this.placeholder = str3;
        this.readOnly = z7;
        this.singleLine = z8;
        this.clip = z9;
        this.focused = z10;
        this.maxLines = i;
        this.duration = j;
        this.animated = z11;
        this.bordered = z12;
        this.verticalAlignment = verticalAlignment;
        this.clickable = z13;
        this.fillWidth = z14;
        this.wrapContent = z15;
        this.iconRes = i2;
        this.paddingStart = f;
        this.paddingTop = f2;
        this.paddingEnd = f3;
        this.paddingBottom = f4;
        this.elevation = f5;
        this.cornerRadius = f6;
        this.rippleEnabled = z16;
        this.hasBorder = z17;
        this.content = function2;
        this.modifierFlags = i3;
        this.changedFlags = i4;
        this.changedFlags2 = i5;
        this.changedFlags3 = i6;
        this.defaultFlags = i7;
        this.defaultFlags2 = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Fields are copied into locals in the same order as the call's parameters, which keeps
        // the long argument list easy to check against ProjectDialogContent.
        String str = this.title;
        String str2 = this.contentDescription;
        Function0<Unit> function0 = this.onClick;
        Function0<Unit> function02 = this.onLongClick;
        Function0<Unit> function03 = this.onDoubleClick;
        Function0<Unit> function04 = this.onFocus;
        Function0<Unit> function05 = this.onDismiss;
        boolean z = this.enabled;
        boolean z2 = this.visible;
        boolean z3 = this.selected;
        boolean z4 = this.pressed;
        boolean z5 = this.checked;
        boolean z6 = this.expanded;
        String str3 = this.placeholder;
        boolean z7 = this.readOnly;
        boolean z8 = this.singleLine;
        boolean z9 = this.clip;
        boolean z10 = this.focused;
        int i = this.maxLines;
        long j = this.duration;
        boolean z11 = this.animated;
        boolean z12 = this.bordered;
        androidx.compose.ui.Alignment.Vertical verticalAlignment = this.verticalAlignment;
        boolean z13 = this.clickable;
        boolean z14 = this.fillWidth;
        boolean z15 = this.wrapContent;
        int i2 = this.iconRes;
        float f = this.paddingStart;
        float f2 = this.paddingTop;
        float f3 = this.paddingEnd;
        float f4 = this.paddingBottom;
        float f5 = this.elevation;
        float f6 = this.cornerRadius;
        boolean z16 = this.rippleEnabled;
        boolean z17 = this.hasBorder;
        Function2<? super Composer, ? super Integer, Unit> function2 = this.content;
        // OR-ing 1 into modifierFlags sets bit 0 of the first changed word (for example, 6 becomes
        // 7) before updateChangedFlags adjusts it. The other changed words are only adjusted, and
        // the default words are copied as they are.
        ProjectDialog.ProjectDialogContent(str, str2, function0, function02, function03, function04, function05, z, z2, z3, z4, z5, z6, str3, z7, z8, z9, z10, i, j, z11, z12, verticalAlignment, z13, z14, z15, i2, f, f2, f3, f4, f5, f6, z16, z17, function2, $composer, RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3), this.defaultFlags, this.defaultFlags2);
        return Unit.INSTANCE;
    }
}
