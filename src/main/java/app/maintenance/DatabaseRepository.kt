package app.maintenance

import com.veldelix.focs.feature_focs.data.local.todolist.ToDoListDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The to-do list database's upkeep: VACUUM on its writable database, off the main thread.
 */
class DatabaseRepository(private val database: ToDoListDataBase) {
    suspend fun vacuumDatabase() {
        withContext(Dispatchers.IO) { database.openHelper.writableDatabase.execSQL("VACUUM") }
    }
}
