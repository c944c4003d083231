/*
 * Coroutine body that clears focus when enabled was false at creation. create copies the captured
 * flag and FocusManager into a fresh instance bound to a new continuation. invoke builds one of
 * these and runs it at once, and invokeSuspend finishes without suspending.
 */
package app.selravio.dialog;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import androidx.compose.ui.focus.FocusManager;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(l = {}, m = "invokeSuspend", c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.components.files.dialog.file_system.ExportProjectDialogKt$ExportDialogOptionsContent$1$1", f = "ExportProjectDialog.kt")
public final class ExportDialogOptionsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Read once on each run; a different value needs a new instance made through create.
    public final boolean enabled;
    public final FocusManager sheetState;
    public ExportDialogOptionsEffect(boolean z, FocusManager stateHolder, Continuation continuation2) {
        super(2,  continuation2);
        this.enabled = z;
        this.sheetState = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ExportDialogOptionsEffect(enabled, sheetState,  continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportDialogOptionsEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure result, before any change to focus.
        ResultKt.throwOnFailure(obj);
        if (!this.enabled) {
            // When enabled is false, focus is cleared with the force argument set to false; when
            // it is true, the body returns Unit without touching focus.
            this.sheetState.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}
