package app.insertplan

import androidx.compose.runtime.MutableState
import t0.m

suspend fun closeDialogContinuation(
    isLoading: MutableState<Boolean>,
    isSaving: MutableState<Boolean>,
    stateHolder: m
) {
    // Calls stateHolder.u(false) only while loading or saving.
    if (isLoading.value || isSaving.value) {
        stateHolder.u(false)
    }
}
