/*
 * Four click handlers behind one no-argument function. Each constructor fixes actionId and fills
 * shared slots whose types differ by id, and invoke casts them back. Id 0 resets a list and two
 * counters, and id 1 hides the keyboard and opens a mail chooser with the typed subject and body.
 * Id 2 launches an archive-options coroutine. Id 3 flips a record's flag, zeroes the notification
 * limits of the days list, stores them as JSON on the record, sends the record to the blocker view
 * model and may start the foreground service.
 */
package app.blocker.timelimit;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import feature.settings.contact.ContactDismissCoroutine;

import androidx.compose.material3.SheetState;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import com.veldelix.focs.R;
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.text.input.TextFieldValue;
import eventsystem.EventSystemViewModel;
import app.aichat3.ArchiveOptionsAction;
import app.data.files.FileRecord;
import app.data.files.NotificationDay;
import app.blocker9.BlockerAction;
import app.blocker9.BlockerViewModel;
import app.common.JsonConverters;
import app.util2.DeviceAppUtils;
import kotlin.collections.CollectionsKt;

public final class LaunchActions implements Function0 {
    public final int actionId;
    public final Object first;
    public final Object second;
    public final MutableState state;
    public final Object third;
    public final Object fourth;

    public LaunchActions(CoroutineScope coroutineScope, EventSystemViewModel eventSystemViewModel, MutableState mutableState, MutableState stateHolder, SheetState sheetState) {
        this.actionId = 2;
        this.first = coroutineScope;
        this.second = eventSystemViewModel;
        this.state = mutableState;
        this.third = stateHolder;
        this.fourth = sheetState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                ArrayList arrayList = (ArrayList) this.first;
                MutableState mutableState = this.state;
                MutableState mutableState2 = (MutableState) this.second;
                MutableIntState mutableState3 = (MutableIntState) this.third;
                MutableIntState mutableState4 = (MutableIntState) this.fourth;
                // The state gets a new mutable copy of the source list, so later edits to it leave
                // arrayList alone. The other list is then cleared in place with no new value set
                // on its state, and both int counters go back to 0.
                mutableState.setValue(CollectionsKt.toMutableList(arrayList));
                ((List) mutableState2.getValue()).clear();
                mutableState3.setIntValue(0);
                mutableState4.setIntValue(0);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Context context = (Context) this.third;
                SoftwareKeyboardController actionCallback = (SoftwareKeyboardController) this.fourth;
                MutableState mutableState5 = this.state;
                MutableState mutableState6 = (MutableState) this.second;
                // The keyboard-hiding coroutine is only launched here, not awaited, so the chooser
                // opens without waiting for it.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactDismissCoroutine(actionCallback, null));
                Intent intent = new Intent("android.intent.action.SEND");
                // message/rfc822 selects apps that handle e-mail. The subject and body come from
                // the text of the two text-field states.
                intent.setType("message/rfc822");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@vendor.example"});
                intent.putExtra("android.intent.extra.SUBJECT", ((TextFieldValue) mutableState5.getValue()).getText());
                intent.putExtra("android.intent.extra.TEXT", ((TextFieldValue) mutableState6.getValue()).getText());
                // A chooser lets the user pick the mail app; its title comes from a string
                // resource.
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.title_select_email_app)));
                return unit;
            case 2:
                // The coroutine gets the view model, both states and the sheet state, and runs as
                // a child of the caller's scope.
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArchiveOptionsAction((EventSystemViewModel) this.second, this.state, (MutableState) this.third, (SheetState) this.fourth, null));
                return Unit.INSTANCE;
            default:
                // Toggles the blocker, resets the notification counters and starts the service when it isn't running
                FileRecord fileRecord = (FileRecord) this.first;
                BlockerViewModel blockerViewModel = (BlockerViewModel) this.second;
                Context context2 = (Context) this.third;
                Intent intent2 = (Intent) this.fourth;
                // XOR with true flips the flag. It is flipped before the service check below, so
                // the check sees the new value.
                fileRecord.isDeleted ^= true;
                Iterable<NotificationDay> iterable = (List) this.state.getValue();
                // collectionSizeOrDefault sizes the new list from the collection's size, or 10
                // when the iterable is not a collection.
                ArrayList<NotificationDay> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (NotificationDay notificationDay : iterable) {
                    // Each day object is changed in place, so the objects still in the state list
                    // carry the zeroed limit too. The state is not given a new list.
                    notificationDay.setCurrentNotificationLimit(0);
                    arrayList2.add(notificationDay);
                }
                // The zeroed days are stored as JSON in the record's mimeType field before the
                // record goes out in the update event.
                fileRecord.mimeType = JsonConverters.noteListToJson(arrayList2);
                blockerViewModel.onEvent(new BlockerAction.UpdateNBlocker(fileRecord));
                // The service starts only when it is not already running and the flip left the
                // flag true. A flip to false never starts it.
                if (!DeviceAppUtils.isServiceRunning(context2, ForegroundService.class) && fileRecord.isDeleted) {
                    context2.startService(intent2);
                }
                return unit;
        }
    }

    public LaunchActions(CoroutineScope coroutineScope, Context context, SoftwareKeyboardController actionCallback, MutableState subjectState, MutableState bodyState) {
        this.actionId = 1;
        this.first = coroutineScope;
        this.third = context;
        this.fourth = actionCallback;
        this.state = subjectState;
        this.second = bodyState;
    }

    public LaunchActions(ArrayList arrayList, MutableState mutableState, MutableState mutableState2, MutableIntState mutableState3, MutableIntState mutableState4) {
        this.actionId = 0;
        this.first = arrayList;
        this.state = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
    }

    public LaunchActions(FileRecord fileRecord, BlockerViewModel blockerViewModel, ForegroundService service, Context context, Intent intent, MutableState mutableState) {
        this.actionId = 3;
        this.first = fileRecord;
        this.second = blockerViewModel;
        this.third = context;
        this.fourth = intent;
        this.state = mutableState;
    }
}
