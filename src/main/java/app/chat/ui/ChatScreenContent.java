/*
 * Composable-lambda body that draws the chat text field. When allowed to run, it reads the current
 * text value, position, style, input kind and colors from shared states. It then builds a modifier
 * chain with focus, background and padding, and remembers three callbacks: the ChatLaunchEffect
 * layout listener, a TextFieldCallback for value changes, and a TextFieldChangeLambda. Finally it
 * calls TextFieldKt2.basicTextField with an EmptyStateContent lambda as decoration. The same
 * chatState instance feeds the text value, the change callback and the layout effect.
 */
package app.chat.ui;

import C.A0_2;

import Fi.Function1;
import Fi.Function2;

import Ri.CoroutineScope;

import androidx.compose.ui.Modifier;

import app.callbacks2.TextFieldCallback;
import app.countries.TextFieldKt2;
import app.icons.ThemeColors;
import app.notes.viewmodel.NoteEditorViewModel;
import app.projects.dialog.TextFieldChangeLambda;
import app.ui.modifier.ModifierFactory;
import app.crash.CrashShieldUtils;

import c0.Composer;
import c0.MutableState;
import c0.State;
import c0.i0_2;

import c1.w_2;

import d1.D_2;

import ri.Unit;

import v0.M_2;

public final class ChatScreenContent implements Function2 {
    public final MutableState chatState;
    public final i0_2 scrollPosition;
    public final MutableState messageState;
    public final MutableState inputState;
    public final ThemeColors themeColors;
    public final t0.B_2 focusRequester;
    public final boolean isEnabled;
    public final CoroutineScope scope;
    public final A0_2 navController;
    public final float topInset;
    public final float bottomInset;
    public final MutableState listState;
    public final MutableState textState;
    public final i0_2 maxLines;
    public final State onSend;
    public final NoteEditorViewModel config;

    public ChatScreenContent(MutableState mutableState, i0_2 positionSource, MutableState mutableState2, MutableState mutableState3, ThemeColors themeColors, t0.B_2 focusRequester, boolean z, CoroutineScope coroutineScope, A0_2 scrollState, float f, float f2, MutableState mutableState4, MutableState mutableState5, i0_2 maxLinesSource, State state, NoteEditorViewModel noteEditorViewModel) {
        this.chatState = mutableState;
        this.scrollPosition = positionSource;
        this.messageState = mutableState2;
        this.inputState = mutableState3;
        this.themeColors = themeColors;
        this.focusRequester = focusRequester;
        this.isEnabled = z;
        this.scope = coroutineScope;
        this.navController = scrollState;
        this.topInset = f;
        this.bottomInset = f2;
        this.listState = mutableState4;
        this.textState = mutableState5;
        this.maxLines = maxLinesSource;
        this.onSend = state;
        this.config = noteEditorViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The body runs only when composer.p returns true, otherwise composer.E() is called.
        // composer.p receives bit 0 of the flags and whether the low two bits differ from 2; for
        // example, flags 2 gives (0, false).
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            D_2 textValue = (D_2) this.chatState.getValue();
            int position = this.scrollPosition.p();
            c1.B_2 textStyle = (c1.B_2) this.messageState.getValue();
            int inputKind = ((w_2) this.inputState.getValue()).a;
            long contentColor = this.themeColors.getContentColor();
            // The offset for the text field comes from CrashShieldUtils.scaledOffset with 5 and
            // the same position source whose p() value was read as the field position.
            long offset = CrashShieldUtils.scaledOffset(5, this.scrollPosition);
            Modifier modifier = ModifierFactory.padding(androidx.compose.foundation.a_2.b(androidx.compose.ui.focus.b_2.a(Modifier.a_2.a, this.focusRequester), this.themeColors.getBackgroundColor(), M_2.a).m(androidx.compose.foundation.layout.f_2.c), 0.0f, 0.0f, 20, 20, 0.0f, 0.0f, composer, 51);
            // The bitwise | rather than || makes every comparison call run, even after an earlier
            // one reports a change. The ChatLaunchEffect is rebuilt when any of isEnabled, scope,
            // chatState, navController or either inset differs.
            boolean changed = composer.a(this.isEnabled) | composer.A(this.scope) | composer.L(this.chatState) | composer.L(this.navController) | composer.c(this.topInset) | composer.c(this.bottomInset);
            MutableState mutableState = this.chatState;
            Object rememberedValue = composer.y();
            Composer.a_2.a empty = Composer.a_2.a;
            // A stored effect is reused only when no key changed and the slot is not the
            // Composer.a_2.a marker.
            if (changed || rememberedValue == empty) {
                // Arguments are shifted relative to the field names. listState fills
                // ChatLaunchEffect's mapState, chatState fills its listState, and maxLines fills
                // its scrollPosition.
                rememberedValue = new ChatLaunchEffect(this.listState, this.isEnabled, this.scope, mutableState, this.navController, this.topInset, this.bottomInset, this.textState, this.maxLines);
                composer.q(rememberedValue);
            }
            // The remembered ChatLaunchEffect is attached to the padded modifier through d_2.a, so
            // it receives a k1.l_2 value from that modifier.
            Modifier positionedModifier = androidx.compose.ui.layout.d_2.a(modifier, (Function1) rememberedValue);
            boolean chatChanged = composer.L(this.chatState);
            Object rememberedValue2 = composer.y();
            // The value-change callback is keyed only on chatState, so a new TextFieldCallback is
            // stored whenever that state object differs.
            if (chatChanged || rememberedValue2 == empty) {
                rememberedValue2 = new TextFieldCallback(3, this.chatState);
                composer.q(rememberedValue2);
            }
            Function1 function1 = (Function1) rememberedValue2;
            Object rememberedValue3 = composer.y();
            // The TextFieldChangeLambda has no key check. It is built once, when the slot holds
            // the marker, and keeps the listState captured at that point.
            if (rememberedValue3 == empty) {
                rememberedValue3 = new TextFieldChangeLambda(3, this.listState);
                composer.q(rememberedValue3);
            }
            // A new EmptyStateContent is built on every pass from the current fields and wrapped
            // with k0.c_2.b under a fixed key.
            TextFieldKt2.basicTextField(textValue, function1, positionedModifier, contentColor, position, inputKind, 0, textStyle, 0, null, (Function1) rememberedValue3, offset, null, k0.c_2.b(-152182953, new EmptyStateContent(this.navController, this.chatState, this.onSend, this.config, this.themeColors, this.scrollPosition, this.messageState, this.inputState), composer), composer, 0);
        } else {
            composer.E();
        }
        return Unit.a;
    }
}
