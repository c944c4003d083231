/*
 * Holds the suspension state of GetNotesProjectWithIdUseCase.invoke. result keeps the value
 * delivered on resume and state carries the flags the use case sees. On resume it stores the
 * value, flags itself as resumed and calls the use case again with itself as the continuation.
 */
package app.notes2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.domain.use_case.notes.get_notes_with_project_id.GetNotesProjectWithIdUseCase",
   f = "GetNotesProjectWithIdUseCase.kt",
   l = {15},
   m = "invoke"
)
public final class GetNotesProjectWithIdContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final GetNotesProjectWithIdUseCase useCase;

   public GetNotesProjectWithIdContinuation(GetNotesProjectWithIdUseCase useCase, ContinuationImpl completion) {
      super(completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the use case.
      this.state |= Integer.MIN_VALUE;
      // Passes null as the first argument together with this continuation, and hands back whatever
      // the re-entered invoke returns.
      return this.useCase.invoke(null, this);
   }
}
