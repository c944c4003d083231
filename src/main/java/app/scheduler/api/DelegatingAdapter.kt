package app.scheduler.api

import android.os.Handler
import android.os.Looper
import android.os.Parcel
import androidx.sqlite.db.SupportSQLiteOpenHelper
import catalog.CatalogRepository
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.TaskCompletionSource
import fido.FidoClient
import fido.ResultCallbackStub
import fidooptions.CredentialRequestOptions
import flows.BlockFlow
import handlers.Handlers
import library.LibraryRepository
import projectdata.ProjectRepository
import app.project.GetProjectsFlowInvoke
import remotelog.ApiHolder
import remotelog.RemoteClient
import remotelog.RemoteService
import sqlite.DbConnection
import sqlite.DbDriver
import sqlitedriver.SupportDbConnection
import userdata.UserDataRepository

/**
 * The meaning of target depends on kind, and each constructor fixes the pair. Methods cast target
 * to the type they need, so calling one with a mismatched kind throws ClassCastException.
 */
class DelegatingAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : com.google.android.gms.common.api.internal.q_2, DbDriver {

    /**
     * Kind 0 holds a handler on the main looper, which removeCallback and postDelayed2 need.
     */
    constructor() : this(Handlers.createAsync(Looper.getMainLooper()), 0)

    /**
     * Only options are stored, as kind 7. The client argument is dropped.
     */
    constructor(client: FidoClient?, options: CredentialRequestOptions?) : this(options, 7)

    constructor(repository: ProjectRepository) : this(repository, 8)

    constructor(repository: LibraryRepository) : this(repository, 4)

    constructor(repository: UserDataRepository) : this(repository, 1)

    constructor(repository: CatalogRepository) : this(repository, 2)

    constructor(openHelper: SupportSQLiteOpenHelper) : this(openHelper, 6)

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun accept(client: Any?, result: Any?) {
        // Only kind 5 takes the remote path. Every other kind falls to the FIDO branch, which
        // needs target to be CredentialRequestOptions.
        when (kind) {
            5 -> {
                // Writes the parcelable payload and sends it to the remote service as call 1.
                val remoteClient = client as RemoteClient
                val source = result as TaskCompletionSource<Any?>
                val api = ApiHolder.API
                val service: zaa = remoteClient.service as RemoteService
                val payload = target as com.google.android.gms.common.internal.t_2
                val parcel: Parcel = service.zaa()
                zac.zac(parcel, payload)
                service.zad(1, parcel)
                // The task completes with null as soon as the call returns. No reply value is
                // passed back.
                source.setResult(null)
                return
            }
            else -> {
                val fidoClient = client as zzp
                val source = result as TaskCompletionSource<Any?>
                val callback = ResultCallbackStub(source)
                (fidoClient.service as zzs).zzc(callback, target as CredentialRequestOptions)
                return
            }
        }
    }

    override fun openSession(fileName: String): DbConnection {
        // fileName is ignored. Every session wraps the helper's writable database, so target must
        // be the open helper from kind 6.
        return SupportDbConnection((target as SupportSQLiteOpenHelper).writableDatabase)
    }

    fun createFlow(): BlockFlow = BlockFlow(GetProjectsFlowInvoke(this, null))

    fun removeCallback(r: Runnable) {
        (target as Handler).removeCallbacks(r)
    }

    fun postDelayed2(r: Runnable, delayMillis: Long) {
        (target as Handler).postDelayed(r, delayMillis)
    }

    override fun toString(): String {
        return when (kind) {
            // For kind 3, target must be a String, and "abc" prints as "<abc>".
            3 -> "<${target as String}>"
            else -> super.toString()
        }
    }
}
