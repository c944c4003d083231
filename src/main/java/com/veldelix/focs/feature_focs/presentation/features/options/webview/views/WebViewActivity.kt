package com.veldelix.focs.feature_focs.presentation.features.options.webview.views

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.ui.web.WebViewContent
import webview.WebViewModel

/**
 * Shows the page named by the "url" extra under the "title" extra; WebViewModel reads both from
 * the intent through its SavedStateHandle.
 */
class WebViewActivity : ComponentActivity() {
    private val viewModel: WebViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val state = viewModel.state.value
            Column(Modifier.fillMaxSize()) {
                Text(state.title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
                WebViewContent(state.url, remember { mutableStateOf(true) }, remember { mutableIntStateOf(0) })
            }
        }
    }
}
