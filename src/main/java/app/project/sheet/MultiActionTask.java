package app.project.sheet;

import Ri.G_2;
import Ri.h0_2;

import X.X0_2;

import androidx.lifecycle.K_2;

import c0.k1_2;

import app.notes.NoteOptionsContinuation;
import app.notes.viewmodel.NoteEditorViewModel;
import app.projects.importing.ProjectListViewModel;

import com.veldelix.focs.feature_focs.domain.model.notes.Note;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;
import com.veldelix.focs.feature_focs.domain.model.project.Project;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import java.io.Serializable;

import Fi.a_2;

import ri.F_2;

/**
 * Click callback with four untyped arguments whose meaning depends on classId. The five-argument
 * constructor serves classId 0 and 1. The four-argument one always sets classId 2.
 */
public final class MultiActionTask implements a_2 {
  // Selects which of the three actions invoke() runs.
  final public int classId;
  final public Object firstArg;
  final public Object secondArg;
  final public Serializable thirdArg;
  final public Object fourthArg;

  /**
   * classId 0 needs a ProjectListViewModel and a Project, and classId 1 needs a
   * NoteEditorViewModel and a Note. Any other classId reaches the default branch, whose casts fail
   * for these argument types.
   */
  public MultiActionTask(G_2 coroutineScope, K_2 viewModel, Serializable item, X0_2 sheetState, int classId) {
    this.classId = classId;
    this.firstArg = coroutineScope;
    this.secondArg = viewModel;
    this.thirdArg = item;
    this.fourthArg = sheetState;
  }

  @Override
  public final Object invoke() {
    switch (classId) {
      case 0:
        {
          G_2 coroutineScope = (G_2)firstArg;
          ProjectListViewModel homeEvents = (ProjectListViewModel)secondArg;
          Project project = (Project)thirdArg;
          X0_2 sheetState = (X0_2)fourthArg;
          h0_2.c(coroutineScope, null, null, new ProjectItemVerticalEventEffect(homeEvents, project, sheetState, null), 3);
          return F_2.a;
        }
      case 1:
        {
          G_2 coroutineScope = (G_2)firstArg;
          NoteEditorViewModel noteViewModel = (NoteEditorViewModel)secondArg;
          Note note = (Note)thirdArg;
          X0_2 sheetState = (X0_2)fourthArg;
          h0_2.c(coroutineScope, null, null, new NoteOptionsContinuation(noteViewModel, note, sheetState, null), 3);
          return F_2.a;
        }
      // Non-editable projects are ignored. The plan id is only ever added, never removed, so a
      // repeat click leaves it selected.
      default:
        {
          Project project = (Project)thirdArg;
          EventSystemViewModel eventChannel = (EventSystemViewModel)firstArg;
          k1_2 stateFlow = (k1_2)secondArg;
          Plan plan = (Plan)fourthArg;
          if (project.getEditable()) {
            eventChannel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
            if (!((EventSystemState)stateFlow.getValue()).eventList.contains(String.valueOf(plan.getId()))) {
              eventChannel.onEvent(new FocsEvent.AddItem(String.valueOf(plan.getId())));
            }
          }
          return F_2.a;
        }
    }
  }

  /**
   * Fields are assigned to match the casts in the default branch of invoke().
   */
  public MultiActionTask(Project project, EventSystemViewModel eventChannel, k1_2 stateFlow, Plan plan) {
    this.classId = 2;
    this.thirdArg = project;
    this.firstArg = eventChannel;
    this.secondArg = stateFlow;
    this.fourthArg = plan;
  }
}
