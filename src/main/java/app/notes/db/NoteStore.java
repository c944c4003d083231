package app.notes.db;

import Ui.Flow;

import app.notes.update.UpdateNoteInvokeAllCleanedAndArchiveContinuation;
import app.notes.update.UpdateNoteInvokeAllCleanedContinuation;
import app.notes.update.UpdateNoteInvokeContinuation;

import com.veldelix.focs.feature_focs.domain.model.notes.Note;

import notes.delete.DeleteNoteAllContinuation;
import notes.delete.DeleteNoteContinuation;

import app.notes2.GetNotesProjectWithIdContinuation;
import app.notes3.InsertNoteContinuation;

/**
 * Each Object-returning method takes its continuation last and returns either the result or a
 * suspension marker. The observe methods return Flows rather than one-shot values.
 */
public interface NoteStore {
    Object archiveNote(Note note, UpdateNoteInvokeContinuation continuation);

    Object deleteNoteById(String str, GetNotesProjectWithIdContinuation continuation);

    Object findNoteById(String str, DeleteNoteAllContinuation continuation);

    Object insertNote(Note note, InsertNoteContinuation continuation);

    Flow observeNote(String str);

    Flow observeNotes();

    Object setNoteChecked(String str, boolean checked, UpdateNoteInvokeAllCleanedContinuation continuation);

    Object updateNote(Note note, DeleteNoteContinuation continuation);

    Object searchNotes(String query, boolean includeArchived, boolean includeDeleted, UpdateNoteInvokeAllCleanedAndArchiveContinuation continuation);

    Flow observeAllNotes();
}
