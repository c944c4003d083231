/*
 * Runs the stored action and returns Unit. Variant 0 calls it directly, so a null action throws
 * NullPointerException. Every other variant, such as 5, checks for null first and then does
 * nothing.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalAction implements Function0 {

		public final int variant;

		public final Function0 action;

		public OptionalAction(int variant, Function0 action) {
			this.variant = variant;
			this.action = action;
		}

		@Override
		public final Object invoke() {
			switch (variant) {
				case 0:
					action.invoke();
					return Unit.INSTANCE;
				default:
					if (action != null) {
						action.invoke();
					}
					return Unit.INSTANCE;
			}
		}
	}
