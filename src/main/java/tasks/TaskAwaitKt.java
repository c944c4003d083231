/*
 * Suspends a coroutine until a Play services Task finishes. A task that has already finished
 * returns or throws at once; otherwise a TaskCompletionListener resumes a cancellable continuation
 * when the task completes.
 */
package tasks;

import kotlinx.coroutines.CancellableContinuationImpl;

import com.google.android.gms.tasks.Task;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.CancellationException;

public final class TaskAwaitKt {
   public static final Object await(Task task, ContinuationImpl continuationImpl) {
      // The exception is checked before cancellation, the same order TaskCompletionListener uses,
      // so a failed task always throws its own exception.
      if (task.isComplete()) {
         Exception exception = task.getException();
         if (exception != null) {
            throw sneakyThrow(exception);
         }
         if (task.isCanceled()) {
            throw new CancellationException("Task " + task + " was cancelled normally.");
         }
         return task.getResult();
      }
      // Wrapping the intercepted continuation makes the resumption go through the caller's
      // dispatcher.
      CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuationImpl), 1);
      cancellableContinuationImpl.initCancellability();
      TaskCompletionListener taskCompletionListener = new TaskCompletionListener<Object>(cancellableContinuationImpl);
      // Using Runnable::run as the executor runs the listener directly on whichever thread
      // completes the task.
      task.addOnCompleteListener(Runnable::run, taskCompletionListener);
      // getResult returns the value if the listener has already resumed the continuation;
      // otherwise it returns the suspension marker, which the caller treats as suspended.
      Object result = cancellableContinuationImpl.getResult();
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
