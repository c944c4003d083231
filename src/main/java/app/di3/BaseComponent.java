package app.di3;

import activities.Activity2Screen;

import activity.ActivityScreen;

import apex.ApexScreen;

import appui.AppUiScreen;

import blocker.Blocker5Screen;

import blockerhost.BlockerUiHost;

import blockerui.BlockerUiScreen;

import chatlist.ChatListScreen;

import contact.ContactScreen;

import content.ContentExtras;

import content.ContentScreen;

import editblocker.EditBlockerScreen;

import editplan.EditPlanScreen;

import entry.EntryScreen;

import home.HomeScreen;

import home.HomeStateScreen;

import items.ItemsScreen;

import join.JoinDiScreen;

import mainui.FocsUiScreen;

import noteeditor.NoteEditorScreen;

import projects.ProjectsScreen;

import reminder.PlanReminderScreen;

import screens.ScreensHost;

import screensui.ScreensUiScreen;

import tabs.TabsScreen;

import uihost.Ui3Host;

import wallet.WalletScreen;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * All screen and host interfaces meet in this one abstract type, with no members of its own. A new
 * screen interface is added here, and the concrete subclass must then supply every member it
 * declares.
 */
public abstract class BaseComponent
    implements
        Ui3Host,
        ApexScreen,
        EditBlockerScreen,
        Blocker5Screen,
        ScreensHost,
        WalletScreen,
        ItemsScreen,
        Activity2Screen,
        BlockerUiScreen,
        BlockerUiHost,
        FocsUiScreen,
        TabsScreen,
        AppUiScreen,
        ChatListScreen,
        NoteEditorScreen,
        PlanReminderScreen,
        EditPlanScreen,
        ContentScreen,
        ContentExtras,
        ActivityScreen,
        ScreensUiScreen,
        ProjectsScreen,
        ContactScreen,
        EntryScreen,
        JoinDiScreen,
        HomeStateScreen,
        HomeScreen,
        dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent {
}
