/*
 * Continuation that resumes the use case's insert call after it suspends, keeping the resumed
 * result and a label between calls.
 */
package app.usecase;

import app.domain.BlockerUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.veldelix.focs.feature_focs.domain.use_case.notification_blocker.insert_nblocker.InsertNBlockerUseCase",
        f = "InsertNBlockerUseCase.kt",
        l = {13},
        m = "invoke"
)
public final class InsertNBlockerUseCaseContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final BlockerUseCase this$0;

   public InsertNBlockerUseCaseContinuation(BlockerUseCase useCase, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = useCase;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit and leaves the lower bits of label intact, which marks the following
      // call to insert as a resumption.
      this.label |= Integer.MIN_VALUE;
      // Re-enters insert with this object as its continuation, so insert can continue from the
      // state saved here.
      return this.this$0.insert(null, this);
   }
}
