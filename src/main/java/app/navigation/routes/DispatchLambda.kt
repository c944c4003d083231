/*
 * Implements a one-argument function that chooses its behaviour by kind, and each branch casts
 * captured and arg to its own types. Kind 0 checks a destination against the map l of a k_2. Kind
 * 1 sends a signal-off intent to a chat view model after a failure. Kind 2 loads every Plan row
 * for one project from an a_2 connection. Any other kind passes the low 32 bits of a packed value
 * to an i0_2. If kind does not match the types of captured and arg, the cast throws
 * ClassCastException.
 */
package app.navigation.routes

import C.x0_2
import L0.s_2
import Q3.y_2
import T3.k_2
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import c0.i0_2
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import app.sqlite.a_2

class DispatchLambda(val captured: Any?, val kind: Int) :
    Function1<Any?, Any> {
    /**
     * The result is typed Any because the branches return different things: kind 0 gives a
     * Boolean, kind 2 gives an ArrayList of Plan, and the other kinds give Unit.
     */
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val view = captured as k_2
            val destination = (arg as y_2)
            // True only when l holds no key equal to the destination's b.d.
            !view.l.containsKey(destination.b.d)
        }

        1 -> {
            val view = captured as AIChatsViewModel
            val error = arg as Throwable
            // Every throwable that reaches this branch leads to the same UpdateSignal(false)
            // intent.
            view.onEvent(AiChatIntent.UpdateSignal(false))
            Unit
        }

        2 -> {
            val projectID = captured as String
            val connection = arg as a_2
            // The query has a single ? placeholder, and position 1 is set to projectID below, so
            // only that project's rows come back.
            val statement = connection.N0("SELECT * FROM planTableName WHERE projectID = ?")
            val result = arrayListOf<Plan>()
            // The try covers binding, reading and building, so the finally closes the statement
            // whether the loop ends normally or throws.
            try {
                statement.y(1, projectID)
                // Each column position is looked up by name once, before the loop, so the reads
                // inside the loop do not depend on the table's column order.
                val planNameIndex = x0_2.m(statement, "planName")
                val planTypeIndex = x0_2.m(statement, "planType")
                val cleanedIndex = x0_2.m(statement, "cleaned")
                val archiveIndex = x0_2.m(statement, "archive")
                val delayedIndex = x0_2.m(statement, "delayed")
                val pinIndex = x0_2.m(statement, "pin")
                val encryptedIndex = x0_2.m(statement, "encrypted")
                val projectIDIndex = x0_2.m(statement, "projectID")
                val projectNameIndex = x0_2.m(statement, "projectName")
                val timeStampIndex = x0_2.m(statement, "timeStamp")
                val stepsbigsIndex = x0_2.m(statement, "stepsbigs")
                val idIndex = x0_2.m(statement, "id")
                val redIndex = x0_2.m(statement, "red")
                val greenIndex = x0_2.m(statement, "green")
                val blueIndex = x0_2.m(statement, "blue")
                // One Plan is built for each pass while J0 returns true. If no rows match, the
                // list is returned empty.
                while (statement.J0()) {
                    val _tmpPlanName: String = statement.w0(planNameIndex)
                    val _tmpPlanType: String = statement.w0(planTypeIndex)
                    // cleaned is the only flag kept nullable. A SQL null stays null rather than
                    // becoming false, and any nonzero value, say 2, becomes true.
                    val _tmpCleaned: Boolean? = if (statement.isNull(cleanedIndex)) null else {
                        val _tmp: Int = statement.getLong(cleanedIndex).toInt()
                        _tmp != 0
                    }
                    val _tmpArchive: Boolean
                    // archive, delayed, pin and encrypted are read as integers, where 0 means
                    // false and every other value means true.
                    val _tmp_1: Int = statement.getLong(archiveIndex).toInt()
                    _tmpArchive = _tmp_1 != 0
                    val _tmpDelayed: Boolean
                    val _tmp_2: Int = statement.getLong(delayedIndex).toInt()
                    _tmpDelayed = _tmp_2 != 0
                    val _tmpPin: Boolean
                    val _tmp_3: Int = statement.getLong(pinIndex).toInt()
                    _tmpPin = _tmp_3 != 0
                    val _tmpEncrypted: Boolean
                    val _tmp_4: Int = statement.getLong(encryptedIndex).toInt()
                    _tmpEncrypted = _tmp_4 != 0
                    val _tmpProjectID: String = statement.w0(projectIDIndex)
                    val _tmpProjectName: String = statement.w0(projectNameIndex)
                    val _tmpTimeStamp: Long = statement.getLong(timeStampIndex)
                    val _tmpStepsbigs: String? = if (statement.isNull(stepsbigsIndex)) null else {
                        statement.w0(stepsbigsIndex)
                    }
                    // The colour is null only when red, green and blue are all null. Otherwise the
                    // three channels go to RandomColor as Ints, for example 255, 0, 128.
                    val _tmpPickedColor: RandomColor? =
                        if (statement.isNull(redIndex) && statement.isNull(greenIndex) && statement.isNull(
                                blueIndex
                            )
                        ) null else RandomColor(
                            statement.getLong(redIndex).toInt(),
                            statement.getLong(greenIndex).toInt(),
                            statement.getLong(blueIndex).toInt()
                        )
                    val _item: Plan = Plan(
                        planName = _tmpPlanName,
                        planType = _tmpPlanType,
                        cleaned = _tmpCleaned,
                        archive = _tmpArchive,
                        pickedColor = _tmpPickedColor,
                        delayed = _tmpDelayed,
                        pin = _tmpPin,
                        encrypted = _tmpEncrypted,
                        projectID = _tmpProjectID,
                        projectName = _tmpProjectName,
                        timeStamp = _tmpTimeStamp,
                        stepsbigs = _tmpStepsbigs
                    )
                    // id is set after construction because the Plan constructor takes no id. A
                    // null column leaves id null.
                    _item.id = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
                        .toInt()
                    result.add(_item)
                }
                result
            } finally {
                statement.close()
            }
        }

        else -> {
            val viewModel = captured as i0_2
            val coordinates = arg as s_2
            // Masking with 4294967295L keeps the low 32 bits of a(). For 0x0000000500000003, f
            // receives 3.
            viewModel.f((coordinates.a() and 4294967295L).toInt())
            Unit
        }
    }
}
