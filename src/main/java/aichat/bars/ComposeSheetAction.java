/*
 * Holds shared arguments for one of two bar composables and replays that call when invoked with a
 * Composer. The kind field picks the target, either the chat bottom bar or the project header.
 * Both targets get the same state, view model and flag, and the same changed flags from
 * updateChangedFlags(1).
 */
package aichat.bars;

import ai.chat.viewmodel.AIChatsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import ai.chat.ui.ProjectHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSheetAction implements Function2 {
    public final State state;
    public final AIChatsViewModel scope;
    public final boolean flag;
    // Selects which bar is composed: 0 for the chat bottom bar, anything else for the project header
    public final int kind;

    public ComposeSheetAction(State state, AIChatsViewModel scope, boolean flag, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The argument order differs from the field order: the changed flags and composer
                // come first, then the state, view model and flag.
                AIChatBottomBarKt.AIChatBottomBar(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.state, this.scope, this.flag);
                return Unit.INSTANCE;
            default:
                ProjectHeader.renderProjectHeader(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.state, this.scope, this.flag);
                return Unit.INSTANCE;
        }
    }
}
