/*
 * Handles a tap on a project entry with the same steps as ProjectSelectAction, with the
 * non-editable case and the plain-open case nested in a final else. The event-system state decides
 * between toggling the project in a selection and opening it. Opening then depends on the id being
 * imported, the project's encryption and editable flags, and any files waiting to be saved to a
 * project.
 */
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

public final class ProjectSelectFallbackAction implements Function0 {
  public final MutableState stateFlow;
  public final EventSystemViewModel eventChannel;
  public final Project project;
  public final Context context;
  public final MutableState homeState;
  public final ProjectListViewModel homeEvents;
  public final MutableState loadingFlow;
  public final MutableState colorFlow;

  public ProjectSelectFallbackAction( MutableState stateFlow,
    EventSystemViewModel eventChannel, Project project, Context context, MutableState homeState,
      ProjectListViewModel homeEvents, MutableState loadingFlow, MutableState colorFlow ) {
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
    // While a transaction is active the tap is ignored and only Unit is returned.
    if (!((EventSystemState)this.stateFlow.getValue()).getTransactionActive()) {
      if (((EventSystemState)this.stateFlow.getValue()).getEventSignal()) {
        this.eventChannel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
        // While loading is true, the selection list is left unchanged and a toast is shown
        // instead, though OpenEventSignal has already been sent.
        if (!((Boolean)this.loadingFlow.getValue()).booleanValue()) {
          // Membership is tested with the id as a string, so id 15 is looked up as "15". A present
          // id means RemoveItem and an absent one means AddItem.
          if (!((EventSystemState)this.stateFlow.getValue()).getEventList().contains(String.valueOf(this.project.getId()))) {
            this.eventChannel.onEvent(new FocsEvent.AddItem(String.valueOf(this.project.getId())));
          } else {
            this.eventChannel.onEvent(new FocsEvent.RemoveItem(String.valueOf(this.project.getId())));
          }
        } else {
          Toast.makeText(this.context, this.context.getString(R.string.we_are_loading_content), 1).show();
        }
      } else if (!((EventSystemState)this.stateFlow.getValue()).getEventList()
          .contains(String.valueOf(this.project.getId())) && !((EventSystemState)this.stateFlow.getValue()).getEventSignal()) {
        // The id being imported is compared with the project id only when that id is not null. A
        // match returns at once, so no event or activity follows.
        int importingProjectID = ((ProjectState)this.homeState.getValue()).importingProjectID;
        Integer id = this.project.getId();
        // The project that is currently being imported cannot be opened.
        if (id != null && importingProjectID == id.intValue()) {
          return Unit.INSTANCE;
        }
        if (this.project.getEncrypted()) {
          this.homeEvents.onEvent(new UiEvent.EnterPasswordSignal(true));
          this.homeEvents.onEvent(new UiEvent.UpdateProjectSingle(this.project));
          RandomColor color = (RandomColor)this.colorFlow.getValue();
          if (color != null) {
            this.homeEvents.onEvent(new UiEvent.UpdateProjectMoveColor(color));
          }
        } else {
          // The interstitial flag is toggled before the intent is chosen, so it changes even when
          // the non-editable toast is all the user sees.
          this.homeEvents.onEvent(new UiEvent.InterstitialAdSignal2(!((ProjectState)this.homeState.getValue()).interstitialAdSignal2));
          // Files are passed on only when saving to projects is signalled, the list is not empty
          // and the project is editable. For example, two pending files and an editable project
          // take this branch and reach the activity as uriListSaveProjects.
          if (((ProjectState)this.homeState.getValue()).saveToProjectsSignal && !((ProjectState)this.homeState.getValue()).fileListSaveToProjects.isEmpty() && this.project.getEditable()) {
            Intent intent = new Intent(this.context, TodoHomeActivity.class);
            intent.putExtra("FROM_WIDGET", false);
            intent.putExtra("project", this.project);
            intent.putExtra("color", (RandomColor)this.colorFlow.getValue());
            List fileListSaveProjects = ((ProjectState)this.homeState.getValue()).fileListSaveToProjects;
            this.homeEvents.onEvent(UiEvent.ResetFilesImportOut.INSTANCE);
            intent.putParcelableArrayListExtra("uriListSaveProjects", new ArrayList(fileListSaveProjects));
            intent.addFlags(3);
            this.context.startActivity(intent);
          } else {
            if (((ProjectState)this.homeState.getValue()).saveToProjectsSignal && !((ProjectState)this.homeState.getValue()).fileListSaveToProjects.isEmpty() && !this.project.getEditable()) {
              Toast.makeText(this.context, this.context.getString(R.string.project_not_editable), 1).show();
            } else {
              // Reached when no save is pending or the file list is empty. It opens the project
              // with FROM_WIDGET false and the current colour, which may be null.
              Intent intent = new Intent(this.context, TodoHomeActivity.class);
              intent.putExtra("FROM_WIDGET", false);
              intent.putExtra("project", this.project);
              intent.putExtra("color", (RandomColor)this.colorFlow.getValue());
              this.context.startActivity(intent);
            }
          }
        }
      }
    }
    return Unit.INSTANCE;
  }
}
