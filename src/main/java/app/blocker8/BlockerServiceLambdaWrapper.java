/*
 * Adapts a captured set of blocker-screen arguments to Compose's two-argument function shape. The
 * constructor stores them, and each invoke call casts its first argument to a Composer and renders
 * BlockerAppsScreenKt.AppBlockerItem with exactly those stored values.
 */
package app.blocker8;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.blocker9.BlockerViewModel;
import app.data.files.FileRecord;
import eventsystem.EventSystemViewModel;

import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlockerServiceLambdaWrapper implements Function2 {
    public final FileRecord preferences;
    public final State state;
    public final EventSystemViewModel stateFlow;
    public final boolean enabled;
    public final BlockerViewModel serviceState;
    public final ForegroundService service;
    public final Intent intent;

    /**
     * Each argument goes into the field that is read back at the matching position of the
     * AppBlockerItem call, so reordering one side without the other silently swaps same-typed
     * values.
     */
    public BlockerServiceLambdaWrapper(FileRecord fileRecord, State state, EventSystemViewModel eventSystemViewModel, boolean z, BlockerViewModel blockerViewModel, ForegroundService foregroundService, Intent intent, int i) {
        this.preferences = fileRecord;
        this.state = state;
        this.stateFlow = eventSystemViewModel;
        this.enabled = z;
        this.serviceState = blockerViewModel;
        this.service = foregroundService;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Instead of reusing the incoming int, a fresh changed word is built from the constant 1
        // for the AppBlockerItem call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        BlockerAppsScreenKt.AppBlockerItem(this.preferences, this.state, this.stateFlow, this.enabled, this.serviceState, this.service, this.intent, $composer, $changed);
        return Unit.INSTANCE;
    }
}
