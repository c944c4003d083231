/*
 * Packs one of three click actions, each with four captured values, into a single no-argument
 * function object. The five-argument constructor stores a coroutine scope, a view model, an item
 * and a sheet state under a selector chosen by the caller. The four-argument constructor always
 * selects the plan branch. invoke() casts the generic fields back to the types its branch expects,
 * runs that action and returns Unit.
 */
package app.project.sheet;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;

import androidx.compose.material3.SheetState;

import androidx.lifecycle.ViewModel;


import app.notes.NoteOptionsEffectKt;
import app.notes.viewmodel.NoteEditorViewModel;
import app.projects.importing.ProjectListViewModel;

import com.veldelix.focs.feature_focs.domain.model.notes.Note;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;
import com.veldelix.focs.feature_focs.domain.model.project.Project;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class MultiActionTask implements Function0 {
  // Selects which of the three actions invoke() runs.
  final public int classId;
  /**
   * The fields are untyped so that one class can hold the arguments of every branch. Each branch
   * casts them back inside invoke(), so a field holding the wrong type throws ClassCastException
   * only when invoke() runs, not when the object is built.
   */
  final public Object firstArg;
  final public Object secondArg;
  final public Serializable thirdArg;
  final public Object fourthArg;

  public MultiActionTask(CoroutineScope coroutineScope, ViewModel viewModel, Serializable item, SheetState sheetState, int classId) {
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
          CoroutineScope coroutineScope = (CoroutineScope)firstArg;
          ProjectListViewModel homeEvents = (ProjectListViewModel)secondArg;
          Project project = (Project)thirdArg;
          SheetState sheetState = (SheetState)fourthArg;
          ProjectItemEventEffectKt.launchProjectItemEvent(coroutineScope, homeEvents, project, sheetState);
          return Unit.INSTANCE;
        }
      case 1:
        {
          CoroutineScope coroutineScope = (CoroutineScope)firstArg;
          NoteEditorViewModel noteViewModel = (NoteEditorViewModel)secondArg;
          Note note = (Note)thirdArg;
          SheetState sheetState = (SheetState)fourthArg;
          NoteOptionsEffectKt.launchNoteOptions(coroutineScope, noteViewModel, note, sheetState);
          return Unit.INSTANCE;
        }
      default:
        {
          Project project = (Project)thirdArg;
          EventSystemViewModel eventChannel = (EventSystemViewModel)firstArg;
          State stateFlow = (State)secondArg;
          Plan plan = (Plan)fourthArg;
          // Taps on plans of a project that cannot be edited do nothing. Otherwise selection mode
          // is signalled, and the plan id is added as a string only when it is absent. A repeat
          // tap on plan 12 while "12" is already listed sends OpenEventSignal but no second
          // AddItem.
          if (project.getEditable()) {
            eventChannel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
            if (!((EventSystemState)stateFlow.getValue()).getEventList().contains(String.valueOf(plan.getId()))) {
              eventChannel.onEvent(new FocsEvent.AddItem(String.valueOf(plan.getId())));
            }
          }
          return Unit.INSTANCE;
        }
    }
  }

  /**
   * The selector is fixed at 2, which falls to the default branch. The fields are filled in the
   * slot layout that branch reads, so this constructor is the one that matches it.
   */
  public MultiActionTask(Project project, EventSystemViewModel eventChannel, State stateFlow, Plan plan) {
    this.classId = 2;
    this.thirdArg = project;
    this.firstArg = eventChannel;
    this.secondArg = stateFlow;
    this.fourthArg = plan;
  }
}
