package app.project.sheet;

import android.widget.Toast;

import app.projects.importing.ProjectListViewModel;
import app.projects.importing.ProjectState;
import app.projects.importing.UiEvent;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import com.veldelix.focs.R;
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor;
import com.veldelix.focs.feature_focs.domain.model.project.Project;
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ProjectSelectAction implements Function0 {
  public final MutableState stateFlow;
  public final EventSystemViewModel eventChannel;
  public final Project project;
  public final Context context;
  public final MutableState homeState;
  public final ProjectListViewModel homeEvents;
  public final MutableState loadingFlow;
  public final MutableState colorFlow;

  public ProjectSelectAction( MutableState stateFlow,
     EventSystemViewModel eventChannel, Project project, Context context,
     MutableState homeState, ProjectListViewModel homeEvents, MutableState loadingFlow, MutableState colorFlow ) {
    this.stateFlow = stateFlow;
    this.eventChannel = eventChannel;
    this.project = project;
    this.context = context;
    this.homeState = homeState;
    this.homeEvents = homeEvents;
    this.loadingFlow = loadingFlow;
    this.colorFlow = colorFlow;
  }

  @Override
  public final Object invoke() {
    if (!((EventSystemState)this.stateFlow.getValue()).getTransactionActive()) {
      if (((EventSystemState)this.stateFlow.getValue()).getEventSignal()) {
        this.eventChannel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
        if (!((Boolean)this.loadingFlow.getValue()).booleanValue()) {
          // Ids are compared as strings, so project id 7 matches the entry "7". A present entry
          // sends RemoveItem and an absent one sends AddItem, so each tap flips membership. A null
          // id becomes the string "null".
          if (!((EventSystemState)this.stateFlow.getValue()).getEventList().contains(String.valueOf(this.project.getId()))
              ) {
            this.eventChannel.onEvent(new FocsEvent.AddItem(String.valueOf(this.project.getId())));
          } else {
            this.eventChannel.onEvent(new FocsEvent.RemoveItem(String.valueOf(this.project.getId())));
          }
        } else {
          Toast.makeText(this.context, this.context.getString(R.string.we_are_loading_content), 1).show();
        }
      } else if (!((EventSystemState)this.stateFlow.getValue()).getEventList()
          .contains(String.valueOf(this.project.getId())) && !((EventSystemState)this.stateFlow.getValue()).getEventSignal()) {
        int importingProjectID = ((ProjectState)this.homeState.getValue()).importingProjectID;
        // When the project has no id, the import check below cannot match, so the tap goes on to
        // open the project.
        Integer id = this.project.getId();
        // The project that is currently being imported cannot be opened.
        if (id != null && importingProjectID == id.intValue()
            ) {
          return Unit.INSTANCE;
        }
        if (this.project.getEncrypted()) {
          // For an encrypted project no activity is started here. Instead the prompt is raised and
          // the project, plus its colour when one is set, is passed to the list view model.
          this.homeEvents.onEvent(new UiEvent.EnterPasswordSignal(true));
          this.homeEvents.onEvent(new UiEvent.UpdateProjectSingle(this.project));
          RandomColor color = (RandomColor)this.colorFlow.getValue();
          if (color != null) {
            this.homeEvents.onEvent(new UiEvent.UpdateProjectMoveColor(color));
          }
        } else {
          // Every non-encrypted open sends the negation of the current interstitial flag, flipping
          // it on each tap whichever branch follows.
          this.homeEvents.onEvent(new UiEvent.InterstitialAdSignal2(!((ProjectState)this.homeState.getValue()).interstitialAdSignal2));
          if (((ProjectState)this.homeState.getValue()).saveToProjectsSignal
            && !((ProjectState)this.homeState.getValue()).fileListSaveToProjects.isEmpty() && this.project.getEditable()
              ) {
            Intent intent = new Intent(this.context, TodoHomeActivity.class);
            intent.putExtra("FROM_WIDGET", false);
            intent.putExtra("project", this.project);
            intent.putExtra("color", (RandomColor)this.colorFlow.getValue());
            // The pending file list is read from state before ResetFilesImportOut is sent. A new
            // ArrayList made from it goes into the intent.
            List fileListSaveProjects = ((ProjectState)this.homeState.getValue()).fileListSaveToProjects;
            this.homeEvents.onEvent(UiEvent.ResetFilesImportOut.INSTANCE);
            intent.putParcelableArrayListExtra("uriListSaveProjects", new ArrayList(fileListSaveProjects));
            intent.addFlags(3);
            this.context.startActivity(intent);
          } else if (((ProjectState)this.homeState.getValue()).saveToProjectsSignal
            && !((ProjectState)this.homeState.getValue()).fileListSaveToProjects.isEmpty() && !this.project.getEditable()) {
            Toast.makeText(this.context, this.context.getString(R.string.project_not_editable), 1).show();
          } else {
            Intent intent = new Intent(this.context, TodoHomeActivity.class);
            intent.putExtra("FROM_WIDGET", false);
            intent.putExtra("project", this.project);
            intent.putExtra("color", (RandomColor)this.colorFlow.getValue());
            this.context.startActivity(intent);
          }
        }
      }
    }

    return Unit.INSTANCE;
  }
}
