/*
 * Wraps a JoinView call as a two-argument composable lambda, replaying the captured
 * NavHostController and NavBackStackEntry against the Composer passed to invoke. The Integer
 * argument is unboxed and ignored.
 */
package app.compose.focus;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ItemWrapper implements Function2 {

    public final NavHostController navState;
    public final NavBackStackEntry pager;
    public final int index;

    public ItemWrapper(NavHostController navState, NavBackStackEntry pager, int index) {
        this.navState = navState;
        this.pager = pager;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured index serves as the changed mask. Its low bit is set, so 0 becomes 1 and 6
        // becomes 7, and updateChangedFlags converts the result before JoinView receives it.
        int b = RecomposeScopeImplKt.updateChangedFlags(index | 1);
        JoinViewKt.JoinView(navState, pager, composer, b);
        return Unit.INSTANCE;
    }
}
