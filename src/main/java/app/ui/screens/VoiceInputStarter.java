package app.ui.screens;

import O0.x1_2;

import Ri.G_2;
import Ri.h0_2;

import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import app.bottomsheet.AccessController;
import app.compose.animation.StringFormatter;
import app.todo.viewmodel.TodoListViewModel;

import c0.a1_2;
import c0.k0_2;
import c0.t0_2;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import ri.F_2;

/**
 * Three behaviours, chosen by $r8$classId. The generic constructor relies on the caller to pass
 * types that match the id. Id 1 needs a Context, SpeechRecognizer, Intent and g.i_2; id 2 needs an
 * EventSystemViewModel, t0_2, Project and Context.
 */
public final class VoiceInputStarter implements Fi.a_2 {
    public final int $r8$classId;
    public final Object $keyboardController;
    public final Object $line;
    public final k0_2 $scrollState;
    public final Object $speechRecognizer;
    public final Object $viewModel;

    public VoiceInputStarter(TodoListViewModel todoListViewModel, x1_2 keyboardController, G_2 scope, k0_2 scrollState, AccessController accessController) {
        this.$r8$classId = 0;
        this.$viewModel = scope;
        this.$speechRecognizer = accessController;
        this.$scrollState = scrollState;
        this.$keyboardController = keyboardController;
        this.$line = todoListViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                G_2 scope = (G_2) this.$viewModel;
                AccessController accessController = (AccessController) this.$speechRecognizer;
                x1_2 keyboardController = (x1_2) this.$keyboardController;
                TodoListViewModel todoListViewModel = (TodoListViewModel) this.$line;
                h0_2.c(scope, null, null, new TodoResetEffect(todoListViewModel, keyboardController, this.$scrollState, accessController, null), 3);
                return F_2.a;
            }
            case 1: {
                Context context = (Context) this.$viewModel;
                // Zero equals PackageManager.PERMISSION_GRANTED.
                if (z1.a_2.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                    ((SpeechRecognizer) this.$speechRecognizer).startListening((Intent) this.$keyboardController);
                    Boolean bool = Boolean.TRUE;
                    // Set only after startListening returns, so a throwing start leaves the flag
                    // unchanged.
                    this.$scrollState.setValue(bool);
                } else {
                    // ask for the microphone permission first
                    ((g.i_2) this.$line).a("android.permission.RECORD_AUDIO");
                }
                return F_2.a;
            }
            default: {
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.$viewModel;
                a1_2 eventState = (t0_2) this.$speechRecognizer;
                Project project = (Project) this.$keyboardController;
                Context context = (Context) this.$line;
                // Sent on every call, before either outcome below.
                eventSystemViewModel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
                if (!((Boolean) this.$scrollState.getValue()).booleanValue()) {
                    // Ids are compared as strings, so an id already in the list is never added
                    // twice.
                    if (!((EventSystemState) eventState.getValue()).eventList.contains(String.valueOf(project.getId()))) {
                        eventSystemViewModel.onEvent(new FocsEvent.AddItem(String.valueOf(project.getId())));
                    }
                } else {
                    // When the flag is true, a toast is shown and nothing is added.
                    StringFormatter.showToast(context, 2131886121, context, 1);
                }
                return F_2.a;
            }
        }
    }

    public VoiceInputStarter(Object viewModel, Object speechRecognizer, Object keyboardController, Object line, k0_2 scrollState, int classId) {
        this.$r8$classId = classId;
        this.$viewModel = viewModel;
        this.$speechRecognizer = speechRecognizer;
        this.$keyboardController = keyboardController;
        this.$line = line;
        this.$scrollState = scrollState;
    }
}
