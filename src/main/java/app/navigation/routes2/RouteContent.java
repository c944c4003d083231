/*
 * Holds the arguments for one ActivityResolver.NavigationHost call and replays them when invoked
 * with a Composer and an Integer. The Integer is only unboxed, and the stored requestCode is
 * passed on with bit 0 set.
 */
package app.navigation.routes2;

import Fi.Function2;

import I.U_2;

import Q3.y_2;

import c0.Composer;
import c0.MutableState;
import c0.State;
import c0.u_2;

import ri.Unit;

public final class RouteContent implements Function2 {
    public final U_2 uiState;
    public final y_2 navigator;
    public final PlansUiState routeInfo;
    public final State flags;
    public final MutableState state;
    public final int requestCode;

    public RouteContent(U_2 u_2, y_2 navDestination, PlansUiState routeInfo, State flags, MutableState mutableState, int i) {
        this.uiState = u_2;
        this.navigator = navDestination;
        this.routeInfo = routeInfo;
        this.flags = flags;
        this.state = mutableState;
        this.requestCode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Unboxing a null Integer or casting a non-Composer first argument fails before
        // NavigationHost runs. Stored requestCode 6 reaches u_2.a as 7.
        ActivityResolver.NavigationHost(this.uiState, this.navigator, this.routeInfo, this.flags, this.state, (Composer) obj, u_2.a(this.requestCode | 1));
        return Unit.a;
    }
}
