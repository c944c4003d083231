/*
 * Holds the state of a suspended PDFViewModel.extractTextFromPdf call so that the call can
 * continue after it suspends.
 */
package app.pdf.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.features_focs_explorer.pdf.viewmodels.PDFViewModel", f = "PDFViewModel.kt", l = {323}, m = "extractTextFromPdf")
public final class ExtractTextFromPdfContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PDFViewModel this$0;

    public ExtractTextFromPdfContinuation(PDFViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Records the resumed result and sets the sign bit of label to mark this object as a
        // continuation being resumed. Then it re-enters extractTextFromPdf with this object as its
        // continuation argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.extractTextFromPdf(null, 0, this);
    }
}
