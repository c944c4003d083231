package app.submit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the suspended state of a submit call so that call can be re-entered with this object.
 */
@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.domain.use_case.files.fcsuuid_insert.InsertFCSUUIDUseCase",
   f = "InsertFCSUUIDUseCase.kt",
   l = {12},
   m = "invoke"
)
public final class InsertFcsUuidContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final UuidSubmitter useCase;

   public InsertFcsUuidContinuation(UuidSubmitter useCase, ContinuationImpl completion) {
      super(completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before submit is re-entered with this object.
      this.label |= Integer.MIN_VALUE;
      return this.useCase.submit((String)null, this);
   }
}
