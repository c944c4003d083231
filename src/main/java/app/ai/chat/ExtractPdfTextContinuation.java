/*
 * Continuation frame for the suspending extractTextFromPdf: invokeSuspend saves the delivered
 * result and re-enters that function with this frame as its continuation.
 */
package app.ai.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "extractTextFromPdf", c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.common.ExtraFunctionsAIChatKt", f = "ExtraFunctionsAIChat.kt", l = {178})
public final class ExtractPdfTextContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ExtractPdfTextContinuation(Continuation continuation2) {
        super(continuation2);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label, which Kotlin coroutine state machines read as resuming an
        // existing frame rather than starting a fresh call.
        label |= Integer.MIN_VALUE;
        return ExtraFunctionsAIChatKt.extractTextFromPdf(null, this);
    }
}
