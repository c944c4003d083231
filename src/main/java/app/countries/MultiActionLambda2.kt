/*
 * Selects one of seven callbacks by a fixed kind number. Each callback casts the two captured
 * values and the single argument to the types its branch expects. The branches share no state. A
 * captured value of the wrong type fails with a ClassCastException at the first cast. Every branch
 * returns Unit.
 */
package app.countries

import app.data.apps.AppDaoImpl
import app.database.FilesDaoImpl
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.todo.dao.TodoDaoImpl
import com.veldelix.focs.feature_focs.domain.model.apps.App
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import k1.c_2
import k1.l_2

/**
 * Runs one of several small callbacks, chosen by [kind], using the two captured values.
 */
class MultiActionLambda2(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val previous = first as p0.h_2?
                val focusRequester = second as p0.l_2
                val value = p1 as t0.G_2
                // The argument's a() result picks which of the two calls on the captured object
                // receives the captured second value. When the captured object is null, neither
                // call runs.
                if (value.a()) {
                    previous?.a(focusRequester)
                } else {
                    previous?.b(focusRequester)
                }
                return Unit
            }
            1 -> {
                val hourVector = first as c0.i0_2
                val minuteVector = second as c0.i0_2
                val progress = p1 as Float
                // progress is read as hours with a fraction. For example, 7.25 gives hour 7 and
                // minute (435 % 60) = 15. Likewise, 24.5 gives hour 24 and minute 30, which the
                // check below turns into 24:00.
                val rawHour = progress.toInt()
                var rawMinute = (progress * 60) % 60
                val minute = rawMinute.toInt()
                // Values past 24:00 are clamped to exactly 24:00.
                if (rawHour >= 24 && (rawHour != 24 || minute != 0)) {
                    hourVector.f(24)
                    minuteVector.f(0)
                } else {
                    hourVector.f(rawHour)
                    minuteVector.f(minute)
                }
                return Unit
            }
            2 -> {
                val url = first as String
                val context = second as android.content.Context
                val url2 = p1 as String
                val hasProtocol = url.startsWith("http://", false) || url.startsWith("https://", false)
                val resolvedUrl = if (hasProtocol) url else "https://$url"
                // Builds an explicit Intent to FocsExplorer with the VIEW action, carrying the
                // viewWeb extra set to true.
                val intent = android.content.Intent(context, FocsExplorer::class.java).apply {
                    action = "android.intent.action.VIEW"
                    data = android.net.Uri.parse(resolvedUrl)
                    putExtra("viewWeb", true)
                }
                context.startActivity(intent)
                return Unit
            }
            3 -> {
                val appDao = first as AppDaoImpl
                val appUsageDistribution = second as List<App?>?
                val connection = p1 as n4.a_2
                val insertAdapter = appDao.insertAdapter
                if (appUsageDistribution != null) {
                    // A null list writes nothing, and null entries are skipped. INSERT OR REPLACE
                    // replaces any existing row that the new one conflicts with. The statement is
                    // prepared once and closed by use when the loop ends or throws.
                    connection.N0("INSERT OR REPLACE INTO `apps` (`packageName`,`appName`,`appIcon`,`usageTime`) VALUES (?,?,?,?)").use { statement ->
                        for (app in appUsageDistribution) {
                            if (app != null) {
                                insertAdapter.P(statement, app)
                                statement.J0()
                                // Resets the statement after each app so the same prepared
                                // statement can be bound again for the next one.
                                statement.reset()
                            }
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val filesDao = first as FilesDaoImpl
                val file = second as Files
                val connection = p1 as n4.a_2
                // Kinds 4 and 5 have the same shape. Each hands the connection and the captured
                // entity to that DAO's update adapter.
                filesDao.updateAdapter.d0(connection, file)
                return Unit
            }
            5 -> {
                val todoDao = first as TodoDaoImpl
                val todo = second as Todo
                val connection = p1 as n4.a_2
                todoDao.updateAdapter.d0(connection, todo)
                return Unit
            }
            else -> {
                // Any kind not matched above lands here, including negative values and values
                // above 5.
                val imageVector = first as c_2
                val planViewModel = second as PlansViewModel
                val dpPadding = imageVector.Q0((p1 as l_2).a.toInt())
                planViewModel.handleEvent(PlanIntent.CollectTopBarPaddingEdit(dpPadding))
                return Unit
            }
        }
    }
}
