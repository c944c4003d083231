package app.chat.actions;

import Ri.CoroutineScope;
import Ri.h0_2;

import android.app.Activity;
import android.os.Build;

import c0.MutableState;
import c0.State;

import app.icons.ThemeColors;

import ri.Unit;

import Fi.Function0;

public final class PermissionRequestAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState permissionState;
    public final Activity activity;
    public final long requestCode;
    public final ThemeColors themeColors;
    public final State launcherState;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;

    /**
     * The four trailing MutableStates are kept in order as stateA to stateD and are passed to
     * CreateShortcutAction in that same order.
     */
    public PermissionRequestAction(CoroutineScope coroutineScope, MutableState mutableState, Activity activity, long j, ThemeColors themeColors, State state, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.scope = coroutineScope;
        this.permissionState = mutableState;
        this.activity = activity;
        this.requestCode = j;
        this.themeColors = themeColors;
        this.launcherState = state;
        this.stateA = mutableState2;
        this.stateB = mutableState3;
        this.stateC = mutableState4;
        this.stateD = mutableState5;
    }

    @Override
    public final Object invoke() {
        // The version check runs on every invoke, so no CreateShortcutAction is built below API
        // 26.
        if (Build.VERSION.SDK_INT >= 26) {
            TodoTopBarKt.CreateShortcutAction createShortcutAction = new TodoTopBarKt.CreateShortcutAction(this.permissionState, this.activity, this.requestCode, this.themeColors, this.launcherState, this.stateA, this.stateB, this.stateC, this.stateD, null);
            // A new CreateShortcutAction is created for each invoke. Repeated taps therefore hand
            // separate instances to h0_2.c with the same scope.
            h0_2.c(this.scope, null, null, createShortcutAction, 3);
        }
        return Unit.a;
    }
}
