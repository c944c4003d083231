package app.home2

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomEntityMapperTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun plansComeBackNewestFirstWithTheirColourAndFlags() {
        val connection = AndroidSQLiteDriver().open(context.getDatabasePath("plans-test.db").apply { parentFile?.mkdirs() }.path)
        // the planTableName schema of PlanDataBase
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `planTableName` (`planName` TEXT NOT NULL, `planType` TEXT NOT NULL, " +
                "`cleaned` INTEGER, `archive` INTEGER NOT NULL, `delayed` INTEGER NOT NULL, `pin` INTEGER NOT NULL, " +
                "`encrypted` INTEGER NOT NULL, `projectID` TEXT NOT NULL, `projectName` TEXT NOT NULL, " +
                "`timeStamp` INTEGER NOT NULL, `stepsbigs` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `red` INTEGER, `green` INTEGER, " +
                "`blue` INTEGER)"
        )
        connection.execSQL(
            "INSERT INTO planTableName (planName, planType, cleaned, archive, delayed, pin, encrypted, projectID, projectName, timeStamp, stepsbigs, red, green, blue) " +
                "VALUES ('Old', 'custom', NULL, 1, 0, 0, 0, 'p1', 'Home', 100, NULL, NULL, NULL, NULL)"
        )
        connection.execSQL(
            "INSERT INTO planTableName (planName, planType, cleaned, archive, delayed, pin, encrypted, projectID, projectName, timeStamp, stepsbigs, red, green, blue) " +
                "VALUES ('New', 'weekly', 2, 0, 1, 1, 0, 'p1', 'Home', 200, '[]', 10, 20, 30)"
        )

        val plans = connection.getAllPlans()
        connection.close()

        assertEquals(listOf("New", "Old"), plans.map { it.planName })
        val newest = plans[0]
        assertEquals(true, newest.cleaned)
        assertEquals(true, newest.delayed)
        assertEquals(listOf(10, 20, 30), newest.colorRandom!!.let { listOf(it.red, it.green, it.blue) })
        assertEquals("[]", newest.stepsbigs)
        assertEquals(2, newest.id)
        assertNull(plans[1].cleaned)
        assertNull(plans[1].colorRandom)
        assertEquals(true, plans[1].archive)
    }
}
