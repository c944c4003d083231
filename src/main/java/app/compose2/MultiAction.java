/*
 * Runs the stored action and returns Unit. Variants 0 and 1 call it without a check, so a null
 * action throws NullPointerException there. Any other variant skips a null action.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiAction implements Function0 {

		public final int variant;

		public final Function0 action;

		public MultiAction(int variant, Function0 action) {
			this.variant = variant;
			this.action = action;
		}

		@Override
		public final Object invoke() {
			switch (variant) {
				case 0:
					action.invoke();
					return Unit.INSTANCE;
				case 1:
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
