package app.todo.notes;

import Ui.g_2;

import archive.usecase.DeleteAppAllUseCaseContinuation;
import app.usecase.insert.InsertAppContinuation;
import app.apps.model.AppInfo;

import java.util.List;

/**
 * Notes are held as AppInfo lists, and the writing methods take continuations to resume.
 */
public interface NoteStore {
    g_2<List<AppInfo>> observeNotes();

    Object saveNotes(List<AppInfo> list, InsertAppContinuation insertAppContinuation);

    Object deleteNote(DeleteAppAllUseCaseContinuation deleteAppAllUseCaseContinuation);
}
