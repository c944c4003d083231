/*
 * Composable content lambda that, when invoked with a Composer, draws FocsProcessorSplashScreen
 * from the stored title, subtitle and view model, then returns Unit.
 */
package app.activity2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import focs.explorer.viewmodel.TodoDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldContent implements Function2 {

		public final String title;

		public final String subtitle;

		public final TodoDetailViewModel viewModel;

		public FieldContent(String title, String subtitle, TodoDetailViewModel viewModel, int i) {
			this.title = title;
			this.subtitle = subtitle;
			this.viewModel = viewModel;
		}

		@Override
		public final Object invoke(Object p0, Object p1) {
			final Composer composer = (Composer) p0;
			// The mask comes from updateChangedFlags applied to the fixed value 1, so it is the
			// same on every invocation.
			final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
			// Passes the three captured values in constructor order, then the composer, the mask
			// and a trailing 0.
			FocsProcessorSplashScreenKt.FocsProcessorSplashScreen(title, subtitle, viewModel, composer, changed, 0);
			return Unit.INSTANCE;
		}

	}
