/*
 * Passes a Task's completion on to a waiting coroutine: a failure resumes it with that exception,
 * a cancelled task cancels it, and success resumes it with the task's result.
 */
package tasks;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;

public final class TaskCompletionListener<TResult> implements OnCompleteListener {
   public final CancellableContinuation continuation;

   public TaskCompletionListener(CancellableContinuation cancellableContinuation) {
      this.continuation = cancellableContinuation;
   }

   @Override /* com.google.android.gms.tasks.OnCompleteListener */
   public final void onComplete(Task task) {
      Exception exception = task.getException();
      if (exception != null) {
         this.continuation.resumeWith(ResultKt.createFailure(exception));
         return;
      }
      if (task.isCanceled()) {
         this.continuation.cancel(null);
         return;
      }
      // On success the plain result goes to resumeWith, because a successful Result is represented
      // by the value itself.
      this.continuation.resumeWith(task.getResult());
   }
}
