/*
 * A no-argument callback whose effect on the captured state depends on kind. Kind 0 flips a
 * Boolean, kind 1 sets false, and kinds 2, 3 and above 4 set true. Kind 4 reads the state as a
 * WebView and steps it back. The state must hold a Boolean for every kind but 4, or the cast
 * fails.
 */
package app.ui.state;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewGoBackAction implements Function0 {
    public final int kind;
    public final MutableState $state;

    public WebViewGoBackAction(int i, MutableState mutableState) {
        this.kind = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.$state;
                // Reads, unboxes and negates, so true becomes false; a null value would fail on
                // unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState2 = this.$state;
                WebView value = (WebView) mutableState2.getValue();
                // A null state means no WebView is stored yet, and the call does nothing.
                if (value != null) {
                    value.goBack();
                }
                return Unit.INSTANCE;
            default:
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
