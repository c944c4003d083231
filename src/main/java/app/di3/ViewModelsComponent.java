package app.di3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.veldelix.focs.FocsComponent;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component: one per view model that hiltViewModel() creates. Its map holds a
 * provider for each view model that the application component builds.
 */
public final class ViewModelsComponent extends ViewComponentBase implements dagger.hilt.android.components.ViewModelComponent {
    public static final String[] VIEW_MODELS = {
        "app.home.state.HomeViewModel",
        "app.notes.viewmodel.NoteEditorViewModel",
        "feature.todo.reminder.ReminderTodoViewModel",
        "app.reminder.ReminderPlanViewModel",
        "app.home.state.PhoneVerificationViewModel",
        "trash.state.TrashViewModel",
        "app.plans.viewmodel.PlansViewModel",
        "eventsystem.EventSystemViewModel",
        "app.join.JoinViewModel",
        "app.billing.subscription.SubscriptionViewModel",
        "app.billing.FCoinMarketViewModel",
        "intro.viewmodel.IntroViewModel",
        "app.blocker9.BlockerViewModel",
        "ai.chat.viewmodel.AIChatsViewModel",
        "app.projects.importing.ProjectListViewModel",
        "app.settings2.SettingsViewModel",
        "app.chat.events.FilesViewModel",
        "app.blocker.viewmodel2.GBlockerViewModel",
        "archive.ArchiveViewModel",
        "app.filemanager.FileManagerViewModel",
        "app.notifications.saved.SavedNViewModel",
        "focs.explorer.viewmodel.FocsExplorerViewModel",
        "focs.explorer.viewmodel.TodoDetailViewModel",
        "app.todo.viewmodel.TodoListViewModel",
        "block.project.BlockProjectViewModel",
        "app.earnings.viewmodel.EarningsCenterViewModel",
        "app.rewardads.viewmodel.PlanListViewModel",
        "app.pdf.viewmodel.PDFViewModel",
        "app.datacontrol.FileImportViewModel",
        "app.blocker.viewmodel.StatusViewModel",
    };

    public final FocsComponent appModule;
    public final SavedStateHandle savedStateHandle;

    public ViewModelsComponent(FocsComponent appModule, SavedStateHandle savedStateHandle) {
        this.appModule = appModule;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builder();
        for (String className : VIEW_MODELS) {
            builder.put(className, () -> appModule.viewModel(className, savedStateHandle));
        }
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
