/*
 * Data source for FileRecord items: a flow of the current list plus suspend fetch, insert, delete
 * and update calls, each taking a Continuation.
 */
package app.data.items;

import app.data.files.FileRecord;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ItemDataSource {
   Flow<List<FileRecord>> getScope();

   Object fetchItems(Continuation continuation);

   Object insertItem(FileRecord record, Continuation continuation);

   Object deleteItem(FileRecord record, Continuation continuation);

   Object updateItem(FileRecord record, Continuation continuation);
}
