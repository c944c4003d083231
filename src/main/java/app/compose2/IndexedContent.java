/*
 * Composable content lambda that draws FcoinBalance from the stored index, duration and visibility
 * flag. It passes the invoking Composer and a changed mask from updateChangedFlags(1), then
 * returns Unit.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedContent implements Function2 {

		public final int index;

		public final long duration;

		public final boolean visibleState;

		public IndexedContent(int index, int i, long duration, boolean visibleState) {
			this.index = index;
			this.duration = duration;
			this.visibleState = visibleState;
		}

		@Override
		public final Object invoke(Object obj, Object p1) {
			final Composer composer = (Composer) obj;
			final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
			// Arguments follow field order: index, duration, visibleState.
			FcoinBalanceKt.FcoinBalance(this.index, this.duration, this.visibleState, composer, changed);
			return Unit.INSTANCE;
		}
	}
