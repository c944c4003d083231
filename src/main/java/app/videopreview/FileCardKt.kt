package app.videopreview

import androidx.compose.foundation.layout.imePadding as t

import android.content.pm.ActivityInfo
import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import buttons.chip

import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.files.Files

import app.ui.components.AppText
import components.decoratedTextField

import fileutils.FileExt

import files.FilesEvent
import app.chat.events.FilesState
import app.chat.events.FilesViewModel

import responsive.isPhoneLayout
import app.ui.responsive.responsiveBorder
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.ui.modifier.scaledPaddingSymmetric as responsivePaddingSymmetric
import app.ui.modifier.responsiveSize
import app.ui.modifier.responsiveWidth

import theme.AppIcons
import theme.LocalAppColors

import todo.FileTodoNote
import todo.TodoEvent
import app.todo.viewmodel.TodoState
import todo.TodoViewModel
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.layout.ContentScale

import utils.findActivity

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FileDetailCard(
    files: Files,
    uiStateFiles: State<FilesState>,
    uiState: State<TodoState>,
    filesViewModel: FilesViewModel,
    todoViewModel: TodoViewModel,
    color: Color,
    isUserPremium: Boolean,
    showState: MutableState<Boolean>
) {
    // isPhone picks every size pair below, for example a 100 preview box with an 80 icon on phone
    // against 160 and 120 otherwise.
    val isPhone = isPhoneLayout()
    val appColors = LocalAppColors.current
    val context = LocalContext.current
    // Read on each composition, so the outer Column gains or loses vertical scrolling as the
    // keyboard shows or hides, and the note effect further down restarts on the same value.
    val isImeVisible = WindowInsets.isImeVisible


    // Load the decrypted thumbnail
    val thumbnailUri = files.thumbnailURI
    // The state starts at null and is replaced only by what the producer block sets; a new
    // thumbnailUri restarts the producer, so an old file's bitmap is not kept for a new URI.
    val decryptedThumbnailState =
        produceState<Bitmap?>(null, thumbnailUri) {
            loadDecryptedThumbnail(thumbnailUri, filesViewModel, files)
        }
    // Delegated read, so every later bitmap use sees the latest produced value; the PDF branch
    // re-reads it with !! after checking it for null.
    val bitmap by decryptedThumbnailState
    // May be null, in which case the effect below skips the orientation and focus work but still
    // sends its events.
    val activity = findActivity(context)

    // Runs when the card enters composition and again whenever either key changes, so
    // OpenFile(null) is also sent on first display when neither flag is set.
    LaunchedEffect(uiStateFiles.value.isFileOpened, showState.value) {
        // isFileOpened is compared with == true, so null counts the same as false here.
        if (uiStateFiles.value.isFileOpened == true || showState.value) {
            if (activity != null) {
                // Sensor portrait allows both portrait directions from the sensor but blocks
                // landscape while the file is open or shown.
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

                // Captured once, so the same view object is switched off, cleared and switched
                // back on even if focus moves during these steps.
                val view = activity.currentFocus

                // Temporarily disable focus
                view?.isFocusable = false
                view?.isFocusableInTouchMode = false

                activity.currentFocus?.clearFocus()

                // Focusability is restored at once, so the view can be focused again later by
                // touch or code.
                view?.isFocusable = true
                view?.isFocusableInTouchMode = true
            }
            // Reached when showState alone started this branch; OpenFile(null) is then sent after
            // the focus work.
            if (uiStateFiles.value.isFileOpened != true)
                filesViewModel.onEvent(FilesEvent.OpenFile(null))

        } else {
            // Both flags are off here, whether they just turned off or were already off when the
            // card first composed.
            filesViewModel.onEvent(FilesEvent.OpenFile(null))

        }

    }

    // Card Container
    Column(
        modifier = Modifier
            .background(
                color = Color.Transparent,
            )
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !uiStateFiles.value.isLoading,
                onClick = {
                    filesViewModel.onEvent(FilesEvent.OpenFile(null))
                }
            )
            .wrapContentHeight()
            .t()
            .then(
                if (isImeVisible) Modifier.verticalScroll(rememberScrollState()) else Modifier
            )
            .then(
                Modifier.fillMaxWidth()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the exact strings "pdf" and "PDF" are treated as PDF, so any other casing of the
        // extension takes this icon branch.
        if (FileExt.getExtension(files.filesName) != "pdf" &&
            FileExt.getExtension(files.filesName) != "PDF"
        ) {
            // For other files, show the file icon with the extension
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        color = appColors.textPrimary.copy(alpha = 0.3f),
                    )
                    .responsiveSize(
                        if (isPhone) 100f else 160f
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The file name doubles as the icon's content description for accessibility
                // services.
                Icon(
                    painterResource(AppIcons.File.id),
                    files.filesName,
                    modifier = Modifier.responsiveSize(if (isPhone) 80f else 120f),
                    tint = appColors.textPrimary
                )
                // The extension text sits over the icon's lower edge because the Box centers the
                // icon and this text is aligned to BottomCenter.
                AppText(
                    text = FileExt.getExtension(files.filesName),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .responsivePaddingSymmetric(5f)
                    ,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    color = appColors.textPrimary,
                    fontSize = 18
                )
            }
        } else if (bitmap != null) {
            // For PDF files, show the decrypted thumbnail
            val isHorizontal = bitmap!!.width > bitmap!!.height
            // Width over height, so a 1200 by 800 bitmap gives 1.5 and counts as horizontal, while
            // 800 by 1200 gives about 0.667.
            val aspectRatio = bitmap!!.width.toFloat() / bitmap!!.height.toFloat()

            // This preview box is clickable on its own, so a tap here opens or shares the file
            // instead of reaching the outer card's click.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        color = appColors.textPrimary.copy(alpha = 0.3f),
                    )
                    .responsiveSize(
                        if (isPhone) 100f else 160f
                    )

                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            OpenOrShareFile(files, context, isUserPremium)()
                        }
                    ),
                contentAlignment = Alignment.Center,
            ) {

                // On phone the image always fills the box height at the bitmap's ratio; otherwise
                // a horizontal bitmap fills the width and a vertical one fills the height. Crop
                // then trims whatever overflows the fixed preview box.
                Image(
                    bitmap = bitmap!!.asImageBitmap(),
                    contentDescription = files.filesName,
                    modifier = (if (isPhone) Modifier.fillMaxHeight().aspectRatio(aspectRatio)
                    else {
                        if (isHorizontal) Modifier
                            .fillMaxWidth()
                            .aspectRatio(aspectRatio)
                        else Modifier
                            .fillMaxHeight()
                            .aspectRatio(aspectRatio)
                    })
                        .clip(
                            RoundedCornerShape(10.dp)
                        ),
                    contentScale = ContentScale.Crop,
                )

                AppText(
                    text = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            color = color.copy(alpha = 0.3f)
                        )
                        .responsivePaddingSymmetric(5f)
                    ,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.ExtraBold,
                    color = color,
                    fontSize = 25
                )


            }
        }
        // The spacers between name, size and button are 20 each in the responsive height unit.
        Spacer(Modifier.responsiveHeight(20f))
        // The full file name is shown centered with 15 of extra padding above and below, on top of
        // the spacers.
        AppText(
            text = files.filesName,
            modifier = Modifier
                .responsivePadding(top = 15f, bottom = 15f)
             ,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = appColors.textPrimary,
            fontSize = 20

        )
        Spacer(Modifier.responsiveHeight(20f))
        // fileSize is passed to FileExt.formatSize unchanged; the same value is compared with
        // 10000000L further down.
        AppText(
            text = FileExt.formatSize(files.fileSize),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            color = appColors.textPrimary,
            fontSize = 18,
        )
        // The button's click builds a new OpenOrShareFileCopy for this file, context and premium
        // flag on each tap and then invokes it.
        Spacer(Modifier.responsiveHeight(20f))

        // Open file button
        chip(
            text = stringResource(R.string.open_file),
            onClick = { OpenOrShareFileCopy(files, context, isUserPremium)() },
            radius = 8.dp,
            padding = 5.dp,
            isSelected = true,
            background = Color.Transparent,
            textColor = appColors.textPrimary,
            style = FontWeight.ExtraBold,
            fontSize = 22,
            brush = Brush.linearGradient(listOf(color, color.copy(alpha = 0.5f))),
            modifier = Modifier.responsiveWidth(300f)
        )


        // Note input for small PDF files
        if ((FileExt.getExtension(files.filesName) == "pdf" ||
                    FileExt.getExtension(files.filesName) == "PDF") && uiState.value.currentTodo != null &&
            files.fileSize <= 10000000L
        ) {
            // The note text, the focus flag and the requester are remembered inside this if-block,
            // so they reset whenever the block leaves composition, for example when currentTodo
            // becomes null.
            val queryNote = remember { mutableStateOf(TextFieldValue("")) }
            // enabled mirrors the field's focus: it sets the border color and tells the keyboard
            // effect whether to request focus again.
            val enabled = remember { mutableStateOf(false) }
            val focusRequester = remember { FocusRequester() }
            // Clearing through the focus manager lets focus leave the text field when the keyboard
            // closes.
            val focusManager = LocalFocusManager.current

            // Keyed only on keyboard visibility: when the keyboard shows and the field was
            // focused, focus is requested again; when it hides, focus is cleared without force and
            // the highlight turns off.
            LaunchedEffect(key1 = isImeVisible) {
                if (isImeVisible) {
                    if (enabled.value) focusRequester.requestFocus()
                } else {
                    focusManager.clearFocus(force = false)
                    enabled.value = false
                }
            }


            Spacer(Modifier.responsiveHeight(10f))
            Column(
                modifier = Modifier
                    .responsiveWidth(300f)
                    .responsivePadding(top = 10f, bottom = 10f)
                    .wrapContentHeight(),
            ) {
                // The border uses the accent color while the field is focused and textSecondary
                // otherwise, so the field shows focus with no separate indicator.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .responsiveHeight(80f)
                        .responsiveBorder(
                            1f,
                            if (enabled.value) color
                            else appColors.textSecondary,
                            RoundedCornerShape(8.dp)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The field shows up to four lines inside a fixed 80-high box; longer text is
                    // limited by maxLines, not by the box.
                    decoratedTextField(
                        value = queryNote.value,
                        onValueChange = {
                            queryNote.value = it
                        },
                        modifier = Modifier
                            .responsivePaddingSymmetric(10f)
                            .onFocusChanged {
                                // Called on every focus change, including the clearFocus from the
                                // keyboard effect, which keeps enabled in step with real focus.
                                enabled.value = it.isFocused
                            }
                            .focusRequester(focusRequester),
                        cursorColor = appColors.textPrimary,
                        fontSize = 17,
                        maxLines = 4,
                        alignment = Alignment.TopStart,
                        placeholder = stringResource(R.string.add_note),
                        placeholderColor = appColors.textSecondary,
                        placeholderFontSize = 17,
                        accentColor = color
                    )
                }
            }
            // The add chip is the only way the note is sent; typing alone only updates queryNote.
            Spacer(Modifier.responsiveHeight(10f))
            chip(
                text = stringResource(R.string.add_note_description),
                onClick = {
                    todoViewModel.onEvent(
                        TodoEvent.AddToFiles(
                            listOf(
                                FileTodoNote(
                                    title = "note",
                                    description = queryNote.value.text,
                                    fileUri = files.fileURI
                                )
                            ),
                            context = context,
                            isUserPremium = uiState.value.isUserPremium
                        )
                    )
                    queryNote.value = TextFieldValue("")
                },
                radius = 8.dp,
                padding = 5.dp,
                textColor = appColors.textPrimary,
                style = FontWeight.Medium,
                fontSize = 22,
                borderColor = appColors.textPrimary,
                modifier = Modifier
                    .responsiveWidth(300f),
            )


        }

    }


}

/**
 * Compact version of the detail card: the same preview, name, size and open button, with no outer
 * click, no showState trigger and no note section. Its effect is keyed only on isFileOpened, and
 * its thumbnail tap runs OpenOrShareFileCopy, the same action as its button.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FileCompactCard(
    files: Files,
    uiStateFiles: State<FilesState>,
    filesViewModel: FilesViewModel,
    color: Color,
    isUserPremium: Boolean
) {
    // isPhone picks the same size pairs as in the detail card: 100 and 80 on phone, 160 and 120
    // otherwise.
    val isPhone = isPhoneLayout()
    val appColors = LocalAppColors.current
    val context = LocalContext.current
    // Keyboard visibility here only switches scrolling on the outer Column, since this card has no
    // text field of its own.
    val isImeVisible = WindowInsets.isImeVisible


    // Load the decrypted thumbnail
    val thumbnailUri = files.thumbnailURI
    // Same thumbnail loading as the detail card: null until the producer sets a bitmap, and
    // restarted when thumbnailUri changes.
    val decryptedThumbnailState =
        produceState<Bitmap?>(null, thumbnailUri) {
            loadDecryptedThumbnail(thumbnailUri, filesViewModel, files)
        }
    val bitmap by decryptedThumbnailState
    // A null activity skips the orientation and focus steps, as in the detail card.
    val activity = findActivity(context)

    // Runs on entry and whenever isFileOpened changes; a false or null value sends OpenFile(null)
    // at once, including on first display.
    LaunchedEffect(uiStateFiles.value.isFileOpened) {
        if (uiStateFiles.value.isFileOpened == true) {
            if (activity != null) {
                // Portrait is locked only while isFileOpened is true, since this card has no
                // showState to trigger it.
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

                val view = activity.currentFocus

                // Temporarily disable focus
                view?.isFocusable = false
                view?.isFocusableInTouchMode = false

                activity.currentFocus?.clearFocus()
                view?.isFocusable = true
                view?.isFocusableInTouchMode = true

            }
            if (uiStateFiles.value.isFileOpened != true)
                filesViewModel.onEvent(FilesEvent.OpenFile(null))
        } else {
            // Sent whenever isFileOpened is not true.
            filesViewModel.onEvent(FilesEvent.OpenFile(null))

        }

    }

    // Card Container
    Column(
        modifier = Modifier
            .background(
                color = Color.Transparent,
            )
            .clip(RoundedCornerShape(10.dp))
            .wrapContentHeight()
            .t()
            .then(
                if (isImeVisible) Modifier.verticalScroll(rememberScrollState()) else Modifier
            )
            .then(
                Modifier.fillMaxWidth()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Same exact-case PDF test as the detail card: only "pdf" and "PDF" reach the thumbnail
        // branch.
        if (FileExt.getExtension(files.filesName) != "pdf" &&
            FileExt.getExtension(files.filesName) != "PDF"
        ) {
            // For other files, show the file icon with the extension
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        color = appColors.textPrimary.copy(alpha = 0.3f),
                    )
                    .responsiveSize(
                        if (isPhone) 100f else 160f
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The icon and extension layout matches the detail card, so a change to one should
                // be made in both.
                Icon(
                    painterResource(AppIcons.File.id),
                    files.filesName,
                    modifier = Modifier.responsiveSize(if (isPhone) 80f else 120f),
                    tint = appColors.textPrimary
                )
                // The extension label is bottom-aligned over the centered icon.
                AppText(
                    text = FileExt.getExtension(files.filesName),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .responsivePaddingSymmetric(5f)
                    ,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    color = appColors.textPrimary,
                    fontSize = 18
                )
            }
        } else if (bitmap != null) {
            // For PDF files, show the decrypted thumbnail
            val isHorizontal = bitmap!!.width > bitmap!!.height
            // A 1200 by 800 bitmap gives 1.5 and is horizontal, so on a non-phone layout the image
            // fills the box width.
            val aspectRatio = bitmap!!.width.toFloat() / bitmap!!.height.toFloat()

            // While the bitmap is null, a PDF shows no preview box at all, so the name and size
            // move up until the thumbnail loads.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        color = appColors.textPrimary.copy(alpha = 0.3f),
                    )
                    .responsiveSize(
                        if (isPhone) 100f else 160f
                    )

                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            OpenOrShareFileCopy(files, context, isUserPremium)()
                        }
                    ),
                contentAlignment = Alignment.Center,
            ) {

                // The sizing rule matches the detail card: height-filled on phone, otherwise
                // filled along the longer side, with Crop trimming any overflow.
                Image(
                    bitmap = bitmap!!.asImageBitmap(),
                    contentDescription = files.filesName,
                    modifier = (if (isPhone) Modifier.fillMaxHeight().aspectRatio(aspectRatio)
                    else {
                        if (isHorizontal) Modifier
                            .fillMaxWidth()
                            .aspectRatio(aspectRatio)
                        else Modifier
                            .fillMaxHeight()
                            .aspectRatio(aspectRatio)
                    })
                        .clip(
                            RoundedCornerShape(10.dp)
                        ),
                    contentScale = ContentScale.Crop,
                )

                AppText(
                    text = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            color = color.copy(alpha = 0.3f)
                        )
                        .responsivePaddingSymmetric(5f)
                    ,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.ExtraBold,
                    color = color,
                    fontSize = 25
                )


            }
        }
        // Vertical gaps of 20 surround the name and size, as in the detail card.
        Spacer(Modifier.responsiveHeight(20f))
        // The name is bold and centered with 15 of padding above and below.
        AppText(
            text = files.filesName,
            modifier = Modifier
                .responsivePadding(top = 15f, bottom = 15f)
             ,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = appColors.textPrimary,
            fontSize = 20

        )
        Spacer(Modifier.responsiveHeight(20f))
        // The displayed size comes from FileExt.formatSize applied to the raw fileSize.
        AppText(
            text = FileExt.formatSize(files.fileSize),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            color = appColors.textPrimary,
            fontSize = 18,
        )
        // The open button below is the card's last element and is fixed at 300 in the responsive
        // width unit.
        Spacer(Modifier.responsiveHeight(20f))

        // Open file button
        chip(
            text = stringResource(R.string.open_file),
            onClick = { OpenOrShareFileCopy(files, context, isUserPremium)() },
            radius = 8.dp,
            padding = 5.dp,
            isSelected = true,
            background = Color.Transparent,
            textColor = appColors.textPrimary,
            style = FontWeight.ExtraBold,
            fontSize = 22,
            brush = Brush.linearGradient(listOf(color, color.copy(alpha = 0.5f))),
            modifier = Modifier.responsiveWidth(300f)
        )


    }

}
