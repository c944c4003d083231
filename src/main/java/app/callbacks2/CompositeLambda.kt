/*
 * Provides a single-argument callback whose action is chosen by kind, using the target and arg
 * captured at construction. Kind 0 forwards a Uri and a Context to the file-import view model as
 * an event. Kind 1 builds a TextFieldComposable from captured search state. Any other kind passes
 * the argument and a captured FCSUuid to the DAO's insert adapter.
 */
package app.callbacks2

import android.content.Context
import android.net.Uri
import app.compose.animation.TextFieldComposable
import app.database.FCSUuidDaoImpl
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel
import app.navigation2.TextFieldState
import c0.J_2
import c0.k1_2
import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid
import app.sqlite.a_2

class CompositeLambda(private val kind: Int, private val target: Any, private val arg: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val vm = target as FileImportViewModel
            val ctx = arg as Context
            (p1 as Uri?)?.let {
                vm.onEvent(FileImportEvent.GetImportFileInfo(ctx, it))
            }
            Unit
        }

        1 -> {
            val searchField = target as k1_2<String>
            val searchState = arg as TextFieldState
            (p1 as J_2)
            // Unlike the other branches, this returns what TextFieldComposable(2, ...) yields
            // rather than Unit.
            TextFieldComposable(2, searchField, searchState)
        }

        else -> {
            val insertAdapter = target as FCSUuidDaoImpl
            val item = arg as FCSUuid
            // The argument must be an a_2, or the cast throws before anything is inserted.
            insertAdapter.insertAdapter.i0(p1 as a_2, item)
            Unit
        }
    }

}
