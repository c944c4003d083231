/*
 * Zero-argument callback that boxes the fixed int and passes it to a one-argument callback, then
 * returns Unit. For example, value 3 calls callback.invoke(3).
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {

		public final Function1<Integer, Unit> callback;

		public final int value;

		public ActionInvoker(int value, Function1 callback) {
			this.callback = callback;
			this.value = value;
		}

		@Override
		public final Object invoke() {
			Integer boxed = value;
			callback.invoke(boxed);
			return Unit.INSTANCE;
		}
	}
