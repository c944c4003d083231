package aichat.content

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.countries.styledText
import app.icons.ThemeColors
import app.resources.AppUtils
import app.trash.options.LazyListContent
import app.trash.options.LazyRowContent
import app.ui.modifier.scaledPadding
import app.ui.util.isExpandedWidth
import com.veldelix.focs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

// The sheet is written against the composer by hand; these give its calls their runtime names.
internal fun Composer.i(key: Int): Composer = startRestartGroup(key)
internal fun Composer.A(value: Any?): Boolean = changedInstance(value)
internal fun Composer.L(value: Any?): Boolean = changed(value)
internal fun Composer.p(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
internal fun <T> Composer.t(local: CompositionLocal<T>): T = consume(local)
internal fun Composer.y(): Any? = rememberedValue()
internal fun Composer.q(value: Any?) = updateRememberedValue(value)
internal fun Composer.m(): CoroutineContext = applyCoroutineContext
internal fun Composer.E() = skipToGroupEnd()
internal fun Composer.W(): ScopeUpdateScope? = endRestartGroup()

/** A coroutine scope of the composition: cancelled when the sheet leaves it. */
private class CompositionScope(context: CoroutineContext) : CoroutineScope, RememberObserver {
    override val coroutineContext: CoroutineContext = context + Job(context[Job])
    override fun onRemembered() {}
    override fun onForgotten() = cancel()
    override fun onAbandoned() = cancel()
}

internal fun AppUtils.createCompositionScope(context: CoroutineContext, composer: Composer): CoroutineScope =
    CompositionScope(context).also { composer.updateRememberedValue(it) }

internal fun AppUtils.concat(value: Long, prefix: String, suffix: String): String = prefix + value + suffix

@Suppress("UNCHECKED_CAST")
internal fun <I, O> rememberLauncher(
    contract: ActivityResultContract<I, O>,
    onResult: Function1<*, *>,
    composer: Composer,
): ManagedActivityResultLauncher<I, O> =
    (@Composable { rememberLauncherForActivityResult(contract, onResult as (O) -> Unit) }
        as (Composer, Int) -> ManagedActivityResultLauncher<I, O>)(composer, 0)

/** Camera permission answered: when granted, a new image Uri is made and the camera opens on it. */
class ApplyNetworkStatusCoroutine(
    private val context: Context,
    private val kind: Int,
    private val cameraLauncher: ActivityResultLauncher<Uri>,
    private val imageUri: MutableState<Uri?>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            imageUri.value = createImageUri(context)
            launchCamera(imageUri.value, cameraLauncher)
        }
    }
}

/** The sheet's body: the hint on the files the model takes, then the options, in a row on wide screens. */
@Composable
internal fun SelectFileSheetContent(options: List<Any>, isPreviewModel: Boolean, themeColors: ThemeColors) {
    val cornerRadius = 10f
    Column(
        Modifier.clip(RoundedCornerShape(cornerRadius.dp)).background(themeColors.cardBackground())
            .scaledPadding(horizontal = cornerRadius, vertical = 0f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(Modifier.scaledPadding(top = 5f), horizontalAlignment = Alignment.CenterHorizontally) {
            styledText(
                text = stringResource(if (isPreviewModel) R.string.media_hint_all_files else R.string.pdf_hint_images_and_pdfs),
                fontSize = 16,
                color = themeColors.textColor(),
            )
        }
        if (isExpandedWidth()) {
            LazyRow(content = remember(options) { LazyRowContent(options, 1) })
        } else {
            LazyColumn(content = remember(options) { LazyListContent(options, 2) })
        }
    }
}

/** The camera option's closing step, as the Java click action launches it: hides the sheet. */
class CameraOptionSuspendLambda(
    private val sheetState: SheetState,
    private val viewModel: AIChatsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cameraOptionSuspendLambda(sheetState, viewModel)
}
