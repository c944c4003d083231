/*
 * Submits the insert-project form after checking that the trimmed name and the trimmed description
 * are non-empty and that a color is set. If any check fails, it shows exactly one toast, checking
 * in the order name, description, color. If all checks pass, it sets the submitting flag, launches
 * SaveProjectEffect in the given scope and attaches a DispatchingLambda that runs when that job
 * completes.
 */
package app.ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import app.selravio.dialog.DispatchingLambda;
import app.compose.ToastUtils;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import android.app.Activity;
import app.home.state.HomeViewModel;
import app.projects.importing.ProjectListViewModel;
import kotlin.Unit;

public final class InsertProjectSubmitAction implements Function0<Unit> {
    public final MutableState nameState;
    public final MutableState descriptionState;
    public final MutableState colorState;
    public final CoroutineScope scope;
    public final Activity activity;
    public final MutableState isSubmitting;
    public final State effectState;
    public final ProjectListViewModel projectListViewModel;
    public final HomeViewModel homeViewModel;

    /**
     * The constructor order differs from the field order. The first MutableState is the name, the
     * second the description, the third the color and the fourth the submitting flag.
     */
    public InsertProjectSubmitAction(CoroutineScope coroutineScope, ProjectListViewModel projectListViewModel, Activity activity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, State state, HomeViewModel homeViewModel) {
        this.nameState = mutableState;
        this.descriptionState = mutableState2;
        this.colorState = mutableState3;
        this.scope = coroutineScope;
        this.activity = activity;
        this.isSubmitting = mutableState4;
        this.effectState = state;
        this.projectListViewModel = projectListViewModel;
        this.homeViewModel = homeViewModel;
    }

    @Override
    public final Unit invoke() {
        // Blank text counts as empty. A name of "  " trims to length 0 and fails this check, just
        // like an empty string.
        if (StringsKt.trim(((TextFieldValue) this.nameState.getValue()).getText()).toString().length() <= 0 || StringsKt.trim(((TextFieldValue) this.descriptionState.getValue()).getText()).toString().length() <= 0 || this.colorState.getValue() == null) {
            // Only the first failing field gets a toast. If both the name and the description are
            // blank, the user sees only the name toast.
            if (StringsKt.trim(((TextFieldValue) this.nameState.getValue()).getText()).toString().length() == 0) {
                ToastUtils.showToast(this.activity, 2131886449, this.activity, 1);
            } else {
                if (StringsKt.trim(((TextFieldValue) this.descriptionState.getValue()).getText()).toString().length() == 0) {
                    ToastUtils.showToast(this.activity, 2131887187, this.activity, 1);
                } else {
                    // The outer check failed, and this branch is reached only when the name and
                    // description are both non-empty, so the color must be null here.
                    if (this.colorState.getValue() == null) {
                        ToastUtils.showToast(this.activity, 2131887196, this.activity, 1);
                    }
                }
            }
        } else {
            // The flag is raised before the launch, and this action never sets it back to false.
            this.isSubmitting.setValue(Boolean.TRUE);
            // EmptyCoroutineContext keeps the scope's own context. invokeOnCompletion runs the
            // DispatchingLambda whether the job finishes normally, fails or is cancelled.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveProjectEffect(this.effectState, this.nameState, this.colorState, this.descriptionState, this.projectListViewModel, null)).invokeOnCompletion(new DispatchingLambda(1, this.projectListViewModel, this.homeViewModel));
        }
        return Unit.INSTANCE;
    }
}
