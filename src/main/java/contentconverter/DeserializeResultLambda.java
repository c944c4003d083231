/*
 * Suspend lambda that holds a byte channel. When it runs, it yields true if value is non-null or
 * body.l() returns true, and false otherwise. create makes a fresh copy bound to the same channel
 * and a new continuation, and invoke runs that copy at once.
 */
package contentconverter;

import app.coroutine.context.Continuation2;

import core.ResultKt;
import core.Unit;

import coroutineimpl.DebugMetadata;
import coroutineimpl.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import io.ktor.utils.io.ByteReadChannel;

@DebugMetadata(c = "io.ktor.serialization.ContentConverterKt$deserialize$result$2", f = "ContentConverter.kt", l = {}, m = "invokeSuspend")
public final class DeserializeResultLambda extends SuspendLambda implements Function2 {
   public Object value;
   public final ByteReadChannel body;

   public DeserializeResultLambda(ByteReadChannel body, Continuation2<? super DeserializeResultLambda> continuation2) {
      super(2, (Continuation2) continuation2);
      this.body = body;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> continuation2) {
      // A new instance on each call keeps value separate between runs, while body is shared by
      // reference.
      DeserializeResultLambda deserializeResultLambda = new DeserializeResultLambda(this.body, (Continuation2) continuation2);
      deserializeResultLambda.value = value;
      return (Continuation2<Unit>) (Continuation2) deserializeResultLambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((DeserializeResultLambda) (Object) this.create(value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.checkResult(result);
      // The || skips body.l() whenever value is non-null; the boolean is boxed because the method
      // returns Object.
      return (boolean)(this.value != null || this.body.l());
   }
}
