/*
 * Builds one Compose-style callback whose behaviour is picked by `kind`, with its four captured
 * objects cast to different types in each branch. Kind 0 launches `deleteOptionsCoroutine` in a
 * coroutine scope and returns without waiting. Kind 1 toggles "select all": it either sends the
 * ids of every eligible item of the current selection type or clears the selection. Any other kind
 * opens the camera if permission is granted, and otherwise requests the permission. Every branch
 * returns `Unit`.
 */
package app.archive.menu;

import app.chat.events.FilesState;
import app.todo.viewmodel.TodoState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import androidx.compose.material3.SheetState;

import aichat.content.SelectFileBottomSheetKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.collections.CollectionsKt;


import android.app.Activity;
import android.net.Uri;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;
import com.veldelix.focs.feature_focs.domain.model.files.Files;
import com.veldelix.focs.feature_focs.domain.model.notes.Note;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.ActivityResultLauncher;

public final class ActionRunner implements Function0 {
    /**
     * 0 selects the coroutine launch, 1 the select-all toggle, and any other value the camera
     * branch.
     */
    public final int kind;
    /**
     * The four fields are untyped, so their meaning depends on `kind`, and `invoke` casts them
     * without checking.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;

    public ActionRunner(State first, State third, EventSystemViewModel second, State fourth) {
        this.kind = 1;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * The caller must pass objects matching the casts `invoke` uses for the given `kind`; a
     * mismatch only surfaces as a `ClassCastException` when the callback runs.
     */
    public ActionRunner(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // An empty context and default start mean the coroutine runs in the scope's own
                // context; this call returns at once, before the delete work finishes.
                BuildersKt.launch((CoroutineScope) this.first, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DeleteOptionsCoroutineKt.deleteOptionsCoroutine((EventSystemViewModel) this.second, (MutableState) this.third, (SheetState) this.fourth, continuation));
                return Unit.INSTANCE;
            case 1:
                State state = (State) this.third;
                State state2 = (State) this.first;
                EventSystemViewModel viewModel = (EventSystemViewModel) this.second;
                State state3 = (State) this.fourth;
                // When the select-all signal is already set, the same tap clears the selection
                // instead, which makes this a toggle.
                if (!((EventSystemState) state2.getValue()).getSelectAllSignal()) {
                    ArrayList arrayList;
                    // A string switch dispatches on the selection type. An unrecognised type
                    // clears the selection, and a null type would throw `NullPointerException`.
                    switch (((TodoState) state.getValue()).getSelectionType()) {
                        case "files":
                            Iterable<Files> iterable = ((FilesState) state3.getValue()).getProjectRelatedFilesLive();
                            arrayList = new ArrayList();
                            // Files with a null id are skipped, so ids 3, null, 7 give the list
                            // ["3", "7"].
                            for (Files id : iterable) {
                                Integer id2 = id.getId();
                                String obj = id2 != null ? id2.toString() : null;
                                if (obj != null) {
                                    arrayList.add(obj);
                                }
                            }
                            viewModel.onEvent(new FocsEvent.AddItemAll((List) arrayList));
                            break;
                        case "todos":
                            Iterable<Todo> iterable2 = ((TodoState) state.getValue()).getTodos();
                            arrayList = new ArrayList();
                            for (Todo todo : iterable2) {
                                if (todo.getDone()) {
                                    arrayList.add(todo);
                                }
                            }
                            // The capacity comes from `collectionSizeOrDefault`, which yields the
                            // list's size for a collection and 10 otherwise.
                            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                            int size = arrayList.size();
                            for (int i = 0; i < size; i++) {
                                arrayList2.add(String.valueOf(((Todo) arrayList.get(i)).getId()));
                            }
                            viewModel.onEvent(new FocsEvent.AddItemAll((List) arrayList2));
                            break;
                        case "aiChats":
                            Iterable<AIChat> iterable3 = ((TodoState) state.getValue()).getAiChats();
                            // Every chat is included, with no filter; each id is converted by
                            // `String.valueOf`.
                            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                            for (AIChat id3 : iterable3) {
                                arrayList3.add(String.valueOf(id3.getId()));
                            }
                            viewModel.onEvent(new FocsEvent.AddItemAll((List) arrayList3));
                            break;
                        case "plans":
                            Iterable<Plan> iterable4 = ((TodoState) state.getValue()).getPlans();
                            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                            for (Plan id4 : iterable4) {
                                arrayList4.add(String.valueOf(id4.getId()));
                            }
                            viewModel.onEvent(new FocsEvent.AddItemAll((List) arrayList4));
                            break;
                        case "notes":
                            Iterable<Note> iterable5 = ((TodoState) state.getValue()).getNotes();
                            ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable5, 10));
                            for (Note id5 : iterable5) {
                                arrayList5.add(String.valueOf(id5.getId()));
                            }
                            viewModel.onEvent(new FocsEvent.AddItemAll((List) arrayList5));
                            break;
                        default:
                            viewModel.onEvent(FocsEvent.RemoveItemAll.INSTANCE);
                            break;
                    }
                } else {
                    viewModel.onEvent(FocsEvent.RemoveItemAll.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                Activity activity = (Activity) this.first;
                ActivityResultLauncher launcherCamera = (ActivityResultLauncher) this.second;
                ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) this.third;
                MutableState currentCameraUri = (MutableState) this.fourth;
                // A result of 0 is `PackageManager.PERMISSION_GRANTED`, the only case in which the
                // camera is launched directly.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                    // The new image Uri is written into the state first and then read back for the
                    // launch, so the state holds the same Uri the camera receives.
                    currentCameraUri.setValue(SelectFileBottomSheetKt.createImageUri(activity));
                    SelectFileBottomSheetKt.launchCamera((Uri) currentCameraUri.getValue(), launcherCamera);
                } else {
                    // Without permission, only the permission request is launched; the camera is
                    // not opened in this call.
                    permissionLauncher.launch("android.permission.CAMERA");
                }
                return Unit.INSTANCE;
        }
    }
}
