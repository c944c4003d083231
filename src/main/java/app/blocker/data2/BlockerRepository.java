/*
 * Contract for storing FileRecord items: three suspend-style writes that complete with Unit
 * through their Continuation, a one-shot read of every record, and a Flow for watching the list
 * over time.
 */
package app.blocker.data2;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import app.data.files.FileRecord;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BlockerRepository {

    Object insertItem(FileRecord fileRecord, Continuation<? super Unit> continuation);

    Object updateItem(FileRecord fileRecord, Continuation<? super Unit> continuation);

    Object deleteItem(FileRecord fileRecord, Continuation<? super Unit> continuation);

    Flow<List<FileRecord>> observeAll();

    Object fetchAll(Continuation<? super List<FileRecord>> continuation);

}
