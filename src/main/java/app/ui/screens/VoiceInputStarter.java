package app.ui.screens;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import app.bottomsheet.AccessController;
import app.compose.animation.StringFormatter;
import app.todo.viewmodel.TodoListViewModel;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineStart;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.Unit;

public final class VoiceInputStarter implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final Object $keyboardController;
    public final Object $line;
    public final MutableState $scrollState;
    public final Object $speechRecognizer;
    public final Object $viewModel;

    public VoiceInputStarter(TodoListViewModel todoListViewModel, SoftwareKeyboardController keyboardController, CoroutineScope scope, MutableState scrollState, AccessController accessController) {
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
                CoroutineScope scope = (CoroutineScope) this.$viewModel;
                AccessController accessController = (AccessController) this.$speechRecognizer;
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) this.$keyboardController;
                TodoListViewModel todoListViewModel = (TodoListViewModel) this.$line;
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TodoResetEffect(todoListViewModel, keyboardController, this.$scrollState, accessController, null));
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) this.$viewModel;
                // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when the
                // permission is held.
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                    ((SpeechRecognizer) this.$speechRecognizer).startListening((Intent) this.$keyboardController);
                    Boolean bool = Boolean.TRUE;
                    // The state turns true only after startListening is called; when the
                    // permission is missing, the state is left unchanged.
                    this.$scrollState.setValue(bool);
                } else {
                    // ask for the microphone permission first
                    ((androidx.activity.result.ActivityResultLauncher) this.$line).launch("android.permission.RECORD_AUDIO");
                }
                return Unit.INSTANCE;
            }
            default: {
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.$viewModel;
                State eventState = (State) this.$speechRecognizer;
                Project project = (Project) this.$keyboardController;
                Context context = (Context) this.$line;
                eventSystemViewModel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
                // When the state holds true, the project is not added and a toast is shown
                // instead; the open signal above is sent in both cases.
                if (!((Boolean) this.$scrollState.getValue()).booleanValue()) {
                    // The id is compared as a string, so a project already in the event list is
                    // not added twice.
                    if (!((EventSystemState) eventState.getValue()).getEventList().contains(String.valueOf(project.getId()))) {
                        eventSystemViewModel.onEvent(new FocsEvent.AddItem(String.valueOf(project.getId())));
                    }
                } else {
                    StringFormatter.showToast(context, 2131886121, context, 1);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public VoiceInputStarter(Object viewModel, Object speechRecognizer, Object keyboardController, Object line, MutableState scrollState, int classId) {
        this.$r8$classId = classId;
        this.$viewModel = viewModel;
        this.$speechRecognizer = speechRecognizer;
        this.$keyboardController = keyboardController;
        this.$line = line;
        this.$scrollState = scrollState;
    }
}
