/*
 * Adapts one stored target object to three callback interfaces and casts it to the type each
 * callback needs when that callback runs. The secondary constructors only store a Context,
 * ArchiveRepository or PlanRepository as that target. The credential callbacks resume a coroutine
 * continuation with success or failure. The zzftr handler updates fields on an LmdOverlay and
 * posts named overlay events to the zzcad.zzf executor. If the target has the wrong type for the
 * method called, that method throws ClassCastException.
 */
package app.overlay

import app.repository.ProjectRepository
import app.user.repository.ArchiveRepository
import androidx.credentials.GetCredentialResponse as D_2
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.CancellableContinuation
import android.content.Context
import android.text.TextUtils
import com.google.android.gms.internal.ads.LmdOverlay
import com.google.android.gms.internal.ads.LmdOverlayEvent as z_2
import app.plans.data2.PlanRepository
import com.google.android.gms.internal.ads.zzbdc
import com.google.android.gms.internal.ads.zzcad
import com.google.android.gms.internal.ads.zzftr
import com.google.android.gms.internal.ads.zzfts
import com.google.android.play.core.appupdate.internal.zzaf
import com.google.android.gms.ads.internal.client.zzbe
import java.io.File
import kotlin.Result

class OverlayCallback(val target: Any) : zzfts, zzaf, CredentialManagerCallback<D_2, GetCredentialException> {

    constructor(context: Context) : this(target = context)

    constructor(archiveRepository: ArchiveRepository) : this(target = archiveRepository)

    constructor(planRepository: PlanRepository) : this(target = planRepository)


    override fun zza(): Any {
        // Requires target to be a ProjectRepository whose zza result can be cast to Context; the
        // File points at assetpacks under that context's files directory.
        val context = (target as ProjectRepository).zza() as Context
        return File(context.filesDir, "assetpacks")
    }

    override fun zza(p0: zzftr?) {
        val adsOverlayManager = target as LmdOverlay
        // A null argument throws NullPointerException here, before any field changes.
        val result = p0!!
        if (!TextUtils.isEmpty(result.zzb())) {
            // A non-empty zzb string is copied into field a only when the Boolean read for
            // zzbdc.zzlK is false.
            if (!(zzbe.d.c.zzb(zzbdc.zzlK) as Boolean)) {
                adsOverlayManager.a = result.zzb()
            }
        }
        // Codes 8152, 8153 and 8155 each post one named event with empty parameters. Codes 8160,
        // 8161 and 8162 all post onLMDOverlayFailedToOpen with the code as the error string; for
        // example, 8161 sends error="8161". Any other code does nothing.
        when (result.zza()) {
            8152 -> zzcad.zzf.execute(
                z_2(
                    adsOverlayManager,
                    "onLMDOverlayOpened", HashMap()
                )
            )

            8153 -> zzcad.zzf.execute(
                z_2(
                    adsOverlayManager,
                    "onLMDOverlayClicked", HashMap()
                )
            )

            8155 -> zzcad.zzf.execute(
                z_2(
                    adsOverlayManager,
                    "onLMDOverlayClose", HashMap()
                )
            )

            8157 -> {
                // Clears fields a and b and sets e to false without posting an event.
                adsOverlayManager.a = null
                adsOverlayManager.b = null
                adsOverlayManager.e = false
            }

            8161 -> {
                val errorParam = HashMap<String, String>()
                errorParam["error"] = result.zza().toString()
                zzcad.zzf.execute(
                    z_2(
                        adsOverlayManager,
                        "onLMDOverlayFailedToOpen", errorParam
                    )
                )
            }

            8162 -> {
                val errorParam = HashMap<String, String>()
                errorParam["error"] = result.zza().toString()
                zzcad.zzf.execute(
                    z_2(
                        adsOverlayManager,
                        "onLMDOverlayFailedToOpen", errorParam
                    )
                )
            }

            8160 -> {
                val errorParam = HashMap<String, String>()
                errorParam["error"] = result.zza().toString()
                zzcad.zzf.execute(
                    z_2(
                        adsOverlayManager,
                        "onLMDOverlayFailedToOpen", errorParam
                    )
                )
            }
        }
    }

    override fun onResult(result: D_2) {
        val cont = target as CancellableContinuation<D_2?>
        // Resumes only while cont is active; otherwise the result is dropped.
        if (cont.isActive) {
            cont.resumeWith(Result.Companion.success(result))
        }
    }

    override fun onError(e: GetCredentialException) {
        val cont = target as CancellableContinuation<GetCredentialException>
        if (cont.isActive) {
            // Resuming with failure makes the suspended caller see e thrown at its suspension
            // point.
            cont.resumeWith(Result.Companion.failure(e))
        }
    }
}
