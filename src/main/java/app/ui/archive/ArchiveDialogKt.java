package app.ui.archive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.SnapshotStateKt;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.actions.ClickActions;
import app.blocker.ui.EventAction;
import app.dialog.ProjectDialog;
import app.editplan.ArchiveActionLambda;
import app.icons.ThemeColors;
import app.icons.ThemeLocals;
import app.ui.dialog2.ColorStates;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArchiveDialogKt {
    /**
     * Archive dialog driven by uiState. The two effects below keep nameState and the message text
     * in step with the selection. Changed carries the caller's change bits.
     */
    public static final void ArchiveDialog(MutableState nameState, MutableState uiState, EventSystemViewModel viewModel, boolean showActions, Composer composer, int changed) {
        Composer restarted = composer.startRestartGroup(-1084862387);
        // Compose change flags, two bits per parameter
        int dirty;
        // nameState owns bits 0x6: 4 means changed, 2 means unchanged. It is probed only when the
        // caller left both bits clear.
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(nameState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.changed(uiState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.changedInstance(viewModel) ? 256 : 128;
        }
        // showActions takes bits 0xc00, giving one pair per parameter: nameState 0x6, uiState
        // 0x30, viewModel 0x180.
        int flags = (changed & 0xc00) == 0 ? dirty | (restarted.changed(showActions) ? 2048 : 1024) : dirty;
        // 1170 is 2+16+128+1024: every parameter unchanged and bit 0 clear, so the body may be
        // skipped.
        if (restarted.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            Object remembered = restarted.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                // Text state is created once and shared by both effects below.
                remembered = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                restarted.updateRememberedValue(remembered);
            }
            MutableState textState = (MutableState) remembered;
            Context context = (Context) restarted.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ThemeColors colors = (ThemeColors) restarted.consume(ThemeLocals.LocalThemeColors);
            String title = StringResources_androidKt.stringResource(2131886382, restarted, 0);
            String subtitle = StringResources_androidKt.stringResource(2131886242, restarted, 0);
            Object rememberedColor = restarted.rememberedValue();
            // The colour is remembered on first composition only, so a later change of showActions
            // does not recolour the dialog.
            State colorState = (MutableState) (rememberedColor == empty ? ColorStates.rememberColorState(showActions ? colors.getActiveColor() : colors.getInactiveColor(), restarted) : rememberedColor);
            Boolean singleItem = ((EventSystemState) uiState.getValue()).getItems().size() == 1;
            int uiStateBits = flags & 0x70;
            boolean alwaysTrue = true;
            int nameStateBits = flags & 0xe;
            // The selection effect is rebuilt when nameState or uiState changed (pair value 4 or
            // 32).
            int keysChanged = (nameStateBits == 4 ? 1 : 0) | (uiStateBits == 32 ? 1 : 0);
            Object selectionEffect = restarted.rememberedValue();
            if (keysChanged != 0 || selectionEffect == empty) {
                selectionEffect = new ArchiveSelectionEffect(uiState, nameState, textState, null);
                restarted.updateRememberedValue(selectionEffect);
            }
            EffectsKt.LaunchedEffect(singleItem, (Function2) selectionEffect, restarted, 0);
            Object rememberedMessage = restarted.rememberedValue();
            if (rememberedMessage == empty) {
                rememberedMessage = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                restarted.updateRememberedValue(rememberedMessage);
            }
            MutableState messageState = (MutableState) rememberedMessage;
            Object uiStateValue = uiState.getValue();
            // The message effect also depends on the context, so a new context rebuilds it.
            boolean messageKeysChanged = uiStateBits == 32 | restarted.changedInstance(context);
            Object messageEffect = restarted.rememberedValue();
            MutableState messageHolder;
            if (!messageKeysChanged && messageEffect != empty) {
                messageHolder = messageState;
            } else {
                messageEffect = new ArchiveMessageEffect(uiState, context, textState, messageHolder = messageState, null);
                restarted.updateRememberedValue(messageEffect);
            }
            EffectsKt.LaunchedEffect(uiStateValue, (Function2) messageEffect, restarted, 0);
            String message = (String) messageHolder.getValue();
            boolean processing = ((EventSystemState) uiState.getValue()).getEventProcessing();
            boolean checked = ((EventSystemState) uiState.getValue()).getChecked();
            // Progress and the dismiss flag follow processing, and confirm is enabled only while
            // not processing.
            boolean showProgress = ((EventSystemState) uiState.getValue()).getEventProcessing();
            boolean confirmEnabled = !((EventSystemState) uiState.getValue()).getEventProcessing();
            boolean dismissDisabled = ((EventSystemState) uiState.getValue()).getEventProcessing();
            float startPadding = ((EventSystemState) uiState.getValue()).getStartPadding();
            float topPadding = ((EventSystemState) uiState.getValue()).getTopPadding();
            float endPadding = ((EventSystemState) uiState.getValue()).getEndPadding();
            float bottomPadding = ((EventSystemState) uiState.getValue()).getBottomPadding();
            long color = ColorStates.colorValue(colorState);
            // The confirm action captures nameState, uiState and viewModel, so a change to any of
            // them replaces it.
            boolean confirmKeysChanged = nameStateBits == 4 | restarted.changedInstance(viewModel) | (uiStateBits != 32 ? false : alwaysTrue);
            Object confirmAction = restarted.rememberedValue();
            if (confirmKeysChanged || confirmAction == empty) {
                confirmAction = new ArchiveActionLambda(viewModel, 2, nameState, uiState);
                restarted.updateRememberedValue(confirmAction);
            }
            Function0 onConfirm = (Function0) confirmAction;
            // The dismiss and secondary actions capture only viewModel.
            boolean dismissKeyChanged = restarted.changedInstance(viewModel);
            Object dismissAction = restarted.rememberedValue();
            if (dismissKeyChanged || dismissAction == empty) {
                dismissAction = new EventAction(viewModel, 1);
                restarted.updateRememberedValue(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            boolean secondaryKeyChanged = restarted.changedInstance(viewModel);
            Object secondaryAction = restarted.rememberedValue();
            if (secondaryKeyChanged || secondaryAction == empty) {
                secondaryAction = new ClickActions(viewModel, 1);
                restarted.updateRememberedValue(secondaryAction);
            }
            // The trailing ints are change bits for the callee. flags >> 9 & 0xe moves
            // showActions' pair down, for example 2048 becomes 4.
            ProjectDialog.show(title, subtitle, onConfirm, onDismiss, null, null, (Function0) secondaryAction, confirmEnabled, false, false, processing, checked, false, message, false, false,
                    false, false, 0, color, showActions, false, null, showProgress, false, false, 0, 0.0F, 0.0F, topPadding, bottomPadding, startPadding, endPadding, true, dismissDisabled, null,
                    restarted, 0, 0, flags >> 9 & 0xe, 3072, 526897968, 16);
        } else {
            // Nothing changed: keep the previous output.
            restarted.skipToGroupEnd();
        }
        // Registers a restart lambda so this scope can recompose on its own, using the original
        // changed bits.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ArchiveDialogContent(nameState, uiState, viewModel, showActions, changed));
        }
    }
}
