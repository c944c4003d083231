/*
 * Composable content lambda that redraws DrawerContent.DrawerItems from a captured modifier, six
 * click callbacks, two flags, an elevation and a duration. It stores the caller's changed and
 * default masks so each recomposition passes the same values to DrawerItems.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {

		public final Modifier modifier;

		public final Function0 onEdit;
		public final Function0 onDelete;
		public final Function0 onShare;
		public final Function0 onSearch;
		public final Function0 onSort;
		public final Function0 onFilter;

		public final boolean expanded;
		public final boolean enabled;

		public final float elevation;

		public final long duration;

		/**
		 * Raw changed mask from the calling composition. invoke ORs in the lowest bit before
		 * updateChangedFlags, so 6 becomes 7 and 7 stays 7.
		 */
		public final int changedFlags;

		/**
		 * Passed unchanged as the last DrawerItems argument, after a fixed 0.
		 */
		public final int defaultFlags;

		public ToolbarContent(Modifier modifier, Function0 onEdit, Function0 onDelete, Function0 onShare, Function0 onSearch, Function0 onSort, Function0 onFilter, boolean expanded, boolean enabled, float elevation, long duration, int changedFlags, int defaultFlags) {

			this.modifier = modifier;
			this.onEdit = onEdit;
			this.onDelete = onDelete;
			this.onShare = onShare;
			this.onSearch = onSearch;
			this.onSort = onSort;
			this.onFilter = onFilter;
			this.expanded = expanded;
			this.enabled = enabled;
			this.elevation = elevation;
			this.duration = duration;
			this.changedFlags = changedFlags;
			this.defaultFlags = defaultFlags;

		}

		@Override
		public final Object invoke(Object obj, Object p1) {
			final Composer composer = (Composer) obj;
			final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
			// Argument order must match the DrawerItems parameter list exactly, since several
			// neighbours share the type Function0.
			DrawerContent.DrawerItems(modifier, onEdit, onDelete, onShare, onSearch, onSort, onFilter, expanded, enabled, elevation, duration, composer, changed, 0, defaultFlags);
			return Unit.INSTANCE;
		}

	}
