/*
 * Composable wrapper that draws the archive sheet. It passes its nine captured values, in
 * constructor order, to ArchiveSheetKt.showArchiveSheet, with the composer cast to i_2. The
 * constructor's changed argument is not stored.
 */
package app.ui.cards;

import X.X0_2;

import android.content.Context;

import archive.ArchiveViewModel;

import c0.i_2;
import c0.t0_2;
import c0.u_2;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.snapshot.ItemSnapshot;

public final class ProjectEditorLambda implements Function2 {
    public final t0_2 state;

    public final boolean flag;

    public final X0_2 sheetState;

    public final Context context;
    public final EventSystemViewModel viewModel;
    public final ItemSnapshot dataSource;

    public final float fontSize;

    public final ArchiveViewModel archiveViewModel;

    public final float spacing;

    public ProjectEditorLambda(ItemSnapshot dataSource, Context context, ArchiveViewModel archiveViewModel, X0_2 sheetState, t0_2 stateHolder, EventSystemViewModel viewModel, boolean flag, float fontSize, float spacing, int changed) {
        this.dataSource = dataSource;
        this.context = context;
        this.archiveViewModel = archiveViewModel;
        this.sheetState = sheetState;
        this.state = stateHolder;
        this.viewModel = viewModel;
        this.flag = flag;
        this.fontSize = fontSize;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        // The composer must be an i_2; any other object throws ClassCastException.
        i_2 composer = (i_2) composerValue;
        ((Number) flagsValue).intValue();
        // The flags passed on are always u_2.a(4097), whatever the caller passed; the caller's
        // value is only checked to be a Number.
        int changed = u_2.a(4097);
        ArchiveSheetKt.showArchiveSheet(this.dataSource, this.context, this.archiveViewModel, this.sheetState, this.state, this.viewModel, this.flag, this.fontSize, this.spacing, composer, changed);
        return Unit.INSTANCE;
    }
}
