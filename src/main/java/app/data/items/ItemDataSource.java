package app.data.items;

import Ui.S_2;

import app.blockers.GetAllNBlockersUseCaseContinuation;
import app.data.files.FileRecord;
import app.notes.usecase.InsertBlockerContinuation;
import app.todo.domain.DeleteBlockerContinuation;
import app.usecase.InsertNBlockerUseCaseContinuation;

/**
 * Every operation takes a continuation and returns Object, the Kotlin suspend calling shape;
 * getScope supplies the scope.
 */
public interface ItemDataSource {
   S_2 getScope();

   Object fetchItems(GetAllNBlockersUseCaseContinuation continuation);

   Object insertItem(FileRecord record, InsertBlockerContinuation continuation);

   Object deleteItem(FileRecord record, InsertNBlockerUseCaseContinuation continuation);

   Object updateItem(FileRecord record, DeleteBlockerContinuation continuation);
}
