package app.navigation.routes2;

import kotlin.jvm.functions.Function2;

import I.U_2;

import androidx.navigation.NavDestination;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Calls ActivityResolver.NavigationHost again with the captured arguments on every invocation.
 */
public final class RouteContent implements Function2 {
    public final U_2 uiState;
    public final NavDestination navigator;
    public final PlansUiState routeInfo;
    public final State flags;
    public final MutableState state;
    public final int requestCode;

    public RouteContent(U_2 RecomposeScopeImplKt, NavDestination navDestination, PlansUiState routeInfo, State flags, MutableState mutableState, int i) {
        this.uiState = RecomposeScopeImplKt;
        this.navigator = navDestination;
        this.routeInfo = routeInfo;
        this.flags = flags;
        this.state = mutableState;
        this.requestCode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // requestCode has its low bit forced on before RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5.
        ActivityResolver.NavigationHost(this.uiState, this.navigator, this.routeInfo, this.flags, this.state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1));
        return Unit.a;
    }
}
