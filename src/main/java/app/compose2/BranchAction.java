/*
 * Runs the stored action and returns Unit. Only variant 1 checks for null first. Variant 0 and any
 * other value call the action directly, so a null action throws NullPointerException there.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BranchAction implements Function0 {

		public final int variant;

		public final Function0 action;

		public BranchAction(int variant, Function0 action) {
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
					if (action != null) {
						action.invoke();
					}
					return Unit.INSTANCE;
				default:
					action.invoke();
					return Unit.INSTANCE;
			}
		}
	}
