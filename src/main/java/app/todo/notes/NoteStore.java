/*
 * Declares storage for a list of AppInfo entries: a Flow to observe them, a suspend save of a
 * whole list, and a suspend delete that takes no arguments.
 */
package app.todo.notes;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import archive.usecase.DeleteAppAllUseCaseContinuation;
import app.usecase.insert.InsertAppContinuation;
import apps.AppInfo;

import java.util.List;
import kotlin.Unit;

public interface NoteStore {
    Flow<List<AppInfo>> observeNotes();

    Object saveNotes(List<AppInfo> list, Continuation<? super Unit> insertAppContinuation);

    Object deleteNote(Continuation<? super Unit> deleteAppAllUseCaseContinuation);
}
