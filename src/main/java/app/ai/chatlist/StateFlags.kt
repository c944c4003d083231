package app.ai.chatlist

import androidx.compose.runtime.State

/** The value of a state that holds a flag; reading it subscribes the caller to its changes. */
fun isStateTrue(state: State<Any?>): Boolean = state.value as Boolean
