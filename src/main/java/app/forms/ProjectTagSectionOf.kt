package app.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** ProjectTagSection over the untyped tag list and selection the options sheet hands on (OptionsVisibilityLambda). */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProjectTagSection(tags: ArrayList<Any?>, selectTag: MutableState<Any?>, isDisabled: Boolean) =
    ProjectTagSection(tags as List<String>, selectTag as MutableState<String>, isDisabled)
