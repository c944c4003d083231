/*
 * Callback that receives a k1.l_2 object and, when the stored MutableState holds a non-null Y0.G_2
 * and isVisible is true, starts an EditNotContentKt.CaretScrollAdjuster through h0_2.c with the
 * stored scope. Every other field is passed through unchanged to that adjuster.
 */
package app.chat.ui;

import C.A0_2;

import Fi.Function1;

import Ri.CoroutineScope;
import Ri.h0_2;

import c0.MutableState;
import c0.i0_2;

import ri.Unit;

public final class ChatLaunchEffect implements Function1 {
    public final MutableState mapState;
    public final boolean isVisible;
    public final CoroutineScope scope;
    public final MutableState listState;
    public final A0_2 navController;
    public final float topInset;
    public final float bottomInset;
    public final MutableState textState;
    public final i0_2 scrollPosition;

    public ChatLaunchEffect(MutableState mutableState, boolean z, CoroutineScope coroutineScope, MutableState mutableState2, A0_2 scrollState, float f, float f2, MutableState mutableState3, i0_2 positionSource) {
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
        // Both conditions must hold. A null value in mapState, or isVisible false, makes the call
        // return Unit without building an adjuster.
        if (textLayoutResult != null && this.isVisible) {
            // The Y0.G_2 value read just above is captured here, so the adjuster works with the
            // value present at this call even if mapState changes later.
            EditNotContentKt.CaretScrollAdjuster caretScrollAdjuster = new EditNotContentKt.CaretScrollAdjuster(this.listState, textLayoutResult, layoutCoordinates, this.navController, this.topInset, this.bottomInset, this.textState, this.scrollPosition, null);
            h0_2.c(this.scope, null, null, caretScrollAdjuster, 3);
        }
        return Unit.a;
    }
}
