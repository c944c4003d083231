/*
 * Keeps the resume state of a suspended cleanFiles call on a FileCleanupUseCase. result holds the
 * value delivered on resumption, and label holds the saved position.
 */
package app.files.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.domain.use_case.files.insert_files.InsertFilesUseCase",
   f = "InsertFilesUseCase.kt",
   l = {13},
   m = "invoke"
)
public final class InsertFilesUseCaseContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FileCleanupUseCase useCase;

   public InsertFilesUseCaseContinuation(FileCleanupUseCase useCase, ContinuationImpl completion) {
      super(completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the re-entry as a resumption, following the usual Kotlin
      // coroutine convention, so it can be told apart from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.useCase.cleanFiles(null, this);
   }
}
