/*
 * Shows a confirmation dialog driven by the event system's state: the title and body come from
 * string resources, and a text prefix switches between a processing label and a count of queued
 * events. While an event is processing, the dialog shows a progress bar with current and maximum
 * task counts and cannot be dismissed. The positive button runs MarketEventSender with index 0,
 * and the negative button runs SimpleEventSender with index 0.
 */
@file:JvmName("DeleteDialogKt")

package app.blocker.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.dialog.ProjectDialog
import app.resources.AppUtils
import app.schedule.StoredSettings
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

@Composable
fun showDeleteDialog(
    uiState: State<BlockerState>,
    uiEventSystemState : State<EventSystemState>,
    viewModel : EventSystemViewModel
) {

    val context = LocalContext.current
    // Starts empty, so the first frame shows no prefix until the effect below has run once.
    val postFix = remember { mutableStateOf("") }
    val dialogTitle = AppUtils.getStringResource(R.string.label_s9)
    val dialogContent = AppUtils.getStringResource(R.string.label_s10)
    // True only when exactly one event is queued; the effect below is keyed on it and reruns each
    // time this flips.
    val canDismiss = uiEventSystemState.value.eventList.size == 1
    val message = remember { mutableStateOf("") }
    // This single processing flag drives both showProgressBar and currentCountMaxTarget below.
    val hideNegativeButton = uiEventSystemState.value.eventProcessing
    val maxCount = uiEventSystemState.value.maxTaskSize
    val current = uiEventSystemState.value.currentTaskSize
    LaunchedEffect(canDismiss) {
       if (uiEventSystemState.value.eventList.size == 1
           && uiEventSystemState.value.eventList.isNotEmpty()) {
           val eventList = ArrayList<StoredSettings>()
           uiState.value.blockListLive.forEach {
               // Matches by comparing each entry's sortIndex, as text, with the first queued event
               // id; for example, sortIndex 7 matches the id "7".
               if (it.sortIndex.toString() == uiEventSystemState.value.eventList[0]){
                   eventList.add(it)
               }
           }
           // Stops here when no entry in blockListLive matched the queued id.
           val item = eventList.firstOrNull() ?: return@LaunchedEffect
           // The lambda reads item.title again on each call.
           val appName = { item.title }
           // Names longer than 24 characters are cut to their first 25 characters
           if (appName().length < 25){
               message.value = appName()
           } else {
               message.value = appName().slice(0 .. 24)
           }
       }
    }
    // Keyed on the whole state value, so it reruns whenever a new state object arrives; with three
    // queued events, label_s11 is formatted with 3.
    LaunchedEffect(uiEventSystemState.value) {
        postFix.value = if (uiEventSystemState.value.eventProcessing){
            context.getString(R.string.label_s14)
        }else {
            context.getString(R.string.label_s11, uiEventSystemState.value.eventList.size)
        }
    }
    val contentTextReal = postFix.value
    // Dismissal is allowed only while no event is processing.
    val dismissable = !uiEventSystemState.value.eventProcessing
    val onPositiveButtonEvent = {
        MarketEventSender(
            0, viewModel,
            uiState,
            uiEventSystemState
        ).invoke()
    }
    val onNegativeButtonEvent = { SimpleEventSender(viewModel, 0).invoke() }

    ProjectDialog(
        titleText = dialogTitle,
        text = dialogContent,
        onPositiveButtonEvent = onPositiveButtonEvent,
        onNegativeButtonEvent = onNegativeButtonEvent,
        dismissable = dismissable,
        setTextPrefix = contentTextReal,
        showProgressBar = hideNegativeButton,
        currentCountMax = maxCount,
        currentCount = current,
        currentCountMaxTarget = hideNegativeButton,
    )


}
