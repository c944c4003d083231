package app.chat.ui;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

/**
 * Callback taking a k1.l_2 argument. It starts a CaretScrollAdjuster only once a text layout
 * result is available.
 */
public final class ChatLaunchEffect implements Function1 {
    public final MutableState mapState;
    public final boolean isVisible;
    public final CoroutineScope scope;
    public final MutableState listState;
    public final ScrollState navController;
    public final float topInset;
    public final float bottomInset;
    public final MutableState textState;
    public final MutableIntState scrollPosition;

    public ChatLaunchEffect(MutableState mutableState, boolean z, CoroutineScope coroutineScope, MutableState mutableState2, ScrollState scrollState, float f, float f2, MutableState mutableState3, MutableIntState positionSource) {
        this.mapState = mutableState;
        this.isVisible = z;
        this.scope = coroutineScope;
        this.listState = mutableState2;
        this.navController = scrollState;
        this.topInset = f;
        this.bottomInset = f2;
        this.textState = mutableState3;
        this.scrollPosition = positionSource;
    }

    @Override
    public final Object invoke(Object obj) {
        k1.l_2 layoutCoordinates = (k1.l_2) obj;
        Y0.G_2 textLayoutResult = (Y0.G_2) this.mapState.getValue();
        // Does nothing while mapState holds null or isVisible is false, so nothing is scheduled
        // until mapState holds a value.
        if (textLayoutResult != null && this.isVisible) {
            EditNotContentKt.CaretScrollAdjuster caretScrollAdjuster = new EditNotContentKt.CaretScrollAdjuster(this.listState, textLayoutResult, layoutCoordinates, this.navController, this.topInset, this.bottomInset, this.textState, this.scrollPosition, null);
            // Each qualifying call hands a new adjuster to h0_2.c on scope. Earlier ones are not
            // cancelled here.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, caretScrollAdjuster);
        }
        return Unit.INSTANCE;
    }
}
