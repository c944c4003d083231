package app.blocker2

import A.N_2
import androidx.room.util.getColumnIndexOrThrow
import K.z_2
import L0.Y_2
import Q3.A_2
import Q3.H_2
import Q3.P_2
import X.Y0_2
import android.content.Context
import android.content.ContextWrapper
import com.veldelix.focs.feature_focs.domain.model.project.Project
import entity.BlockerEntity
import java.util.ArrayList
import kotlin.jvm.internal.J_2
import navigation.Screen

class BlockerQueryFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * The argument is ignored; this constructor always gives kind 8.
     */
    constructor(ignored: J_2) : this(8)

    override fun invoke(o: Any?): Any? =
        when (kind) {
            0 -> {
                o as Y_2.a_2
                Unit
            }

            1 -> {
                val context = o as Context
                // Unwraps one level only; a Context that is not a ContextWrapper gives null.
                if (context is ContextWrapper) context.baseContext else null
            }

            2 -> {
                o as A.p_2
                N_2.e(B.n_2.d(700, 0, null, 6), 2)
            }

            3 -> (o as Q3.y_2).b.d

            // Negated so an ascending sort puts the newest project first: timestamps 5 and 9
            // become -5 and -9, so 9 comes first.
            4 -> -(o as Project).timeStamp

            5 -> {
                val builder = o as H_2
                builder.b(Screen.Main.route, A_2(2))
                Unit
            }

            // True for every state except HalfExpanded.
            6 -> (o as Y0_2) != Y0_2.HalfExpanded

            7 -> {
                (o as P_2).a = true
                Unit
            }

            8 -> {
                o as Mi.n_2
                "*"
            }

            9 -> {
                val connection = o as n4.a_2
                // Rows arrive newest first, and the returned list keeps that order.
                val statement = connection.N0("SELECT * FROM nBlockerTableName ORDER BY timeStamp DESC")
                try {
                    // Column positions are looked up by name once, before any row is read.
                    val nameIndex = getColumnIndexOrThrow(statement, "nBlockerName")
                    val activeIndex = getColumnIndexOrThrow(statement, "nBlockerActive")
                    val appListIndex = getColumnIndexOrThrow(statement, "blockAppList")
                    val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
                    val daysIndex = getColumnIndexOrThrow(statement, "days")
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val list = ArrayList<BlockerEntity>()
                    while (statement.J0()) {
                        val name = if (statement.isNull(nameIndex)) null else statement.w0(nameIndex)
                        // Any non-zero stored value counts as active.
                        val active = statement.getLong(activeIndex).toInt() != 0
                        val appList = if (statement.isNull(appListIndex)) null else statement.w0(appListIndex)
                        val timeStamp = statement.getLong(timeStampIndex)
                        val days = if (statement.isNull(daysIndex)) null else statement.w0(daysIndex)
                        val entity = BlockerEntity(name, active, appList, timeStamp, days)
                        // id is not a constructor argument, so it is set afterwards; a NULL id
                        // stays null.
                        entity.id = if (statement.isNull(idIndex)) null else statement.getLong(idIndex).toInt()
                        list.add(entity)
                    }
                    list
                } finally {
                    statement.close()
                }
            }

            else -> {
                o as L.v_2
                L.c_2(z_2.a(5))
            }
        }
}
