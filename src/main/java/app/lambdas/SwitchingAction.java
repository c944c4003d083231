/*
 * A single no-argument callback runs one of eight UI actions, chosen by actionId, on three
 * captured objects. The actions are: filtering the app list for blocking, adding a web address to
 * the blacklist, switching the chat model, copying text, reporting a chat response, registering a
 * chat as an event, cloning plans and toggling a move-files checkbox. Which constructor is used
 * decides where each captured object lands. Each case casts arg0, arg1 and arg2 back to the types
 * it expects, so a mismatch fails with a ClassCastException when the callback runs. Every action
 * returns Unit except the filter, which returns the filtered list.
 */
package app.lambdas;

import kotlin.jvm.functions.Function0;

import app.compose.animation.StringFormatter;

import app.packages.PackageNamesKt;

import app.todo.viewmodel.TodoState;

import eventsystem.EventSystemViewModel;

import app.blocker.viewmodel2.GBlockerViewModel;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.text.StringsKt;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.ui.text.AnnotatedString;

import app.icons.IconResource;

import apps.AppInfo;

import app.util2.DeviceAppUtils;

import app.schedule.StoredSettings;

import app.blocker.viewmodel.AppListState;

import app.blocker.viewmodel2.GBlockerState;

import app.blocker.viewmodel2.BlockerAction;

import ai.chat.viewmodel.AiChatIntent;

import ai.chat.viewmodel.AIChatsViewModel;

import app.chat.events.FilesState;

import app.todo.viewmodel.TodoViewAction;

import app.todo.viewmodel.TodoListViewModel;

import eventsystem.FocsEvent;

import eventsystem.EventSystemState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class SwitchingAction implements Function0 {

   /**
    * Selects the branch in invoke: values 0 to 6 have their own cases, and any other value runs
    * the checkbox toggle.
    */
   public final int actionId;
   public final Object arg0;
   public final Object arg1;
   public final Object arg2;

   /**
    * Stores the view model in arg0, which is where case 6 and the default branch read it.
    */
   public SwitchingAction(ViewModel arg0, State arg1, State arg2, int id) {
      this.actionId = id;
      this.arg0 = arg0;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

    /**
     * Fixes actionId to 2, the model-switch case, which reads the view model from arg1 and the
     * name and icon holders from arg0 and arg2.
     */
    public SwitchingAction(AIChatsViewModel arg1, MutableState arg0, MutableIntState arg2) {
        this.actionId = 2;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
    }

    /**
     * Puts the first argument in arg1, where cases 1 to 5 expect their view model or clipboard
     * manager, and the last argument in arg0.
     */
    public SwitchingAction(Object arg1, int actionId, Object arg2, Object arg0) {
        this.actionId = actionId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg0 = arg0;
    }

   @Override
   public Object invoke() {
      switch (this.actionId) {
         case 0:
            // Apps matching the search text, without vendor packages; pinned mode keeps only black-listed apps
            State state2 = (State) this.arg1;
            State appListState = (State) this.arg2;
            State searchQuery = (MutableState) this.arg0;
            // Vendor packages are fetched once per invocation and compared against normalized
            // package names, while the pinned check below uses the raw package name against the
            // blacklist.
            ArrayList vendorPackages = DeviceAppUtils.getVendorAppPackages();
            String searchText = ((TextFieldValue) searchQuery.getValue()).getText();
            StoredSettings storedSettings = ((GBlockerState) state2.getValue()).getBlockerSingle();
            // Pinned mode applies only when blocker settings exist; with null settings every
            // non-vendor match is kept.
            boolean pinnedOnly = storedSettings != null && storedSettings.pinned;
            List blackAppList = ((GBlockerState) state2.getValue()).getBlackAppListLive();
            Iterable apps = ((AppListState) appListState.getValue()).getAppListLiveDb();
            ArrayList filtered = new ArrayList<>();
            for (Object element : apps) {
               AppInfo app = (AppInfo) element;
               // Matching ignores case, so searching "ma" keeps an app named "Maps". An empty
               // search text matches every name, leaving only the vendor and pinned filters.
               if (!vendorPackages.contains(PackageNamesKt.normalizePackageName(app.getPackageName())) && StringsKt.contains(app.getAppName(), searchText, true) && (!pinnedOnly || blackAppList.contains(app.getPackageName()))) {
                  filtered.add(element);
               }
            }
            // Returns a new list rather than Unit, so callers of this case receive the filtered
            // apps.
            return filtered;
         case 1:
            GBlockerViewModel viewModel = (GBlockerViewModel) this.arg1;
            Context context2 = (Context) this.arg2;
            MutableState text = (MutableState) this.arg0;
            // Only a non-empty field is submitted, and whitespace counts as text because only the
            // length is checked. Clearing the field after sending the event stops the same entry
            // from being sent twice.
            if (((TextFieldValue) text.getValue()).getText().length() > 0) {
               viewModel.handleEvent(new BlockerAction.AddWebBlackList(((TextFieldValue) text.getValue()).getText()));
               text.setValue(TextFieldValues.empty());
            } else {
               // With an empty field the state is left untouched and only a message is shown.
               StringFormatter.showToast(context2, 2131886427, context2, 1);
            }
            return Unit.INSTANCE;
         case 2:
            AIChatsViewModel viewModel2 = (AIChatsViewModel) this.arg1;
            MutableState modelState = (MutableState) this.arg0;
            MutableIntState imageModel = (MutableIntState) this.arg2;
            // The display name must be set before the event is built, because the event reads it
            // back from modelState two lines below. The icon resource is switched at the same
            // time.
            modelState.setValue("Claude Sonnet 4");
            imageModel.setIntValue(IconResource.ClaudeLogo.INSTANCE.resId);
            // Sends a fixed model identifier together with the display name just stored.
            viewModel2.onEvent(new AiChatIntent.ChangeChatAIModel("claude-sonnet-4-20250514", (String) modelState.getValue()));
            return Unit.INSTANCE;
         case 3:
            ClipboardManager clipboardManager = (ClipboardManager) this.arg1;
            String textToCopy = (String) this.arg2;
            Context context3 = (Context) this.arg0;
            // Wraps the text as an annotated string with no styling spans before putting it on the
            // clipboard.
            clipboardManager.setText(new AnnotatedString(textToCopy, java.util.Collections.emptyList()));
            // Duration 0 is a short toast, shown after the copy whatever the text was.
            Toast.makeText(context3, context3.getString(2131887364), 0).show();
            return Unit.INSTANCE;
         case 4:
            AIChatsViewModel viewModel3 = (AIChatsViewModel) this.arg1;
            Chat aiChat = (Chat) this.arg2;
            Context context4 = (Context) this.arg0;
            // Reports the chat response with the flag set to true, then confirms with a short
            // toast.
            viewModel3.onEvent(new AiChatIntent.AIChatReportResponse(aiChat, true));
            Toast.makeText(context4, context4.getString(2131887368), 0).show();
            return Unit.INSTANCE;
         case 5:
            EventSystemViewModel viewModel4 = (EventSystemViewModel) this.arg1;
            MutableState eventState = (MutableState) this.arg2;
            AIChat chat = (AIChat) this.arg0;
            // The open signal is sent every time, even when the chat is already listed.
            viewModel4.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
            // Chat ids are kept as strings in the event list, so the id is converted before the
            // check, which keeps a chat from being added twice.
            if (!((EventSystemState) eventState.getValue()).getEventList().contains(String.valueOf(chat.getId()))) {
               viewModel4.onEvent(new FocsEvent.AddItem(String.valueOf(chat.getId())));
            }
            return Unit.INSTANCE;
         case 6:
            EventSystemViewModel viewModel5 = (EventSystemViewModel) this.arg0;
            State uiState = (State) this.arg1;
            State eventState2 = (State) this.arg2;
            // Passes the project plans and event list as they are when the callback runs, not as
            // they were when it was built.
            viewModel5.onEvent(new FocsEvent.ClonePlanAll(((TodoState) uiState.getValue()).getProjectRelatedPlansLive(), ((EventSystemState) eventState2.getValue()).getEventList()));
            return Unit.INSTANCE;
         default:
            TodoListViewModel viewModel7 = (TodoListViewModel) this.arg0;
            State uiState2 = (State) this.arg1;
            State fileState = (State) this.arg2;
            // Sends the negation of the current checkbox value, so each call toggles it. For
            // example, a stored false sends true together with the current project files.
            viewModel7.onAction(new TodoViewAction.MoveFilesCheckBox(!((TodoState) uiState2.getValue()).getMoveFilesCheckBox(), ((FilesState) fileState.getValue()).getProjectRelatedFilesLive()));
            return Unit.INSTANCE;
      }
   }
}
