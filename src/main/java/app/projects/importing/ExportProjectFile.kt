/*
 * Builds an FCSFile from the view model's export selections, serialises it to JSON with Gson,
 * encrypts it with AES under a key from getPerformSecureAsync, and writes it into FCSFile under
 * the app's external files directory. Progress and errors flow back through reportExportProgress
 * and reportExportError. The caller reads the outcome from the error ref, which holds the writer's
 * result, or a fixed message when no key is available.
 */
package app.projects.importing

import app.common.jsonToChatList
import app.files.createAndWriteFCSFile
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.async
import java.io.File
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref

internal suspend fun ProjectListViewModel.exportProjectFile(
    project: Project,
    deviceOS: String,
    nowSeconds: Long,
    error: Ref.ObjectRef<String>,
    scope: kotlinx.coroutines.CoroutineScope,
    fileNameWithoutExt: String,
) {
    val state = _state.value
    // The written bytes are encrypted whatever this is; the flag only sets encrypted = true on the
    // exported plans, chats, notes and listed files.
    val shouldEncrypt = project.encrypted && project.password.length > 0

    val plans = if (shouldEncrypt) {
        state.exportPlanList.map { it.copy(encrypted = true) }
    } else state.exportPlanList

    val chatFiles = ArrayList<Files>()
    val ais = if (shouldEncrypt) {
        state.exportAIChatList.map { it.copy(encrypted = true) }
    } else state.exportAIChatList

    // Files attached to chats inside each AI chat's JSON are gathered so they ship with the
    // project's own files.
    ais.forEach { c ->
        c.chats?.let { j -> j.jsonToChatList().forEach { chat -> chat.files?.let(chatFiles::addAll) } }
    }

    val notes = if (shouldEncrypt) {
        state.exportNoteList.map { it.copy(encrypted = true) }
    } else state.exportNoteList

    val files = if (shouldEncrypt) {
        state.exportFilesList.map { it.copy(encrypted = true) } + chatFiles
    } else {
        state.exportFilesList + chatFiles
    }

    // Count this project as started
    selectionFlow.value = selectionFlow.value + 1

    // Drives the 28-character uuid below: each character is taken from a 62-character alphabet at
    // nextInt(62), which always returns an index from 0 to 61.
    val random = Random()
    // Each section is included only when its export signal is set; files go in when either files
    // or AI chats are selected.
    val fcsFile = FCSFile(
        fileName = fileNameWithoutExt + ".fcs",
        project = project,
        version = deviceOS,
        todos = if (state.exportTodoSignal) state.exportTodoList else null,
        notes = if (state.exportNoteSignal) notes else null,
        files = if (state.exportFilesSignal || state.exportAIChatSignal) files else null,
        plans = if (state.exportPlanSignal) plans else null,
        aiChats = if (state.exportAIChatSignal) ais else null,
        owner = state.user?.uid ?: "null",
        uuid = (1..28).map {
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"[random.nextInt(62)]
        }.joinToString(""),
        pricing = state.exportPricing,
        free = state.exportFreeSignal
    )

    val secureKeyDeferred = getPerformSecureAsync()
    val secureKey = secureKeyDeferred.await()

    if (secureKey != null) {
        val base64 = secureKey.secureKey
        val decodedKey = android.util.Base64.decode(base64, android.util.Base64.DEFAULT)
        val inputFile = fcsFile
        val context = context
        // An empty decoded key ends the export with an exception instead of setting error.
        if (decodedKey.isEmpty()) throw IllegalArgumentException("Secret key cannot be empty")

        val jsonToEncrypt = com.google.gson.Gson().toJson(inputFile)
        val plainBytes = jsonToEncrypt.toByteArray(Charsets.UTF_8)
        val secretKeySpec = SecretKeySpec(decodedKey, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val iv = ByteArray(16)
        cipher.init(
            Cipher.ENCRYPT_MODE,
            secretKeySpec,
            javax.crypto.spec.IvParameterSpec(iv)
        )
        val encryptedBytes = cipher.doFinal(plainBytes)

        val fcsDir = File(context.getExternalFilesDir(null), "FCSFile")
        if (!fcsDir.exists()) {
            fcsDir.mkdirs()
        }
        val fileNameWithExt = "$fileNameWithoutExt.fcs"
        val outputFile = File(fcsDir, fileNameWithExt)
        val fileName = outputFile.path
        // Removes any file of the same name so the writer starts from nothing.
        if (outputFile.exists()) outputFile.delete()

        val job = scope.async {
            createAndWriteFCSFile(
                fcsFile,
                fileName,
                { percent -> reportExportProgress(percent) },
                encryptedBytes,
                { percent -> reportExportError(percent) },
            )
        }
        // Suspends until the write finishes, leaving its returned value in error for the caller.
        error.element = job.await()
    } else {
        error.element = "Security error!"
    }
}
