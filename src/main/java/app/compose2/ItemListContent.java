/*
 * Composable content lambda that renders TabRow from the captured items, position, selection
 * callback, selected flag, delay and modifier. Each invocation casts its first argument to
 * Composer, derives the changed mask from updateChangedFlags(1), passes a fixed trailing 0 and
 * returns Unit.
 */
package app.compose2;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListContent implements Function2 {

	public final List items;

	public final int position;

	/**
	 * Passed through unchanged to TabRow; this class never calls it itself.
	 */
	public final Function1 onSelect;

	public final boolean selected;

	public final long delay;

	public final Modifier modifier;

	public ItemListContent(List items, int position, Function1 onSelect, boolean selected, long delay, Modifier modifier, int i) {
		this.items = items;
		this.position = position;
		this.onSelect = onSelect;
		this.selected = selected;
		this.delay = delay;
		this.modifier = modifier;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		final Composer composer = (Composer) p0;
		final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
		TabRowKt.TabRow(items, position, onSelect, selected, delay, modifier, composer, changed, 0);
		return Unit.INSTANCE;
	}
}
