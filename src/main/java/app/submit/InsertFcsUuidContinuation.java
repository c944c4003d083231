/*
 * Continuation state for UuidSubmitter's suspend submit call: it keeps the use case, a state label
 * and the latest resume result.
 */
package app.submit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.domain.use_case.files.fcsuuid_insert.InsertFCSUUIDUseCase",
   f = "InsertFCSUUIDUseCase.kt",
   l = {12},
   m = "invoke"
)
public final class InsertFcsUuidContinuation extends ContinuationImpl {
   public Object result;
   // Not changed by invokeSuspend.
   public int label;
   public final UuidSubmitter useCase;

   public InsertFcsUuidContinuation(UuidSubmitter useCase, Continuation<Object> completion) {
      super(completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the resume value so it can be read from this object after resumption.
      this.result = result;
      // The submit call's own continuation, the completion, resumes with this result.
      return result;
   }
}
