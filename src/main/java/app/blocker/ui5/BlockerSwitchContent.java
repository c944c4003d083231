/*
 * Draws an AnimatedFab when Compose calls it with a Composer and change flags. The checked state
 * sets the fab's checked flag, and the active state picks the palette's active or inactive colour.
 * BlockerContentLambda supplies the inner content, and a ClickActions tied to the coroutine scope
 * and context, kept in the composer's remembered slot, handles clicks.
 */
package app.blocker.ui5;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.actions.ClickActions;
import app.blocker.tabs.BlockerContentLambda;
import app.compose.fab.AnimatedFabKt;
import app.icons.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BlockerSwitchContent implements Function2 {
    public final MutableState<Boolean> checkedState$delegate;
    public final ThemeColors palette;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState<Boolean> activeState$delegate;

    public BlockerSwitchContent(MutableState<Boolean> checkedState, ThemeColors themeColors, CoroutineScope coroutineScope, Context context, MutableState<Boolean> mutableState) {
        this.checkedState$delegate = checkedState;
        this.palette = themeColors;
        this.scope = coroutineScope;
        this.context = context;
        this.activeState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low two bits decide skipping: with flags 2, (2 & 3) equals 2, so nothing changed and
        // the composer may skip to the group end; flags 0 or 3 make the body run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Both states are read on every run, so a change to either one leads to recomposition.
            boolean booleanValue = this.checkedState$delegate.getValue().booleanValue();
            long color = this.activeState$delegate.getValue().booleanValue() ? this.palette.activeColor() : this.palette.inactiveColor();
            CoroutineScope coroutineScope = this.scope;
            Context context = this.context;
            // The non-short-circuit | runs both checks every time, which keeps the composer's slot
            // sequence the same on each composition.
            boolean changed = composer.changedInstance(coroutineScope) | composer.changedInstance(context);
            Object onClick = composer.rememberedValue();
            // A new ClickActions is built only when either check on scope or context returns true,
            // or when the stored slot equals Composer.Companion.getEmpty(). Otherwise the stored handler is
            // reused across recompositions.
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new ClickActions(coroutineScope, 1, this.checkedState$delegate, context);
                composer.updateRememberedValue(onClick);
            }
            // The inner content is remembered under a fixed key and gets the active state and
            // palette, which it reads itself.
            AnimatedFabKt.AnimatedFab(booleanValue, color, (Function0<Unit>) onClick, 0.0f, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-574871799, true, new BlockerContentLambda(this.activeState$delegate, this.palette), composer, 54), composer, 1572864, 38);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
