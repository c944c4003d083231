/*
 * Folds one Resource result of loading saved notifications into the view model's screen state.
 * Each branch copies the current state and replaces only some fields, so values it does not touch
 * survive across updates. Success stores the list, Error empties the list and stores a message,
 * and Loading keeps the list and raises the loading flag. The body never suspends and returns Unit
 * after one pass.
 */
package app.notifications.saved;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import model.notification.SaveNotificationModel;

import java.util.List;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.saved_notifications.viewmodels.SavedNViewModel$getSavenNList$1$1$1", f = "SavedNViewModel.kt", l = {}, m = "invokeSuspend")
public final class SavedNotificationsStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    // This is the one Resource value applied by this run, not a stream of values.
    public final Resource<List<SaveNotificationModel>> resultFlow;
    public final SavedNViewModel stateHolder;

    public SavedNotificationsStateUpdate(Resource<List<SaveNotificationModel>> resource, SavedNViewModel savedNViewModel,
            Continuation<? super SavedNotificationsStateUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.resultFlow = resource;
        this.stateHolder = savedNViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SavedNotificationsStateUpdate(this.resultFlow, this.stateHolder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SavedNotificationsStateUpdate) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState savedState = stateHolder.savedNotificationsState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resource<List<SaveNotificationModel>> result = resultFlow;
        boolean isSuccess = result instanceof Resource.Success;
        EmptyList emptyList = EmptyList.INSTANCE;
        if (isSuccess) {
            SavedNState value = (SavedNState) savedState.getValue();
            List list = (List) ((Resource.Success) result).getData();
            // A null payload is stored as the empty list, and the last two flags, the one Loading
            // sets to true and the one it takes from isEmpty(), are both cleared.
            savedState.setValue(value.copy(list == null ? emptyList : list, value.getError(), value.getSucces(), false, false));
        } else if (result instanceof Resource.Error) {
            SavedNState value = (SavedNState) savedState.getValue();
            // The message gets an "Error " prefix, so a message of timeout is stored as "Error
            // timeout"; the list is emptied and the last flag is set to true.
            savedState.setValue(value.copy(emptyList, "Error " + ((Resource.Error) result).getMessage(), value.getSucces(), false, true));
        } else {
            // Any Resource that is none of Success, Error or Loading throws
            // NoWhenBranchMatchedException, and the state is left unchanged.
            if (!(result instanceof Resource.Loading)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            SavedNState value = (SavedNState) savedState.getValue();
            // Only the loading flag becomes true; the list, error, success and empty values are
            // carried over as they are.
            savedState.setValue(value.copy(value.getSavenNotificationList(), value.getError(), value.getSucces(), true, value.isEmpty()));
        }
        return Unit.INSTANCE;
    }
}
