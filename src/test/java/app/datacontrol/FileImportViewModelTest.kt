package app.datacontrol

import androidx.lifecycle.SavedStateHandle
import androidx.room.RoomDatabase
import app.di3.focsComponent
import app.di3.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Compacting the databases (J4): the data-control Vacuum event runs VACUUM on each database, which empties its free pages. */
@RunWith(RobolectricTestRunner::class)
class FileImportViewModelTest {
    private val component = focsComponent()

    private fun freePages(db: RoomDatabase) = db.openHelper.writableDatabase.query("PRAGMA freelist_count").use { it.moveToFirst(); it.getLong(0) }

    @Test
    fun theVacuumEventLeavesNoFreePagesInTheDatabases() {
        val databases = listOf(component.noteDatabase, component.planDataBase, component.toDoListDataBase, component.aiChatDataBase,
            component.blockerDatabase)
        databases.forEach {
            it.openHelper.writableDatabase.apply {
                // Android's SQLite frees pages on each commit (auto_vacuum FULL); without it, deleted rows leave free pages
                query("PRAGMA auto_vacuum = NONE").close()
                execSQL("VACUUM")
                execSQL("CREATE TABLE deleted_rows(data BLOB)")
                execSQL("INSERT INTO deleted_rows VALUES (zeroblob(200000))")
                execSQL("DROP TABLE deleted_rows")
            }
            assertTrue(freePages(it) > 0)
        }
        (component.viewModel("app.datacontrol.FileImportViewModel", SavedStateHandle()) as FileImportViewModel).onEvent(FileImportEvent.Vacuum)
        settle { databases.all { freePages(it) == 0L } }
        assertEquals(listOf(0L, 0L, 0L, 0L, 0L), databases.map { freePages(it) })
    }
}
