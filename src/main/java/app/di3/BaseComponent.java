/*
 * Collects many screen injector interfaces and the Hilt activity component and view-model entry
 * points into one abstract type. A concrete subclass such as AppComponent must therefore implement
 * every abstract method they declare.
 */
package app.di3;

import app.home2.HomeActivityInjector;
import app.ui.content.FileOpenInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members of its own; adding or removing an interface here changes which methods each
 * concrete subclass must supply.
 */
public abstract class BaseComponent
    implements
        HomeActivityInjector,
        FileOpenInjector,
        app.join.di.JoinComponent,
        apex.screen.ProjectRecomposer,
        app.activity.TodoReminderDoneComponent,
        app.ui.wallet.EarningsCenterActivity_GeneratedInjector,
        app.home2.PhoneVerificationInjector,
        app.selravio.ui.RewardAdsInjector,
        app.selravio.ui.InsertDataActionBuilder4,
        app.ui.TrashActivityInjector,
        app.ai.chatlist.AIChatInjector,
        app.ui.screens.TodoComponent,
        app.blocker.ui5.BlockerComponent,
        app.blocker.ui.LanreLixInjector,
        app.blocker.edit2.ActionButtonComposable,
        app.ui3.FCoinMarketInjector,
        app.ui.blocker.EditLanreLixInjector,
        app.editplan.EditPlanInjector,
        dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent {
}
