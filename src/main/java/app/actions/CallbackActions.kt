package app.actions

import android.content.Context
import android.net.Uri
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import app.data.items.NBlockerDaoImpl
import app.data.files.FileRecord
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.notes.db.NoteDaoImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.SQLiteConnection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * p1 is the callback argument, and its type depends on kind just as vm and context do.
 */
class CallbackActions(
    private val kind: Int,
    private val vm: Any?,
    private val context: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

        when(kind){
            0 -> {
                val vm0 = vm as PlansViewModel
                val htmlContent = context as MutableState<TextFieldValue>
                val newValue = p1 as TextFieldValue
                // The local field gets the full TextFieldValue. The view model receives only its
                // text.
                htmlContent.value = newValue
                vm0.handleEvent(PlanIntent.SearchText(newValue.text))
            }
            1 -> {
                val fileImportViewModel = vm as FileImportViewModel
                val context = context as Context
                val it = p1 as String?
                if (it != null) {
                    val uri = Uri.parse(it)
                    fileImportViewModel.onEvent(FileImportEvent.GetImportFileInfo(context, uri))
                }
            }


            2 -> {
                val desc0 = vm as KSerializer<*>
                val desc1 = context as KSerializer<*>
                val forkKey = p1 as ClassSerialDescriptorBuilder

                // Elements are added in order, so "first" gets index 0 and "second" gets index 1.
                forkKey.element("first", desc0.descriptor)
                forkKey.element("second", desc1.descriptor)
            }

            3 -> {
                val noteDaoImpl = vm as NoteDaoImpl
                val note = context as Note
                val connection = p1 as SQLiteConnection

                // The insert uses the connection supplied by the caller, so it runs inside
                // whatever transaction that caller holds.
                noteDaoImpl.__insertAdapterOfNote.insert(connection, note)
            }

            else -> {
                val nBlockerDaoImpl = vm as NBlockerDaoImpl
                val fileRecord = context as FileRecord
                val connection = p1 as SQLiteConnection

                nBlockerDaoImpl.__insertAdapterOfFileRecord.insert(connection, fileRecord)
            }
        }
    }
}
