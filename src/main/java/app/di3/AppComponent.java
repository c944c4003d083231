/*
 * Supplies view-model wiring and one field injection from the application module and an activity
 * component. getViewModelKeys builds a fixed map of thirty-one view model class names, all mapped
 * to true. getHiltInternalFactoryFactory pairs that map with a fresh LifecycleHelper, and
 * getViewModelComponentBuilder returns another fresh helper over the same two objects. Both fields
 * are set once at construction and are only read afterwards.
 */
package app.di3;

import com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views.FCSFileOpen;

import com.google.common.collect.ImmutableMap;
import com.veldelix.focs.FocsComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import lifecycle.LifecycleHelper;

public final class AppComponent extends BaseComponent {
  public final FocsComponent appModule;
  public final ActivityComponent component;

  public AppComponent(FocsComponent appModule, ActivityComponent component) {
    this.appModule = appModule;
    this.component = component;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Builds the key map and a new LifecycleHelper on every call; nothing here is cached between
    // calls.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        new LifecycleHelper(appModule, component));
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // The 31 here and in the builder equals the number of keys added below. Change all three
    // together when a key is added or removed.
    ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(31);
    // All thirty-one entries carry the value true; each key is the name of a view model class.
    builder.put("ai.chat.viewmodel.AIChatsViewModel", true);
    builder.put("app.billing.FCoinMarketViewModel", true);
    builder.put("app.billing.subscription.SubscriptionViewModel", true);
    builder.put("app.blocker.viewmodel.StatusViewModel", true);
    builder.put("app.blocker.viewmodel2.GBlockerViewModel", true);
    builder.put("app.blocker9.BlockerViewModel", true);
    builder.put("app.chat.events.FilesViewModel", true);
    builder.put("app.datacontrol.DataControlViewModel", true);
    builder.put("app.datacontrol.FileImportViewModel", true);
    builder.put("app.earnings.viewmodel.EarningsCenterViewModel", true);
    builder.put("app.filemanager.FileManagerViewModel", true);
    builder.put("app.home.state.HomeViewModel", true);
    builder.put("app.home.state.PhoneVerificationViewModel", true);
    builder.put("app.join.JoinViewModel", true);
    builder.put("app.notes.viewmodel.NoteEditorViewModel", true);
    builder.put("app.notes.viewmodel.NoteViewModel", true);
    builder.put("app.notifications.saved.SavedNViewModel", true);
    builder.put("app.pdf.viewmodel.PDFViewModel", true);
    builder.put("app.plans.viewmodel.PlansViewModel", true);
    builder.put("app.projects.importing.ProjectListViewModel", true);
    builder.put("app.reminder.ReminderPlanViewModel", true);
    builder.put("app.rewardads.viewmodel.PlanListViewModel", true);
    builder.put("app.settings2.SettingsViewModel", true);
    builder.put("app.todo.viewmodel.TodoListViewModel", true);
    builder.put("archive.ArchiveViewModel", true);
    builder.put("block.project.BlockProjectViewModel", true);
    builder.put("eventsystem.EventSystemViewModel", true);
    builder.put("feature.todo.reminder.ReminderTodoViewModel", true);
    builder.put("focs.explorer.viewmodel.FocsExplorerViewModel", true);
    builder.put("focs.explorer.viewmodel.TodoDetailViewModel", true);
    builder.put("trash.state.TrashViewModel", true);
    // buildOrThrow throws IllegalArgumentException if the same key was put twice, so a duplicated
    // name fails here instead of silently replacing an entry.
    ImmutableMap<String, Boolean> map = builder.buildOrThrow();
    // LazyClassKeyMap lets callers look entries up by Class while the keys stay strings, so the
    // named classes need not be loaded just to build the map.
    return LazyClassKeyMap.of(map);
  }

  @Override
  public void injectFileOpen(FCSFileOpen fileOpen) {
    // Gives the file-open screen its secure-flow use case from the application module, overwriting
    // any earlier value of that field.
    fileOpen.getPerformSecureFlowUseCase = appModule.performSecureFlow();
  }

  @Override
  public LifecycleHelper getViewModelComponentBuilder() {
    // Returns a new helper on each call, built from the same module and activity component as the
    // one inside the internal factory.
    return new LifecycleHelper(appModule, component);
  }
}
