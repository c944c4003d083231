/*
 * Runs once when the activity's context becomes available. It sets the activity's injected flag
 * before anything else, then asks for the generated component (creating it lazily) and casts the
 * activity to FocsExplorer.
 */
package app.activity2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.components.ActivityComponent;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer;

public final class ExplorerInjector implements OnContextAvailableListener {

		public final InjectableActivity activity;

		public ExplorerInjector(InjectableActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onContextAvailable(Context context) {
			final InjectableActivity target = activity;
			// The flag turns any later context callback into a no-op. The cast below throws
			// ClassCastException if the activity is not a FocsExplorer.
			if (!target.injected) {
				target.injected = true;
				ActivityComponent component = (ActivityComponent) target.generatedComponent();
				FocsExplorer explorer = (FocsExplorer) target;
				component.getClass();
			}
		}
	}
