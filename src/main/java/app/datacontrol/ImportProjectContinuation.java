/*
 * Continuation object that lets the suspending DataControlViewModel.importProject resume where it
 * stopped.
 */
package app.datacontrol;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel",
        f = "DataControlViewModel.kt",
        l = {813},
        m = "importProject")
public final class ImportProjectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final DataControlViewModel viewModel;
    public Object result;

    public ImportProjectContinuation(DataControlViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, the usual Kotlin pattern that tells importProject
        // to reuse this object rather than wrap the caller in a new one.
        this.label |= Integer.MIN_VALUE;
        return DataControlViewModel.importProject(this.viewModel, null, this);
    }
}
