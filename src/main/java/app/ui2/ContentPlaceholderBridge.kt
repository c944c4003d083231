@file:JvmName("ContentPlaceholderBridge")

package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.billing.FCoinMarketViewModel

/** The "limited" dialog of ContentPlaceholderKt, for Kotlin callers. */
@Composable
fun ContentPlaceholder(viewModel: FCoinMarketViewModel) = ContentPlaceholderKt.ContentPlaceholder(viewModel, currentComposer, 0)
