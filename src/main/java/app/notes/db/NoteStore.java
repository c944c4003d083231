/*
 * Defines the note storage contract. Suspend-style methods take a Continuation for single reads
 * and writes, and Flow-returning methods emit lists of notes. The Object-returning methods have to
 * be called from a coroutine.
 */
package app.notes.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;


import com.veldelix.focs.feature_focs.domain.model.notes.Note;



public interface NoteStore {
    /**
     * Each Object-returning method is a Kotlin suspend function seen from Java. It either returns
     * its result directly or returns the COROUTINE_SUSPENDED marker and later resumes the
     * continuation.
     */
    Object archiveNote(Note note, Continuation<? super Unit> continuation);

    Object deleteNoteById(String str, Continuation<? super Unit> continuation);

    Object findNoteById(String str, Continuation<? super Note> continuation);

    Object insertNote(Note note, Continuation<? super Unit> continuation);

    Flow<List<Note>> observeNote(String str);

    Flow<List<Note>> observeNotes();

    Object setNoteChecked(String str, boolean checked, Continuation<? super Unit> continuation);

    Object updateNote(Note note, Continuation<? super Unit> continuation);

    Object searchNotes(String query, boolean includeArchived, boolean includeDeleted, Continuation<? super Unit> continuation);

    Flow<List<Note>> observeAllNotes();
}
