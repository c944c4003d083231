/*
 * Renders one chat message and turns its markdown body into typed segments for display.
 * renderChatItem sends AI DALL-E 3 replies to renderDalleChatItem and everything else to
 * renderTextChatItem. The text renderer parses the body with parseMarkdownSegments, which cuts out
 * fenced code blocks and passes the text between them to parseTextSegments; that function uses
 * parseStructuredText for the gaps around bare URLs. Each segment is then drawn by its type, and
 * code goes to CodeBlock. Both renderers read editing, action and project colour state from the
 * shared uiState and report every user action through aiChatEvent or fileEvent.
 */
package ai.chat.actions

import ai.chat.math.MathFormulaText
import ai.chat.math.MathInlineText
import ai.chat.state.AiChatEvent
import ai.chat.state.AiChatUiData
import ai.chat.text.parseInlineMarkdown
import ai.files.state.Data
import ai.files.state.Event
import ai.files.thumbnail.FileThumbnail
import app.colors.toColor
import ai.ui.components.AppText
import app.components.AppTextField
import app.countries.LinkText
import ai.ui.dimens.scaledBorder
import ai.ui.dimens.scaledHeight
import ai.ui.dimens.scaledHeightIn
import ai.ui.dimens.scaledPadding
import ai.ui.dimens.scaledSize
import ai.ui.dimens.scaledSymmetricPadding
import app.ui.dropdown.AppDropdownMenu
import ai.ui.menu.ActionItem
import ai.ui.theme.AppIcon
import ai.ui.theme.LocalAppColors
import ai.ui.theme.LocalIsDarkTheme
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.launch

/**
 * Picks a renderer from the model name and the sender. Only an AI message whose aiModel is exactly
 * "DALL-E 3" gets the image-style layout. A user message sent to DALL-E 3, or a message from any
 * other model, gets the text layout. All seven arguments are passed through unchanged.
 */
@Composable
fun renderChatItem(
    index: Int,
    chatMessage: Chat,
    uiState: State<AiChatUiData>,
    uiStateFiles: State<Data>,
    showDialog: Boolean,
    aiChatEvent: AiChatEvent,
    fileEvent: Event
) {
    // The comparison is exact, so a name that differs in spacing or casing falls to the text
    // layout.
    val isDallE = chatMessage.aiModel == "DALL-E 3"
    val isUserMessage = chatMessage.isUser

    if (isDallE && !isUserMessage) {
        renderDalleChatItem(
            index,
            chatMessage,
            uiState,
            uiStateFiles,
            showDialog,
            aiChatEvent,
            fileEvent
        )
    } else {
        renderTextChatItem(
            index,
            chatMessage,
            uiState,
            uiStateFiles,
            showDialog,
            aiChatEvent,
            fileEvent
        )
    }
}

/**
 * Draws a DALL-E reply in three parts. A header shows the model icon and name. A bubble holds
 * either image thumbnails of the attached files or, when there are none, the plain body. A row of
 * icon buttons sits underneath. Unlike the text layout, it has no long-press menu and no edit
 * field, and its actions are shown inline.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderDalleChatItem(
    index: Int,
    chatMessage: Chat,
    uiState: State<AiChatUiData>,
    uiStateFiles: State<Data>,
    showDialog: Boolean,
    aiChatEvent: AiChatEvent,
    fileEvent: Event
) {
    val colors = LocalAppColors.current
    val focusManager = LocalFocusManager.current
    // The context is taken from the composition and passed to download, export and file opening.
    val context: Context = LocalContext.current
    val isDarkTheme = LocalIsDarkTheme.current
    // remember has no key, so the icon is chosen once, from the model name and theme at first
    // composition, and kept for this slot. Any name not listed gets the OpenAI icon that matches
    // the current theme.
    val modelIcon = remember {
        mutableIntStateOf(
            when (chatMessage.aiModel) {
                "DALL-E 3" -> AppIcon.DallE.resId
                "GPT 4.1 mini" -> (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId
                "GPT 4.1" -> (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId
                "Gemini 2.5 Flash" -> AppIcon.Gemini.resId
                "Gemini 2.5 Pro" -> AppIcon.Gemini.resId
                "Claude Sonnet 4" -> AppIcon.Claude.resId
                "DeepSeek R1", "DeepSeek V3" -> AppIcon.DeepSeek.resId
                else -> (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId
            }
        )
    }
    // Used only as the content description of the header icon.
    val modelName = remember { mutableStateOf(chatMessage.aiModel) }
    // User bubbles align to the end edge and AI bubbles to the start edge.
    val bubbleAlignment = if (chatMessage.isUser) Alignment.CenterEnd else Alignment.CenterStart
    // The square corner of each bubble is the top corner on the side it is aligned to: top-end for
    // user messages and top-start for AI messages.
    val chatShape: Shape = if (chatMessage.isUser) {
        RoundedCornerShape(topStart = 15.dp, bottomEnd = 15.dp, bottomStart = 15.dp)
    } else {
        RoundedCornerShape(topEnd = 15.dp, bottomEnd = 15.dp, bottomStart = 15.dp)
    }

    // The handler is registered only while this message is the one being edited, so back presses
    // elsewhere keep their normal handling. Focus is cleared before the edit is cancelled.
    if (uiState.value.isEditing && uiState.value.editingIndex == index) {
        BackHandler {
            focusManager.clearFocus()
            aiChatEvent.onCancelEdit()
        }
    }

    // The key is only the project, so the colour is recomputed when the project changes but not
    // when aiChat or showDialog change on their own. Outside a dialog, a chat with colorRandom
    // uses that colour at 20% alpha, and otherwise the accent colour at 10%. Inside a dialog it is
    // primary at 10%. Example: colorRandom set and showDialog false gives alpha 0.2.
    val userBubbleColor = remember(uiState.value.project) {
        var alpha = 0.1f
        val color = if (!showDialog) {
            val colorRandom = uiState.value.aiChat?.colorRandom
            val base = if (colorRandom != null) {
                alpha = 0.2f
                colorRandom.toColor()
            } else {
                colors.accentColor
            }
            base.copy(alpha = alpha)
        } else {
            colors.primaryColor.copy(alpha = 0.1f)
        }
        mutableStateOf(color)
    }

    // Each option captures chatMessage and context from this composition, and its lambda only
    // forwards them to the event handler.
    val downloadOption = ActionItem(
        label = stringResource(2131886981),
        icon = AppIcon.Download.resId,
        action = { aiChatEvent.onDownload(chatMessage, context) }
    )
    val exportOption = ActionItem(
        label = stringResource(2131886979),
        icon = AppIcon.Export.resId,
        action = { aiChatEvent.onExport(chatMessage, context) }
    )
    val regenerateOption = ActionItem(
        label = stringResource(2131886982),
        icon = AppIcon.Regenerate.resId,
        action = { aiChatEvent.onRegenerate(chatMessage) }
    )

    // The key is the whole uiState value, so the list is rebuilt on any state change. Only AI
    // messages get buttons, and only while actionsEnabled is true. Otherwise the list is empty and
    // the row below draws no icons.
    val options: List<ActionItem> = remember(uiState.value) {
        if (!chatMessage.isUser && uiState.value.actionsEnabled) {
            listOf(downloadOption, exportOption, regenerateOption)
        } else {
            listOf()
        }
    }

    // User messages are pushed in from the start edge and AI messages from the end edge. This
    // leaves a 20-unit gap on the side opposite each bubble's alignment.
    val messagePaddingStart = if (chatMessage.isUser) 20f else 5f
    val messagePaddingEnd = if (chatMessage.isUser) 0f else 20f

    Box(
        modifier = Modifier
            .scaledPadding(start = messagePaddingStart, end = messagePaddingEnd)
            .fillMaxWidth()
            .scaledSymmetricPadding(horizontal = 5f),
        contentAlignment = bubbleAlignment
    ) {
        Column {
            val isEditing = uiState.value.isEditing
            // Both halves require isEditing to be false. The header row is therefore drawn
            // whenever no edit is in progress, whichever message editingIndex points to. It is
            // hidden for every message while any edit runs.
            if (!isEditing && uiState.value.editingIndex != index ||
                !uiState.value.isEditing && uiState.value.editingIndex == index
            ) {
                // The negative x offset shifts an AI header 12 dp toward the start edge. User
                // headers are not shifted.
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(if (chatMessage.isUser) Alignment.End else Alignment.Start)
                        .scaledPadding(
                            horizontal = 5f,
                            vertical = if (chatMessage.isUser) 5f else 0f,
                            end = 0f
                        )
                        .offset(x = if (chatMessage.isUser) 0.dp else (-12).dp),
                    horizontalArrangement = if (chatMessage.isUser) Arrangement.End else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (!chatMessage.isUser) {
                        Icon(
                            painter = painterResource(modelIcon.intValue),
                            contentDescription = modelName.value,
                            modifier = Modifier.scaledSize(22f),
                            tint = colors.textColor
                        )
                        Spacer(Modifier.width(2.dp))
                    }
                    // User messages are titled with a string resource and AI messages with the raw
                    // model name. Only AI headers get the model icon in front.
                    val title = if (chatMessage.isUser) stringResource(2131886685) else chatMessage.aiModel
                    AppText(
                        text = title,
                        fontSize = 14,
                        fontWeight = FontWeight.SemiBold,
                        color = colors.textColor
                    )
                }
            }

            Column(
                modifier = Modifier
                    .background(if (chatMessage.isUser) userBubbleColor.value else Color.Transparent)
                    .wrapContentWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Box(
                    modifier = Modifier
                        .clip(chatShape)
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = {}
                        )
                        .scaledSymmetricPadding(horizontal = 2f),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        // When the message has any files, only the files are drawn and the body
                        // text is not shown.
                        val files = chatMessage.files
                        if (files != null && !files.isEmpty()) {
                            chatMessage.files?.forEach { file ->
                                val thumbnailUri = file.thumbnailURI
                                // The key is file.id, so each file keeps its own slot. The
                                // thumbnail stays null, and the tile stays empty, until
                                // loadThumbnail returns.
                                val thumbnail = remember(file.id) { mutableStateOf<FileThumbnail?>(null) }
                                // The effect reruns only when the file id changes, not on every
                                // recomposition, so each file's thumbnail is loaded once.
                                LaunchedEffect(file.id) {
                                    thumbnail.value = aiChatEvent.loadThumbnail(thumbnailUri, file)
                                }
                                Box(
                                    modifier = Modifier
                                        .clip(chatShape)
                                        .wrapContentHeight()
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = ripple(bounded = true, color = colors.rippleColor)
                                        ) {
                                            // Opening passes the current files state, the file and
                                            // the context to the files layer.
                                            fileEvent.openFile(uiStateFiles.value, file, context)
                                        }
                                        .scaledPadding(start = 5f),
                                    contentAlignment = Alignment.Center
                                ) {
                                    if (file.fileType.startsWith("image/")) {
                                        // Non-image files, and images whose thumbnail has no
                                        // bitmap, leave an empty clickable tile.
                                        val bitmap = thumbnail.value?.bitmap
                                        if (bitmap != null) {
                                            // Example: an orientation of 6 turns the picture 90
                                            // degrees. Any value other than 6, 3 or 8, or no value
                                            // at all, leaves it upright.
                                            val orientation = file.orientation?.toInt()
                                            // EXIF orientation values mapped to a rotation in degrees
                                            val rotation = when (orientation) {
                                                6 -> 90f
                                                3 -> 180f
                                                8 -> 270f
                                                else -> 0f
                                            }
                                            // The rotation is set in the graphics layer, so the
                                            // 150-unit square slot is laid out unrotated and the
                                            // picture turns inside it. ContentScale.Crop fills
                                            // that square.
                                            Image(
                                                bitmap = bitmap.asImageBitmap(),
                                                contentDescription = file.filesName,
                                                modifier = Modifier
                                                    .graphicsLayer { rotationZ = rotation }
                                                    .fillMaxWidth()
                                                    .scaledSymmetricPadding(horizontal = 5f)
                                                    .clip(chatShape)
                                                    .scaledSize(150f)
                                                    .aspectRatio(1f),
                                                contentScale = ContentScale.Crop
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // User and AI bodies get different padding; the text itself is drawn
                            // the same way for both.
                            val bodyModifier = if (chatMessage.isUser) {
                                Modifier.scaledSymmetricPadding(horizontal = 8f)
                            } else {
                                Modifier.scaledPadding(horizontal = 8f, vertical = 8f, start = 0f, end = 8f)
                            }
                            AppText(
                                modifier = bodyModifier.wrapContentSize(),
                                text = chatMessage.body,
                                fontSize = 17,
                                fontWeight = FontWeight.Normal,
                                color = colors.textColor,
                                lineHeight = 24.sp
                            )
                        }
                    }
                }
            }

            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .background(Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .scaledPadding(start = 5f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Draws the options as 35-unit icon buttons with a 3 dp gap after each one.
                    // For user messages, or when actions are disabled, the list is empty and only
                    // the padded row remains.
                    options.forEach { item ->
                        Icon(
                            painter = painterResource(item.icon),
                            contentDescription = item.label,
                            modifier = Modifier
                                .scaledSize(35f)
                                .clip(RoundedCornerShape(10.dp))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = true, color = colors.rippleColor)
                                ) { item.action() }
                                .scaledSymmetricPadding(horizontal = 5f),
                            tint = colors.textColor
                        )
                        Spacer(Modifier.width(3.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws a text message. An optional model icon sits beside a bubble. The bubble holds up to three
 * file tiles and either the parsed markdown body or, while this message is being edited, an edit
 * field with cancel, save and a model picker. A long press on the bubble opens the action menu. AI
 * replies also show their model name, and the last AI reply can show a retry button. Saving calls
 * onUpdateMessage first and then onResend.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderTextChatItem(
    index: Int,
    chatMessage: Chat,
    uiState: State<AiChatUiData>,
    uiStateFiles: State<Data>,
    showDialog: Boolean,
    aiChatEvent: AiChatEvent,
    fileEvent: Event
) {
    val colors = LocalAppColors.current
    val context: Context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val isDarkTheme = LocalIsDarkTheme.current
    // The scope belongs to this item's composition, and the save button launches its update in it.
    val coroutineScope = rememberCoroutineScope()
    // The icon is chosen once by the key-less remember and afterwards changed only by the model
    // picker. Any name containing "Gemini" is caught by the first Gemini branch. Any name not
    // listed falls back to the OpenAI icon that matches the theme.
    val modelIcon = remember {
        mutableIntStateOf(
            when {
                chatMessage.aiModel == "DALL-E 3" -> AppIcon.DallE.resId
                chatMessage.aiModel == "GPT 4.1 mini" ->
                    (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId
                chatMessage.aiModel == "GPT o4 mini" ->
                    (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId
                chatMessage.aiModel == "GPT 4.1" ->
                    (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId
                chatMessage.aiModel == "Claude Sonnet 4" -> AppIcon.Claude.resId
                chatMessage.aiModel == "DeepSeek R1" || chatMessage.aiModel == "DeepSeek V3" ->
                    AppIcon.DeepSeek.resId
                chatMessage.aiModel == "Gemini 2.5 Flash" || chatMessage.aiModel.contains("Gemini") ->
                    AppIcon.Gemini.resId
                chatMessage.aiModel == "Gemini 2.5 Pro" || chatMessage.aiModel.contains("Gemini") ->
                    AppIcon.Gemini.resId
                else -> (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId
            }
        )
    }
    // Read on every composition. The resend effect and the save button both use the editingChat
    // captured by the composition that created them.
    val editingChat = uiState.value.editingChat
    val focusManager = LocalFocusManager.current
    // Local to this item: whether the long-press action menu is open.
    val showActions = remember { mutableStateOf(false) }
    // The save button sets this flag after the update call, and the effect below watches it to
    // send the resend.
    val resendRequested = remember { mutableStateOf(false) }
    // The segments are parsed on every composition rather than remembered, so they always follow
    // the current body.
    val segments = parseMarkdownSegments(chatMessage.body)
    // The key is aiModel, so a new model name on the message resets the picker label. A choice
    // made in the menu changes only this local copy until the message itself changes.
    val modelName = remember(chatMessage.aiModel) { mutableStateOf(chatMessage.aiModel) }
    var showModels by remember { mutableStateOf(false) }

    // A DALL-E 3 message offers only DALL-E 3 in the picker, and any other message offers the
    // eight text models. Each entry updates the local label and icon first, then reports the
    // choice through onModelSelected.
    val modelOptions: List<ActionItem> = if (chatMessage.aiModel == "DALL-E 3") {
        listOf(
            ActionItem(
                label = "DALL-E 3",
                icon = AppIcon.ImageGeneration.resId,
                action = {
                    modelName.value = "DALL-E 3"
                    modelIcon.intValue = AppIcon.DallE.resId
                    aiChatEvent.onModelSelected("DALL-E 3")
                }
            )
        )
    } else {
        listOf(
            ActionItem(
                label = "GPT 4.1 mini",
                icon = (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId,
                action = {
                    modelName.value = "GPT 4.1 mini"
                    modelIcon.intValue = (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId
                    aiChatEvent.onModelSelected("GPT 4.1 mini")
                }
            ),
            ActionItem(
                label = "GPT o4 mini",
                icon = (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId,
                action = {
                    modelName.value = "GPT o4 mini"
                    modelIcon.intValue = (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId
                    aiChatEvent.onModelSelected("GPT o4 mini")
                }
            ),
            ActionItem(
                label = "GPT 4.1",
                icon = (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId,
                action = {
                    modelName.value = "GPT 4.1"
                    modelIcon.intValue = (if (!isDarkTheme) AppIcon.OpenAiLight else AppIcon.OpenAiDark).resId
                    aiChatEvent.onModelSelected("GPT 4.1")
                }
            ),
            ActionItem(
                label = "Gemini 2.5 Flash",
                icon = AppIcon.Gemini.resId,
                action = {
                    modelName.value = "Gemini 2.5 Flash"
                    modelIcon.intValue = AppIcon.Gemini.resId
                    aiChatEvent.onModelSelected("Gemini 2.5 Flash")
                }
            ),
            ActionItem(
                label = "Gemini 2.5 Pro",
                icon = AppIcon.Gemini.resId,
                action = {
                    modelName.value = "Gemini 2.5 Pro"
                    modelIcon.intValue = AppIcon.Gemini.resId
                    aiChatEvent.onModelSelected("Gemini 2.5 Pro")
                }
            ),
            ActionItem(
                label = "Claude Sonnet 4",
                icon = AppIcon.Claude.resId,
                action = {
                    modelName.value = "Claude Sonnet 4"
                    modelIcon.intValue = AppIcon.Claude.resId
                    aiChatEvent.onModelSelected("Claude Sonnet 4")
                }
            ),
            ActionItem(
                label = "DeepSeek V3",
                icon = AppIcon.DeepSeek.resId,
                action = {
                    modelName.value = "DeepSeek V3"
                    modelIcon.intValue = AppIcon.DeepSeek.resId
                    aiChatEvent.onModelSelected("DeepSeek V3")
                }
            ),
            ActionItem(
                label = "DeepSeek R1",
                icon = AppIcon.DeepSeek.resId,
                action = {
                    modelName.value = "DeepSeek R1"
                    modelIcon.intValue = AppIcon.DeepSeek.resId
                    aiChatEvent.onModelSelected("DeepSeek R1")
                }
            )
        )
    }

    // Copies the raw body, markdown marks included, not the rendered text.
    val copyAction = ActionItem(
        label = stringResource(2131886980),
        icon = AppIcon.Copy.resId,
        action = { clipboardManager.setText(AnnotatedString(chatMessage.body)) }
    )
    val selectTextAction = ActionItem(
        label = stringResource(2131886983),
        icon = AppIcon.SelectText.resId,
        action = { aiChatEvent.onSelectText(chatMessage) }
    )
    // Sends the raw body as plain text through the system chooser. The null title passed to
    // createChooser means no custom heading is set.
    val shareAction = ActionItem(
        label = stringResource(2131886984),
        icon = AppIcon.Share.resId,
        action = {
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, chatMessage.body)
            }
            context.startActivity(Intent.createChooser(sendIntent, null))
        }
    )
    val downloadAction = ActionItem(
        label = stringResource(2131886981),
        icon = AppIcon.Download.resId,
        action = { aiChatEvent.onDownload(chatMessage, context) }
    )
    val exportAction = ActionItem(
        label = stringResource(2131886979),
        icon = AppIcon.Export.resId,
        action = { aiChatEvent.onExport(chatMessage, context) }
    )
    val regenerateAction = ActionItem(
        label = stringResource(2131886982),
        icon = AppIcon.Regenerate.resId,
        action = { aiChatEvent.onRegenerate(chatMessage) }
    )

    // Fires whenever resendRequested changes. The resend is sent only when the flag is true and
    // editingChat is present, and then the flag is cleared so the next save can set it again.
    // Clearing the flag reruns the effect, which does nothing when the flag is false.
    LaunchedEffect(resendRequested.value) {
        if (resendRequested.value && editingChat != null) {
            aiChatEvent.onResend(editingChat)
            resendRequested.value = false
        }
    }

    // Passes the message, the current state and this item's list index to onEditMessage.
    val editAction = ActionItem(
        label = stringResource(2131886982),
        icon = AppIcon.Regenerate.resId,
        action = { aiChatEvent.onEditMessage(chatMessage, uiState.value, index) }
    )

    // Rebuilt on any uiState change. The order is copy and select text, followed by edit for user
    // messages when actions are enabled, or by share for AI messages plus download, export and
    // regenerate when enabled. Example: an AI reply with actions disabled gets three items, namely
    // copy, select text and share.
    val messageActions: List<ActionItem> = remember(uiState.value) {
        val actions = ArrayList<ActionItem>()
        actions.add(copyAction)
        actions.add(selectTextAction)
        if (chatMessage.isUser && uiState.value.actionsEnabled) {
            actions.add(editAction)
        }
        if (!chatMessage.isUser) {
            actions.add(shareAction)
            if (uiState.value.actionsEnabled) {
                actions.add(downloadAction)
                actions.add(exportAction)
                actions.add(regenerateAction)
            }
        }
        actions
    }

    // Same rule as in the DALL-E layout. The key is the project. aiChat's colorRandom is used at
    // 20% alpha, otherwise the accent colour at 10%, and primary at 10% inside a dialog.
    val userBubbleColor = remember(uiState.value.project) {
        var alpha = 0.1f
        val color = if (!showDialog) {
            val colorRandom = uiState.value.aiChat?.colorRandom
            val base = if (colorRandom != null) {
                alpha = 0.2f
                colorRandom.toColor()
            } else {
                colors.accentColor
            }
            base.copy(alpha = alpha)
        } else {
            colors.primaryColor.copy(alpha = 0.1f)
        }
        mutableStateOf(color)
    }

    // Background of the save button. Outside a dialog, the project's colorRandom takes precedence
    // over the primary colour, and without a project the primary colour is used. The key is the
    // project, as for the bubble colour.
    val projectColor = remember(uiState.value.project) {
        val color = if (!showDialog) {
            uiState.value.project?.colorRandom?.toColor() ?: colors.primaryColor
        } else {
            colors.primaryColor
        }
        mutableStateOf(color)
    }

    // One interaction source shared by the bubble and the two edit buttons.
    val interactionSource = remember { MutableInteractionSource() }
    val bubbleAlignment = if (chatMessage.isUser) Alignment.CenterEnd else Alignment.CenterStart
    val chatShape: Shape = if (chatMessage.isUser) RoundedCornerShape(15.dp) else RoundedCornerShape(15.dp)

    // Same back handling as the DALL-E layout, present only while this index is being edited.
    if (uiState.value.isEditing && uiState.value.editingIndex == index) {
        BackHandler {
            focusManager.clearFocus()
            aiChatEvent.onCancelEdit()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .scaledPadding(
                start = if (chatMessage.isUser) 20f else 0f,
                end = if (chatMessage.isUser) 0f else 20f
            )
            .scaledSymmetricPadding(horizontal = 5f),
        contentAlignment = bubbleAlignment
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // As in the DALL-E layout, this condition comes down to no edit being in progress, so
            // the model icon is hidden beside every message while any edit runs.
            val isEditing = uiState.value.isEditing
            if (!isEditing && uiState.value.editingIndex != index ||
                !uiState.value.isEditing && uiState.value.editingIndex == index
            ) {
                // Only AI messages get the icon beside the bubble. Color.Unspecified as tint keeps
                // the icon's own colours.
                if (!chatMessage.isUser) {
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .scaledSymmetricPadding(horizontal = 5f)
                            .scaledPadding(horizontal = 10f),
                        horizontalArrangement = if (chatMessage.isUser) Arrangement.End else Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(modelIcon.intValue),
                            contentDescription = modelName.value,
                            modifier = Modifier.scaledSize(20f),
                            tint = Color.Unspecified
                        )
                        Spacer(Modifier.width(2.dp))
                    }
                }
            }

            Column {
                // A user bubble in a project takes the project-derived colour, a user bubble
                // outside one takes the muted colour at 40% alpha, and an AI reply stays
                // transparent.
                val bubbleBackground = if (uiState.value.project != null && chatMessage.isUser) {
                    userBubbleColor.value
                } else if (chatMessage.isUser) {
                    colors.mutedColor.copy(alpha = 0.4f)
                } else {
                    Color.Transparent
                }
                // onClick is empty. A long press is the only gesture that does anything here: it
                // opens the action menu.
                Box(
                    modifier = Modifier
                        .clip(chatShape)
                        .background(bubbleBackground)
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .combinedClickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onLongClick = { showActions.value = true },
                            onClick = {}
                        )
                        .scaledPadding(horizontal = 2f, vertical = 2f),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Only the medium shape is overridden, with 8 dp corners, for the content
                    // composed inside.
                    MaterialTheme(shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(8.dp))) {
                        AppDropdownMenu(
                            expanded = showActions.value,
                            onDismissRequest = { showActions.value = false },
                            modifier = Modifier.background(colors.menuBackgroundColor)
                        ) {
                            // The menu is marked closed before the action runs, so it is already
                            // dismissed when the action opens another screen or the share chooser.
                            messageActions.forEach { item ->
                                DropdownMenuItem(onClick = {
                                    showActions.value = false
                                    item.action()
                                }) {
                                    Icon(
                                        painter = painterResource(item.icon),
                                        contentDescription = item.label,
                                        modifier = Modifier.scaledSize(20f),
                                        tint = colors.textColor
                                    )
                                    Spacer(Modifier.width(8.dp))
                                    AppText(text = item.label, fontSize = 15, color = colors.textColor)
                                }
                            }
                        }
                    }

                    Column(
                        modifier = Modifier.scaledPadding(vertical = 5f, start = 10f, end = 10f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End
                    ) {
                        val files = chatMessage.files
                        // Files are drawn above the body, unlike the DALL-E layout where they
                        // replace it.
                        if (files != null && !files.isEmpty()) {
                            Box(
                                modifier = Modifier
                                    .scaledPadding(horizontal = 5f)
                                    .scaledHeight(150f)
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The top-end corner is left square, because this
                                // RoundedCornerShape constructor takes topStart, topEnd, bottomEnd
                                // and bottomStart in that order.
                                Row(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(10.dp, 0.dp, 10.dp, 10.dp))
                                        .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // At most three tiles are drawn, and weight(1f) on each one
                                    // splits the row width equally. Example: two files give two
                                    // tiles that each take half the width, less the spacers.
                                    val visibleFiles = chatMessage.files?.take(3) ?: emptyList()
                                    visibleFiles.forEachIndexed { fileIndex, file ->
                                        val thumbnailUri = file.thumbnailURI
                                        val thumbnail = remember(file.id) { mutableStateOf<FileThumbnail?>(null) }
                                        // The thumbnail is loaded once per file id. Until it
                                        // returns, the tile draws nothing, including the overflow
                                        // badge.
                                        LaunchedEffect(file.id) {
                                            thumbnail.value = aiChatEvent.loadThumbnail(thumbnailUri, file)
                                        }
                                        // Tapping any tile opens that file through fileEvent, with
                                        // the current files state.
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .fillMaxHeight()
                                                .clickable(
                                                    interactionSource = remember { MutableInteractionSource() },
                                                    indication = ripple(bounded = true, color = colors.rippleColor)
                                                ) {
                                                    fileEvent.openFile(uiStateFiles.value, file, context)
                                                },
                                            contentAlignment = Alignment.Center
                                        ) {
                                            val loadedThumbnail = thumbnail.value
                                            if (loadedThumbnail != null) {
                                                // Images and videos get their own previews. Any
                                                // other type is shown as a document, with its name
                                                // on a half-transparent black strip.
                                                if (file.fileType.startsWith("image/")) {
                                                    ImageFilePreview(loadedThumbnail, file)
                                                } else if (file.fileType.startsWith("video/")) {
                                                    VideoFilePreview(loadedThumbnail, file)
                                                } else {
                                                    DocumentFilePreview(file, loadedThumbnail, userBubbleColor.value)
                                                    Box(
                                                        modifier = Modifier
                                                            .clip(RoundedCornerShape(10.dp))
                                                            .background(Color.Black.copy(alpha = 0.5f)),
                                                        contentAlignment = Alignment.BottomCenter
                                                    ) {
                                                        AppText(
                                                            modifier = Modifier.scaledSymmetricPadding(horizontal = 8f),
                                                            text = file.filesName,
                                                            fontSize = 14,
                                                            color = colors.lightTextColor,
                                                            maxLines = 3
                                                        )
                                                    }
                                                }
                                                // Only the third tile gets the overflow badge, which
                                                // counts the files that are not shown. Example: five
                                                // files show three tiles and "+2" on the third.
                                                if (fileIndex == 2 && chatMessage.files!!.size > 3) {
                                                    Box(
                                                        modifier = Modifier.background(Color.Black.copy(alpha = 0.5f)),
                                                        contentAlignment = Alignment.Center
                                                    ) {
                                                        AppText(
                                                            text = "+" + (chatMessage.files!!.size - 3),
                                                            fontSize = 24,
                                                            color = Color.White,
                                                            maxLines = 3
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        Spacer(Modifier.size(8.dp))
                                    }
                                }
                            }
                        }

                        // Edit mode replaces the rendered body for this message only. The field
                        // state is remembered inside this branch, so leaving and re-entering edit
                        // mode starts again from the current body.
                        if (uiState.value.isEditing && uiState.value.editingIndex == index) {
                            // The field starts from the body as it was when edit mode opened.
                            // Later changes to the body do not reset it while editing continues.
                            val editText = remember { mutableStateOf(TextFieldValue(chatMessage.body)) }
                            val isFocused = remember { mutableStateOf(false) }
                            val focusRequester = remember { FocusRequester() }
                            // Runs once when the edit field first appears. It requests focus, then
                            // places the cursor after the last character so typing continues the
                            // text.
                            LaunchedEffect(Unit) {
                                focusRequester.requestFocus()
                                editText.value = editText.value.copy(
                                    selection = TextRange(editText.value.text.length)
                                )
                            }
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Spacer(Modifier.size(10.dp))
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentWidth()
                                        .scaledBorder(
                                            width = 1f,
                                            color = if (isFocused.value) userBubbleColor.value else colors.mutedColor,
                                            shape = RoundedCornerShape(5.dp)
                                        ),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // onFocusChanged drives the border colour above: the bubble
                                    // colour while focused and the muted colour otherwise.
                                    AppTextField(
                                        value = editText.value,
                                        onValueChange = { editText.value = it },
                                        modifier = Modifier
                                            .scaledSymmetricPadding(horizontal = 10f)
                                            .focusRequester(focusRequester)
                                            .onFocusChanged { isFocused.value = it.isFocused },
                                        textColor = colors.textColor,
                                        fontSize = 17,
                                        contentAlignment = Alignment.TopStart,
                                        placeholder = "",
                                        placeholderColor = colors.mutedColor,
                                        placeholderFontSize = 17
                                    )
                                }
                                Row(
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .height(IntrinsicSize.Max),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Cancel and save each take half of the row through
                                    // weight(1f).
                                    AppText(
                                        modifier = Modifier
                                            .weight(1f)
                                            .scaledSymmetricPadding(horizontal = 5f)
                                            .clip(RoundedCornerShape(5.dp))
                                            .background(colors.surfaceColor, RoundedCornerShape(5.dp))
                                            .clickable(
                                                interactionSource = interactionSource,
                                                indication = ripple(bounded = true, color = colors.rippleColor)
                                            ) { aiChatEvent.onCancelEdit() }
                                            .scaledSymmetricPadding(horizontal = 5f),
                                        text = stringResource(2131886242),
                                        fontSize = 15,
                                        fontWeight = FontWeight.Medium,
                                        color = colors.lightTextColor,
                                        maxLines = 3
                                    )
                                    AppText(
                                        modifier = Modifier
                                            .weight(1f)
                                            .scaledSymmetricPadding(horizontal = 5f)
                                            .clip(RoundedCornerShape(5.dp))
                                            .background(
                                                if (uiState.value.project != null) projectColor.value else colors.accentColor,
                                                RoundedCornerShape(5.dp)
                                            )
                                            .clickable(
                                                interactionSource = interactionSource,
                                                indication = ripple(bounded = true, color = colors.rippleColor)
                                            ) {
                                                // The update call and the flag are set in order
                                                // inside one coroutine, so the effect above sends
                                                // the resend only after onUpdateMessage has
                                                // returned. With no editingChat the update is
                                                // skipped; the flag is still set, but the effect
                                                // then sends nothing.
                                                coroutineScope.launch {
                                                    if (editingChat != null) {
                                                        aiChatEvent.onUpdateMessage(
                                                            editingChat,
                                                            editText.value.text,
                                                            uiState.value
                                                        )
                                                    }
                                                    resendRequested.value = true
                                                }
                                            }
                                            .scaledSymmetricPadding(horizontal = 5f),
                                        text = stringResource(2131886119),
                                        fontSize = 15,
                                        fontWeight = FontWeight.Medium,
                                        color = if (showDialog) colors.accentTextColor else colors.lightTextColor,
                                        maxLines = 3
                                    )
                                }
                                // Tapping the model label opens the picker below. The icon and
                                // name shown come from the local modelIcon and modelName states.
                                Row(
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .scaledPadding(horizontal = 5f)
                                        .clip(RoundedCornerShape(5.dp))
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = ripple(bounded = true, color = colors.rippleColor)
                                        ) { showModels = true }
                                        .scaledSymmetricPadding(horizontal = 2f),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        painter = painterResource(modelIcon.intValue),
                                        contentDescription = stringResource(2131886356),
                                        modifier = Modifier
                                            .scaledSize(18f)
                                            .scaledPadding(end = 5f),
                                        tint = Color.Unspecified
                                    )
                                    AppText(text = modelName.value, fontSize = 16, color = colors.textColor)
                                    Icon(
                                        painter = painterResource(AppIcon.ArrowDown.resId),
                                        contentDescription = stringResource(2131886335),
                                        modifier = Modifier
                                            .scaledSize(15f)
                                            .scaledPadding(start = 2f),
                                        tint = colors.textColor
                                    )
                                    // focusable = false keeps the popup from taking focus, so the
                                    // edit field can stay focused while the picker is open.
                                    AppDropdownMenu(
                                        expanded = showModels,
                                        onDismissRequest = { showModels = false },
                                        modifier = Modifier
                                            .background(colors.menuBackgroundColor)
                                            .wrapContentWidth(),
                                        properties = PopupProperties(focusable = false)
                                    ) {
                                        // Here the action runs before the menu closes, the reverse
                                        // of the long-press menu. Picking an entry updates the
                                        // label, the icon and the selected model.
                                        modelOptions.forEach { item ->
                                            DropdownMenuItem(onClick = {
                                                item.action()
                                                showModels = false
                                            }) {
                                                Icon(
                                                    painter = painterResource(item.icon),
                                                    contentDescription = item.label,
                                                    modifier = Modifier.scaledSize(20f),
                                                    tint = Color.Unspecified
                                                )
                                                Spacer(Modifier.width(8.dp))
                                                AppText(text = item.label, fontSize = 15, color = colors.textColor)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Draws the parsed segments in order, one composable each, stacked in
                            // a column.
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                for ((segmentText, segmentType) in segments) {
                                    // Code blocks go to CodeBlock at their intrinsic maximum
                                    // height. Every other type becomes a text, link or math view.
                                    if (segmentType == SegmentType.CODE_BLOCK) {
                                        CodeBlock(
                                            code = segmentText,
                                            modifier = Modifier.height(IntrinsicSize.Max),
                                            showDialog = showDialog
                                        )
                                    } else {
                                        // Shared padding for header and plain-text segments; link
                                        // segments build their own modifier.
                                        val segmentModifier = Modifier
                                            .wrapContentSize()
                                            .scaledPadding(horizontal = 10f, vertical = 5f)
                                        // Font sizes step down from TITLE at 20 ExtraBold, through
                                        // BIG_HEADER at 19 Bold and HEADER at 18, to SMALL_HEADER
                                        // at 17 SemiBold, all on 22 sp lines. Plain text uses 17
                                        // on 24 sp lines.
                                        when (segmentType) {
                                            SegmentType.TITLE -> {
                                                AppText(
                                                    modifier = segmentModifier,
                                                    text = segmentText,
                                                    fontSize = 20,
                                                    fontWeight = FontWeight.ExtraBold,
                                                    color = colors.textColor,
                                                    lineHeight = 22.sp
                                                )
                                            }

                                            SegmentType.HEADER -> {
                                                AppText(
                                                    modifier = segmentModifier,
                                                    text = segmentText,
                                                    fontSize = 18,
                                                    fontWeight = FontWeight.SemiBold,
                                                    color = colors.textColor,
                                                    lineHeight = 22.sp
                                                )
                                            }

                                            SegmentType.SMALL_HEADER -> {
                                                AppText(
                                                    modifier = segmentModifier,
                                                    text = segmentText,
                                                    fontSize = 17,
                                                    fontWeight = FontWeight.SemiBold,
                                                    color = colors.textColor,
                                                    lineHeight = 22.sp
                                                )
                                            }

                                            SegmentType.BIG_HEADER -> {
                                                AppText(
                                                    modifier = segmentModifier,
                                                    text = segmentText,
                                                    fontSize = 19,
                                                    fontWeight = FontWeight.Bold,
                                                    color = colors.textColor,
                                                    lineHeight = 22.sp
                                                )
                                            }

                                            SegmentType.URL -> {
                                                LinkText(
                                                    modifier = Modifier
                                                        .background(Color.Transparent)
                                                        .wrapContentSize()
                                                        .scaledPadding(horizontal = 10f, vertical = 5f),
                                                    text = segmentText,
                                                    fontSize = 17,
                                                    fontWeight = FontWeight.Normal,
                                                    color = colors.textColor,
                                                    linkColor = colors.accentColor,
                                                    maxLines = 5,
                                                    lineHeight = 22.sp,
                                                    onClick = { url ->
                                                        val target = if (Uri.parse(url).scheme == null) "http://$url" else url
                                                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
                                                    }
                                                )
                                            }

                                            SegmentType.MARKDOWN_LINK -> {
                                                val linkUrl = segmentText.substringAfter("](").substringBefore(")")
                                                val linkLabel = segmentText.substringAfter("[").substringBefore("](")
                                                LinkText(
                                                    modifier = Modifier
                                                        .background(Color.Transparent)
                                                        .wrapContentSize()
                                                        .scaledPadding(horizontal = 10f, vertical = 5f),
                                                    text = linkLabel,
                                                    fontSize = 17,
                                                    fontWeight = FontWeight.Normal,
                                                    color = colors.textColor,
                                                    linkColor = colors.accentColor,
                                                    maxLines = 5,
                                                    lineHeight = 22.sp,
                                                    url = linkUrl,
                                                    onClick = {
                                                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(if (Uri.parse(linkUrl).scheme == null) "http://$linkUrl" else linkUrl)))
                                                    }
                                                )
                                            }

                                            SegmentType.MATH_FORMULA -> {
                                                // The formula text still carries its \[ and \]
                                                // delimiters and is passed as is.
                                                MathFormulaText(segmentText, null)
                                            }

                                            SegmentType.INLINE_MATH -> {
                                                MathInlineText(segmentText, null)
                                            }

                                            else -> {
                                                // The parsers trim plain segments, which leaves some
                                                // of them empty, for example the gap between two
                                                // adjacent headers. Empty pieces are skipped here,
                                                // so no blank padded line is drawn.
                                                if (segmentText.length > 0) {
                                                    AppText(
                                                        modifier = segmentModifier,
                                                        annotatedText = parseInlineMarkdown(segmentText),
                                                        fontSize = 17,
                                                        fontWeight = FontWeight.Normal,
                                                        color = colors.textColor,
                                                        lineHeight = 24.sp
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // AI replies show the model name under the bubble, in the muted colour.
                if (!chatMessage.isUser) {
                    AppText(
                        modifier = Modifier.scaledPadding(horizontal = 5f, vertical = 5f, start = 10f, end = 10f),
                        text = chatMessage.aiModel,
                        fontSize = 14,
                        fontWeight = FontWeight.SemiBold,
                        color = colors.mutedColor
                    )
                }

                // Shown only for an AI reply that is the last message in the list, and only while
                // canRetry is set. Tapping it regenerates this message.
                if (uiState.value.canRetry && !chatMessage.isUser && index == uiState.value.messages.size - 1) {
                    Box(
                        modifier = Modifier
                            .wrapContentHeight()
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.Transparent)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = true, color = colors.rippleColor)
                            ) { aiChatEvent.onRegenerate(chatMessage) }
                            .scaledSymmetricPadding(horizontal = 5f),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(AppIcon.Regenerate.resId),
                            contentDescription = stringResource(2131886982),
                            modifier = Modifier.scaledSize(24f),
                            tint = colors.textColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one fenced code segment as code-coloured text on a box filled with the theme's text
 * colour. The first line of the segment becomes the label at the bottom end. The rest is the
 * selectable, horizontally scrollable code. The copy button at the top end copies the whole
 * segment, label line included.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CodeBlock(code: String, modifier: Modifier, showDialog: Boolean) {
    val colors = LocalAppColors.current
    val context: Context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val focusManager = LocalFocusManager.current
    val lines = code.lineSequence()
    // The first line of a fenced block carries the language name
    val language = lines.firstOrNull() ?: ""
    // Example: for the segment "kt\nx=1\n" the label is "kt" and the body is "x=1" followed by an
    // empty line. A block written on one line, such as ```abc```, gives the label "abc" and an
    // empty body.
    val codeBody = lines.drop(1).joinToString("\n")

    Box(
        modifier = modifier
            .scaledSymmetricPadding(horizontal = 5f)
            .clip(RoundedCornerShape(10.dp))
            .background(colors.textColor, RectangleShape)
            .scaledHeightIn(min = 80f),
        contentAlignment = Alignment.Center
    ) {
        SelectionContainer {
            // The tap detector clears focus from whatever field holds it when the code is tapped.
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .scaledPadding(horizontal = 10f, vertical = 30f)
                    .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
                text = codeBody,
                fontSize = 14,
                color = colors.accentTextColor
            )
        }
        // The copy button and the language label are drawn over the same box, at its top-end and
        // bottom-end corners.
        Icon(
            painter = painterResource(AppIcon.Copy.resId),
            contentDescription = stringResource(2131886332),
            modifier = Modifier
                .scaledSymmetricPadding(horizontal = 5f)
                .clip(RoundedCornerShape(10.dp))
                .scaledSize(35f)
                .align(Alignment.TopEnd)
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = colors.rippleColor),
                    onClick = { clipboardManager.setText(AnnotatedString(code)) }
                )
                .scaledSymmetricPadding(horizontal = 5f),
            tint = colors.accentTextColor
        )
        AppText(
            modifier = Modifier
                .scaledSymmetricPadding(horizontal = 5f)
                .align(Alignment.BottomEnd)
                .scaledSymmetricPadding(horizontal = 5f),
            text = language,
            fontSize = 12,
            fontWeight = FontWeight.SemiBold,
            color = colors.accentTextColor
        )
    }
}

/**
 * Splits a message into fenced code blocks and the text between them, keeping their order.
 * position is an index into the whole text that marks how far it has been consumed. Lines are used
 * only to spot fences, and all slicing is done on text using indexOf from position. A code segment
 * runs from just after the opening ``` to the closing ```, so it keeps the language word and the
 * newline before the close. Other text goes to parseTextSegments.
 */
fun parseMarkdownSegments(text: String): ArrayList<Pair<String, SegmentType>> {
    val segments = ArrayList<Pair<String, SegmentType>>()
    var codeStart = -1
    var inCodeBlock = false
    var position = 0
    // Example: for "Hi\n```kt\nx=1\n```\nBye" the first line parses "Hi\n" (0 to 3). The opening
    // fence sets codeStart to 6. The closing fence adds "kt\nx=1\n" (6 to 13) as code and moves
    // position to 16. The last line then parses "\nBye".
    for (line in text.lineSequence()) {
        // A fence is any line whose trimmed text starts with ```, so indented fences count too.
        if (line.trim().startsWith("```")) {
            if (!inCodeBlock) {
                // The first ``` at or after position is taken as this line's fence. Text before
                // it, from the last consumed point, is parsed first.
                val fenceIndex = text.indexOf("```", position)
                val afterFence = fenceIndex + 3
                if (position < fenceIndex) {
                    segments.addAll(parseTextSegments(text.substring(position, fenceIndex)))
                }
                position = afterFence
                inCodeBlock = true
                // codeStart points just past the backticks, at the start of the language word if
                // there is one.
                codeStart = position
                continue
            }
            // On a closing fence, the code runs from codeStart to the next ``` found from
            // position, and position then moves past those three backticks.
            segments.add(text.substring(codeStart, text.indexOf("```", position)) to SegmentType.CODE_BLOCK)
            position = text.indexOf("```", position) + 3
            inCodeBlock = false
            continue
        }
        // Outside code, the first line that gets here parses everything from position up to the
        // next ``` (or the end) in one go. Later lines of the same run find position already at
        // that end and add nothing.
        if (!inCodeBlock) {
            val fenceIndex = text.indexOf("```", position)
            val nextFence = if (fenceIndex >= 0) fenceIndex else null
            // This equals the next fence index, or the text length when there is no further fence.
            val end = listOf(nextFence ?: text.length).minOrNull() ?: text.length
            if (position < end) {
                segments.addAll(parseTextSegments(text.substring(position, end)))
                position = end
            }
        }
    }
    // An unclosed fence turns everything from codeStart to the end into one code segment, and no
    // trailing text is parsed.
    if (inCodeBlock) {
        segments.add(text.substring(codeStart) to SegmentType.CODE_BLOCK)
        return segments
    }
    // Catches text left after a closing fence on the last line, for example " tail" in a final
    // line "``` tail".
    if (position < text.length) {
        segments.addAll(parseTextSegments(text.substring(position)))
    }
    return segments
}

/**
 * Types a piece of text in three passes, each starting where the last one stopped. First come
 * headers over the whole text, then markdown links after the last header, then \[...\] formulas
 * after the last link. Skipped text between matches becomes trimmed NORMAL_TEXT, so a link or
 * formula placed before a later header or link stays inside plain text. Example: "## A\nsee
 * [x](y)" gives BIG_HEADER "A", NORMAL_TEXT "see" and MARKDOWN_LINK "[x](y)".
 */
fun parseStructuredText(text: String): ArrayList<Pair<String, SegmentType>> {
    val segments = ArrayList<Pair<String, SegmentType>>()
    // Only a # at the start of a line begins a match, which runs to the end of that line, since .
    // stops at a newline. Example: "a # b" stays NORMAL_TEXT.
    val headerRegex = Regex("(?m)^(?:####\\s*.*|###\\s*.*|##\\s*.*|#\\s*.*)")
    val linkRegex = Regex("\\[([^\\]]+)]\\(([^\\)]+)\\)")
    val mathRegex = Regex("\\\\\\[.*?\\\\\\]")
    var position = 0
    for (match in headerRegex.findAll(text)) {
        val start = match.range.first
        val end = match.range.last
        if (position < start) {
            segments.add(text.substring(position, start).trim() to SegmentType.NORMAL_TEXT)
        }
        // range.last is inclusive, so position moves one past the match.
        position = end + 1
        val header = text.substring(start, position)
        val content: String
        val type: SegmentType
        // The longest prefix is tested first, so "####" is not read as a shorter header. Four
        // marks give SMALL_HEADER, three give HEADER, two give BIG_HEADER and one gives TITLE.
        if (header.startsWith("####")) {
            content = header.drop(4).trim()
            type = SegmentType.SMALL_HEADER
        } else if (header.startsWith("###")) {
            content = header.drop(3).trim()
            type = SegmentType.HEADER
        } else if (header.startsWith("##")) {
            content = header.drop(2).trim()
            type = SegmentType.BIG_HEADER
        } else {
            if (!header.startsWith("#")) {
                continue
            }
            content = header.drop(1).trim()
            type = SegmentType.TITLE
        }
        segments.add(content to type)
    }

    // Matches are found in the remaining text, so their offsets are shifted by where it starts
    val linkOffset = position
    for (match in linkRegex.findAll(text.substring(position))) {
        // Example: with position 4 and a match at index 5 of the remaining text, the link starts
        // at 9 in the full text.
        val start = match.range.first + linkOffset
        val end = match.range.last + linkOffset
        if (position < start) {
            segments.add(text.substring(position, start).trim() to SegmentType.NORMAL_TEXT)
        }
        position = end + 1
        val matchedText = text.substring(start, position)
        // The link is rebuilt from its label and target groups, in the [label](url) form that the
        // renderer splits again.
        segments.add("[" + match.groupValues[1] + "](" + match.groupValues[2] + ")" to SegmentType.MARKDOWN_LINK)
    }

    val mathOffset = position
    // Formulas are matched non-greedily, so "\[a\] x \[b\]" gives two formulas. The dot does not
    // cross a newline, so a formula spread over several lines is not matched.
    for (match in mathRegex.findAll(text.substring(position))) {
        val start = match.range.first + mathOffset
        val end = match.range.last + mathOffset
        if (position < start) {
            segments.add(text.substring(position, start).trim() to SegmentType.NORMAL_TEXT)
        }
        position = end + 1
        // The formula keeps its \[ and \] delimiters and is not trimmed.
        segments.add(text.substring(start, position) to SegmentType.MATH_FORMULA)
    }

    // Whatever follows the last match of the final pass is plain text.
    if (position < text.length) {
        segments.add(text.substring(position).trim() to SegmentType.NORMAL_TEXT)
    }
    return segments
}

/**
 * Splits non-code text into typed segments. When Patterns.WEB_URL finds any URL containing a dot
 * outside a markdown link,
 * each URL becomes a URL segment and the text around it goes to parseStructuredText. Otherwise one
 * combined pattern picks out headers, links and formulas. Plain pieces are trimmed and may be
 * empty.
 */
fun parseTextSegments(text: String): ArrayList<Pair<String, SegmentType>> {
    val segments = ArrayList<Pair<String, SegmentType>>()
    // One alternation, tried left to right at each position. It covers header lines (at line start
    // only, through (?m)), http or https URLs, www URLs, markdown links whose target is a URL or
    // any dotted token, and \[...\] formulas.
    val pattern = Regex("(?m)^####\\s*.*|^###\\s*.*|^##\\s*.*|^#\\s*.*|https?://[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)|\\bwww\\.[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)|\\[([^\\]]+)]\\((https?://[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)|www\\.[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)|[^\\)\\s]+\\.[^\\)\\s]+)\\)|\\\\\\[.*?\\\\\\]")
    val urls = ArrayList<Triple<String, Int, Int>>()
    // Ranges of [label](target) links, used below to ignore URLs found inside them.
    val linkRanges = Regex("\\[([^\\]]+)]\\(([^\\)]+)\\)").findAll(text).map { it.range }.toList()
    // Patterns.WEB_URL is the platform's URL matcher. All its matches are collected, in order,
    // before any segment is built.
    val matcher = Patterns.WEB_URL.matcher(text)
    var position = 0
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        val url = text.substring(start, end)
        // Matches without a dot, or inside a markdown link, are dropped and stay part of the
        // surrounding text.
        if (url.contains(".") && linkRanges.none { start in it }) {
            urls.add(Triple(url, start, end))
        }
    }

    // With no usable URL, every match of the combined pattern becomes a typed segment, and the
    // gaps between matches become trimmed NORMAL_TEXT.
    if (urls.isEmpty()) {
        for (match in pattern.findAll(text)) {
            val start = match.range.first
            val end = match.range.last
            if (position < start) {
                segments.add(text.substring(position, start).trim() to SegmentType.NORMAL_TEXT)
            }
            // range.last is inclusive, so position moves one past the match.
            position = end + 1
            val part = text.substring(start, position)
            val content: String
            val type: SegmentType
            if (part.startsWith("####")) {
                content = part.drop(4).trim()
                type = SegmentType.SMALL_HEADER
            } else if (part.startsWith("###")) {
                content = part.drop(3).trim()
                type = SegmentType.HEADER
            } else if (part.startsWith("##")) {
                content = part.drop(2).trim()
                type = SegmentType.BIG_HEADER
            } else if (part.startsWith("#")) {
                content = part.drop(1).trim()
                type = SegmentType.TITLE
            } else if (part.startsWith("[") && part.contains("](")) {
                val labelStart = part.indexOf("[") + 1
                val labelEnd = part.indexOf("]")
                val urlStart = part.indexOf("(") + 1
                val urlEnd = part.indexOf(")")
                if (labelStart < labelEnd && urlStart < urlEnd) {
                    val label = part.substring(labelStart, labelEnd)
                    val link = part.substring(urlStart, urlEnd)
                    content = StringBuilder("[").append(label).append("](").append(link).append(")").toString()
                    type = SegmentType.MARKDOWN_LINK
                } else {
                    content = part.trim()
                    type = SegmentType.NORMAL_TEXT
                }
            } else {
                // A formula is added untrimmed and skips the shared add below. Anything else that
                // reaches this branch, such as a bare URL matched by the combined pattern, is kept
                // as trimmed NORMAL_TEXT.
                if (part.startsWith("\\[") && part.endsWith("\\]")) {
                    segments.add(part to SegmentType.MATH_FORMULA)
                    continue
                }
                content = part.trim()
                type = SegmentType.NORMAL_TEXT
            }
            segments.add(content to type)
        }
    } else {
        for ((url, start, end) in urls) {
            if (position < start) {
                segments.addAll(parseStructuredText(text.substring(position, start)))
            }
            segments.add(url to SegmentType.URL)
            position = end
        }
    }

    // The tail after the last match or URL is typed again by parseStructuredText on the URL path.
    // On the pattern path it is kept as one trimmed NORMAL_TEXT piece.
    if (position < text.length) {
        val rest = text.substring(position)
        if (!urls.isEmpty()) {
            segments.addAll(parseStructuredText(rest))
            return segments
        }
        segments.add(rest.trim() to SegmentType.NORMAL_TEXT)
    }
    return segments
}
