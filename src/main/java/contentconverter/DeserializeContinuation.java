/*
 * Continuation that keeps the state of a suspended deserialize call: the body channel, the target
 * type, the last result and a label counter. It resumes by calling deserialize again with itself.
 */
package contentconverter;

import app.coroutine.context.Continuation2;

import coroutineimpl.ContinuationImpl;
import coroutineimpl.DebugMetadata;

import io.ktor.utils.io.ByteReadChannel;

import state.MutableStateFactory;

import typing.TargetType;

@DebugMetadata(c = "io.ktor.serialization.ContentConverterKt", f = "ContentConverter.kt", l = {123}, m = "deserialize")
public final class DeserializeContinuation extends ContinuationImpl {
   public ByteReadChannel body;
   public TargetType typeInfo;
   public Object result;
   public int label;

   // Always throws.
   public DeserializeContinuation() {
      super((Continuation2) null);
      throw null;
   }

   public DeserializeContinuation(Continuation2 continuation2) {
      super(continuation2);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set before re-entering, and because the other arguments are null,
      // this object is the only state passed to deserialize.
      this.label |= Integer.MIN_VALUE;
      return MutableStateFactory.deserialize(null, null, null, null, this);
   }
}
