/*
 * Holds the resume point of FileManager.initSecretKey as a suspend state machine. When resumed, it
 * stores the result and re-enters initSecretKey with itself.
 */
package app.files;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.common.fcs.FileManager", f = "FileManager.kt", l = 28, m = "initializeSecretKey")
public final class InitializeSecretKeyContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final FileManager this$0;

    public InitializeSecretKeyContinuation(FileManager fileManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fileManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit of label marks a resume, so initSecretKey continues from this object
        // instead of starting a new run.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initSecretKey(this);
    }
}
