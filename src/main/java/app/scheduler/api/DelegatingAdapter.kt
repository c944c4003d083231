/*
 * Holds one target and a kind that selects how the target is used, and each secondary constructor
 * fixes the kind from its argument type. For example, a main-looper handler gets 0, an open helper
 * 6 and a project repository 8. accept acts as a remote call, sending telemetry for kind 5 and a
 * credential request for every other kind. open acts as a SQLite driver over an open helper, the
 * flow methods read repositories, and the handler methods post or remove runnables. Every method
 * casts target, so it must be called only on an adapter built with the matching type.
 */
package app.scheduler.api

import android.os.Handler
import android.os.Looper
import android.os.Parcel
import androidx.sqlite.db.SupportSQLiteOpenHelper
import notes.NoteRepository as CatalogRepository
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.fido.fido2.Fido2ApiClient
import fido.ResultCallbackStub
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions as CredentialRequestOptions
import kotlinx.coroutines.flow.Flow
import androidx.core.os.HandlerCompat
import ai.chat.repository2.AIChatRepository as LibraryRepository
import app.domain.repository.ProjectRepository
import app.project.GetProjectsFlowInvoke
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.service.zap as RemoteClient
import com.google.android.gms.common.internal.service.zai
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.room.driver.SupportSQLiteConnection as SupportDbConnection
import app.user.repository.ArchiveRepository as UserDataRepository

class DelegatingAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : com.google.android.gms.common.api.internal.RemoteCall<Any, Any>, SQLiteDriver {

    /**
     * Kind 0 holds an asynchronous handler on the main looper, which removeCallback and
     * postDelayed2 use.
     */
    constructor() : this(HandlerCompat.createAsync(Looper.getMainLooper()), 0)

    /**
     * The client is not kept. Only the request options become target, with kind 7, which accept
     * handles in its non-telemetry branch.
     */
    constructor(client: Fido2ApiClient?, options: CredentialRequestOptions?) : this(options, 7)

    constructor(repository: ProjectRepository) : this(repository, 8)

    constructor(repository: LibraryRepository) : this(repository, 4)

    constructor(repository: UserDataRepository) : this(repository, 1)

    constructor(repository: CatalogRepository) : this(repository, 2)

    constructor(openHelper: SupportSQLiteOpenHelper) : this(openHelper, 6)

    constructor(repository: app.todo.notes.NoteStore) : this(repository, 9)

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun accept(client: Any, result: Any) {
        when (kind) {
            // No secondary constructor gives kind 5, so target must be TelemetryData passed to the
            // primary constructor.
            5 -> {
                // Writes the parcelable payload and sends it to the remote service as call 1.
                val remoteClient = client as RemoteClient
                val source = result as TaskCompletionSource<Any?>
                val service: zaa = remoteClient.service as zai
                val payload = target as TelemetryData
                (service as zai).zae(payload)
                // The task is completed with null right after the service call is issued.
                source.setResult(null)
                return
            }
            else -> {
                val fidoClient = client as zzp
                val source = result as TaskCompletionSource<Any?>
                // Every kind except 5 lands here, so target must be credential request options.
                // The source is wrapped in a ResultCallbackStub and handed to the service together
                // with those options.
                val callback = ResultCallbackStub(source)
                (fidoClient.service as zzs).zzd(callback, target as CredentialRequestOptions)
                return
            }
        }
    }

    override fun open(fileName: String): SQLiteConnection {
        // fileName is ignored. Each call wraps the held open helper's writable database in a new
        // connection.
        return SupportDbConnection((target as SupportSQLiteOpenHelper).writableDatabase)
    }

    /**
     * Each collection builds a new GetProjectsFlowInvoke over this adapter and forwards all of its
     * emissions.
     */
    fun createFlow(): Flow<Resource<List<Project>>> = flow { emitAll(GetProjectsFlowInvoke(this@DelegatingAdapter)()) }

    /** [createFlow] as the to-do page's move-target collector reads it. */
    @Suppress("UNCHECKED_CAST")
    fun getProjectsFlow(): Flow<Resource<List<Project>?>> = createFlow() as Flow<Resource<List<Project>?>>

    /**
     * Returns the same flow as getProjectsFlow.
     */
    fun getProjects() = getProjectsFlow()

    /**
     * The apps table of kind 9: Loading, then Success for each non-empty list; an empty table is an
     * Error, which makes the blocker list read the installed apps again.
     */
    fun getAllApps(): Flow<Resource<List<apps.AppInfo>>> = flow {
        // Loading is emitted before the store is read, so collectors see it even when the read
        // fails.
        emit(Resource.Loading())
        try {
            (target as app.todo.notes.NoteStore).observeNotes().collect { apps ->
                emit(if (apps.isNotEmpty()) Resource.Success(apps) else Resource.Error("App list is empty"))
            }
        } catch (e: Exception) {
            // A missing localized message falls back to a fixed text. Exceptions thrown inside
            // collect also end here, and the flow then completes.
            emit(Resource.Error(e.localizedMessage ?: "An unexpected error occured"))
        }
    }

    /** Kind 4: the AI chats that are not archived, cleaned or encrypted, as Loading then Success or Error. */
    fun getAllAIChats() = app.aichat.flow.GetAllAIChatsSuspendLambda(this)()

    fun removeCallback(r: Runnable) {
        (target as Handler).removeCallbacks(r)
    }

    fun postDelayed2(r: Runnable, delayMillis: Long) {
        (target as Handler).postDelayed(r, delayMillis)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 3 shows its string target in angle brackets, so "id" prints as <id>; other
            // kinds use the default text.
            3 -> "<${target as String}>"
            else -> super.toString()
        }
    }
}
