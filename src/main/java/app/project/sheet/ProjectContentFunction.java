/*
 * Captures the arguments of the project sheet so that the sheet can be drawn later by calling
 * invoke with a composer. Each call forwards every stored value unchanged to ProjectSheetWithDate.
 */
package app.project.sheet;

import Fi.p_2;

import X.X0_2;

import android.content.Context;

import c0.i_2;
import c0.k0_2;
import c0.t0_2;
import c0.u_2;

import app.projects.importing.ProjectListViewModel;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

import eventsystem.EventSystemViewModel;

import ri.F_2;

public final class ProjectContentFunction implements p_2 {
  public final Project project;
  public final Context context;
  public final X0_2 sheetState;
  public final k0_2 mutableState;
  public final boolean fromWidget;
  public final t0_2 stateFlow;
  public final EventSystemViewModel eventChannel;
  public final ProjectListViewModel homeEvents;

  // The last argument is accepted but not used.
  public ProjectContentFunction( Project project, Context context, X0_2 sheetState, k0_2 mutableState,
    boolean fromWidget, t0_2 stateFlow, EventSystemViewModel eventChannel, ProjectListViewModel homeEvents,
      int changed ) {
    this.project = project;
    this.context = context;
    this.sheetState = sheetState;
    this.mutableState = mutableState;
    this.fromWidget = fromWidget;
    this.stateFlow = stateFlow;
    this.eventChannel = eventChannel;
    this.homeEvents = homeEvents;
  }

  @Override
  public final Object invoke( Object obj, Object obj2 ) {
    i_2 composer = (i_2)obj;
    int changedFlags = u_2.a(513);
    ProjectSheetKt.ProjectSheetWithDate(this.project, this.context, this.sheetState, this.mutableState, this.fromWidget,
        this.stateFlow, this.eventChannel, this.homeEvents, composer, changedFlags);
    return F_2.a;
  }
}
