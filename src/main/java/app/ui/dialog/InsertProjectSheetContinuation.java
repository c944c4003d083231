/*
 * Coroutine body that runs four steps in order: it sends OpenInsertProjectSignal(false) to the
 * home view model, sets the access controller invisible, hides the software keyboard when a
 * controller is present, and sends EditSignal(false) to the project list view model. invoke builds
 * a fresh copy through create and runs its invokeSuspend once with Unit. The body has no
 * suspension point, so each run finishes within that single call.
 */
package app.ui.dialog;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.home.state.HomeSignal;
import app.home.state.HomeViewModel;
import app.projects.importing.ProjectListViewModel;
import app.projects.importing.UiEvent;
import app.bottomsheet.AccessController;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.components.insert_project.InsertProjectBottomSheetKt$InsertProjectBottomSheet$3$1$1$1", f = "InsertProjectBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class InsertProjectSheetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel $homeViewModel;
    public final AccessController $accessController;
    public final SoftwareKeyboardController $actionCallback;
    public final ProjectListViewModel $projectListViewModel;

    public InsertProjectSheetContinuation(HomeViewModel homeViewModel, AccessController accessController, SoftwareKeyboardController actionCallback, ProjectListViewModel projectListViewModel, Continuation<? super InsertProjectSheetContinuation> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) continuation);
        this.$homeViewModel = homeViewModel;
        this.$accessController = accessController;
        this.$actionCallback = actionCallback;
        this.$projectListViewModel = projectListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance that shares the same four captured references. The
        // receiver argument is dropped and not stored.
        return (Continuation<Unit>) (Continuation) new InsertProjectSheetContinuation(this.$homeViewModel, this.$accessController, this.$actionCallback, this.$projectListViewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope fails the cast with ClassCastException
        // before any step runs.
        return ((InsertProjectSheetContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any view model or controller is
        // touched.
        ResultKt.throwOnFailure(obj);
        this.$homeViewModel.handleSignal(new HomeSignal.OpenInsertProjectSignal(false));
        this.$accessController.setVisible(false);
        SoftwareKeyboardController actionCallback = this.$actionCallback;
        // The keyboard controller may be null. In that case only the hide step is skipped and the
        // other steps still run.
        if (actionCallback != null) {
            actionCallback.hide();
        }
        // The edit flag is cleared last, after the sheet and keyboard steps.
        this.$projectListViewModel.onEvent(new UiEvent.EditSignal(false));
        return Unit.INSTANCE;
    }
}
