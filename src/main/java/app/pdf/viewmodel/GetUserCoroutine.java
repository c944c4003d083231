/*
 * Applies the result of a user lookup to the PDF screen's state, as a coroutine body. Success puts
 * the returned user into PdfState. Error clears the user and stores the message. Loading leaves
 * the state as it is. Any other Resource subtype throws NoWhenBranchMatchedException. Each update
 * copies the current PdfState and writes the copy back to uiState, so the fields not named keep
 * their values.
 */
package app.pdf.viewmodel;

import androidx.compose.runtime.MutableState;

import app.common.Resource;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.features_focs_explorer.pdf.viewmodels.PDFViewModel$getUser$1$1$1", f = "PDFViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The lookup result captured when the coroutine is built. create passes it to each new
    // instance together with the view model.
    public final Resource<User> $result;
    public final PDFViewModel this$0;

    public GetUserCoroutine(PDFViewModel viewModel, Resource resource, Continuation continuation) {
        super(2, continuation);
        this.$result = resource;
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetUserCoroutine(this.this$0, this.$result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GetUserCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState uiState = this.this$0.uiState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resource<User> resource = this.$result;
        if (resource instanceof Resource.Success) {
            // In mask 4091 only bit 2 (value 4) is clear, so copy$default takes only the third
            // argument, the user, and keeps every other current field.
            uiState.setValue(PdfState.copy$default((PdfState) uiState.getValue(), null, 0, (User) ((Resource.Success) resource).getData(), null, null, null, false, false, false, null, false, 4091));
        } else if (resource instanceof Resource.Error) {
            PdfState pdfState = (PdfState) uiState.getValue();
            String str = ((Resource.Error) resource).getMessage();
            // A null message is replaced by the fixed text Error, so this path always stores a
            // non-null message.
            if (str == null) {
                str = "Error";
            }
            // Mask 4075 is 4091 with bit 4 (value 16) also cleared. So the third field becomes
            // null and the fifth becomes the message.
            uiState.setValue(PdfState.copy$default(pdfState, null, 0, null, null, str, null, false, false, false, null, false, 4075));
        } else if (!(resource instanceof Resource.Loading)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
