/*
 * Restart lambda that calls HomeScreenContainer.INSTANCE.HomeScreen again. It passes the
 * navigation controller, the scaffold state and the six view models captured at construction,
 * together with the composer it is invoked with.
 */
package app.home2;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.home.state.HomeViewModel;
import app.notes.viewmodel.NoteEditorViewModel;
import app.plans.viewmodel.PlansViewModel;
import app.projects.importing.ProjectListViewModel;
import eventsystem.EventSystemViewModel;
import ai.chat.viewmodel.AIChatsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeScreenEntryLambda implements Function2 {
    public final NavHostController navController;
    public final MutableState scaffoldState;
    public final HomeViewModel eventSink;
    public final ProjectListViewModel contentConfig;
    public final NoteEditorViewModel billing;
    public final PlansViewModel analytics;
    public final AIChatsViewModel features;
    public final EventSystemViewModel userRepository;

    public HomeScreenEntryLambda(NavHostController navController, MutableState scaffoldState, HomeViewModel eventSink, ProjectListViewModel contentConfig, NoteEditorViewModel billing, PlansViewModel analytics, AIChatsViewModel features, EventSystemViewModel userRepository, int flags) {
        this.navController = navController;
        this.scaffoldState = scaffoldState;
        this.eventSink = eventSink;
        this.contentConfig = contentConfig;
        this.billing = billing;
        this.analytics = analytics;
        this.features = features;
        this.userRepository = userRepository;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument must be a non-null Integer, but its value is discarded. The changed
        // mask comes from updateChangedFlags(1), and the final default mask is always 0.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Every call passes the same captured references, so only what the states and view models
        // now hold can differ between runs.
        HomeScreenContainer.INSTANCE.HomeScreen(navController, scaffoldState, eventSink, contentConfig, billing, analytics, features, userRepository, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
