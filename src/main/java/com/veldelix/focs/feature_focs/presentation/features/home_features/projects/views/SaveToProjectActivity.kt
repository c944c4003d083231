/*
 * Collects the stream URIs shared into the app by a single or multiple send and shows them in
 * SaveToProjectContent under FocsTheme. On API 33 and above the extras are read through
 * getStreamExtra and getStreamUris; below that, the untyped getParcelableExtra calls are used. Any
 * other action, or a missing extra, gives an empty list, so the content always receives a non-null
 * list.
 */
package com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import app.intents.getStreamExtra
import app.ui.content.ContentListActivity
import app.ui.content.getStreamUris
import app.ui.theme.FocsTheme
import androidx.core.view.WindowCompat

/**
 * @noinspection ParcelClassLoader
 * */
class SaveToProjectActivity : ContentListActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(this.window, false)

        // The trailing elvis covers the pre-33 ACTION_SEND_MULTIPLE branch, where
        // getParcelableArrayListExtra returns null if the extra is absent.
        val streamUris: List<Parcelable> = when {
            Intent.ACTION_SEND == intent.action -> {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        // listOfNotNull turns a single stream into a one-item list and a missing
                        // stream into an empty list.
                        listOfNotNull(
                            getStreamExtra(intent)
                        )
                    }

                    else -> {
                        val streamUri =
                            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)
                        listOfNotNull(streamUri)
                    }
                }

            }

            Intent.ACTION_SEND_MULTIPLE == intent.action -> {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        getStreamUris(intent)
                    }

                    else -> {
                        intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
                    }
                }

            }

            else -> {
                emptyList()
            }
        } ?: emptyList()



        setContent {
            FocsTheme {
                // The activity itself is passed along with the URIs as the second argument.
                SaveToProjectContent(streamUris, this)
            }
        }
    }


}
