package app.project.sheet;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SheetState;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.projects.importing.ProjectListViewModel;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;

/**
 * Content lambda that renders ProjectSheetWithDate with the values captured at construction.
 */
public final class ProjectContentFunction implements Function2 {
  public final Project project;
  public final Context context;
  public final SheetState sheetState;
  public final MutableState mutableState;
  public final boolean fromWidget;
  public final MutableState stateFlow;
  public final EventSystemViewModel eventChannel;
  public final ProjectListViewModel homeEvents;

  // The last argument is accepted but not used.
  public ProjectContentFunction( Project project, Context context, SheetState sheetState, MutableState mutableState,
    boolean fromWidget, MutableState stateFlow, EventSystemViewModel eventChannel, ProjectListViewModel homeEvents,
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
    // obj must be the composer, or the cast fails.
    Composer composer = (Composer)obj;
    // obj2 is ignored. The same flags are computed from a constant on every call.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(513);
    ProjectSheetKt.ProjectSheetWithDate(this.project, this.context, this.sheetState, this.mutableState, this.fromWidget,
        this.stateFlow, this.eventChannel, this.homeEvents, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
