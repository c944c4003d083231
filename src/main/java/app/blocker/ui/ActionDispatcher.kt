/*
 * Runs one of eleven unrelated UI callbacks from a single no-argument function object. The
 * constructor's case index picks the branch, and the two captured values are cast to whatever that
 * branch needs. The branches scroll a pager, set a project time limit, open accessibility
 * settings, pop a dialog entry, start an animation coroutine, share a chat file, regenerate a
 * chat, handle a dropdown click, close socket resources, clear a to-do draft, or replace a plan
 * step. Nothing is kept between calls, and each invocation reads only the three constructor
 * values.
 */
package app.blocker.ui

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import block.project.BlockProjectEvent
import block.project.BlockProjectViewModel
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import app.state3.DropdownMenuModel
import aichat.bars.FocusRequestEffect
import java.io.Closeable
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.internal.closeQuietly
import okhttp3.internal.ws.RealWebSocket
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction

/**
 * Whoever builds the object must pair caseIndex with the right captured values. A mismatched pair
 * fails only when invoke runs, with a ClassCastException. Any index outside 0 to 9, including a
 * negative one, falls through to the plan branch.
 */
class ActionDispatcher(val caseIndex: Int, val firstCaptured: Any?, val secondCaptured: Any?) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val it = secondCaptured as PagerState

                val coroutineScope = firstCaptured as CoroutineScope
                // Scrolling suspends, so it runs in a launched coroutine; invoke returns before
                // the pager reaches page 1, which is the second page.
                coroutineScope.launch {
                    it.scrollToPage(1)
                }
            }
            1 -> {
                val projectViewModel = firstCaptured as BlockProjectViewModel
                val it = secondCaptured as FloatState
                // toInt truncates toward zero, so a slider value of 29.9 becomes a limit of 29 and
                // 0.6 becomes 0.
                projectViewModel.handleEvent(BlockProjectEvent.ChangeTimeLimit(it.floatValue.toInt()))
            }
            2 -> {
                val showPermissionDialog = secondCaptured as MutableState<Boolean>

                val context = firstCaptured as Context
                val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not
                    // an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
                // The dialog is hidden as soon as the settings screen is requested, whether or not
                // the user then grants the permission there.
                showPermissionDialog.value = false
            }
            3 -> {
                val backStackEntry = secondCaptured as NavBackStackEntry

                val dialogNavigator = firstCaptured as DialogNavigator
                // Passing false pops the entry without saving its state.
                dialogNavigator.popBackStack(backStackEntry, false)
            }
            4 -> {
                val progress = secondCaptured as Animatable<Float, AnimationVector1D>

                val scope = firstCaptured as CoroutineScope
                // The effect runs in its own child coroutine of scope, so it starts after invoke
                // returns and is cancelled together with that scope.
                scope.launch {
                    FocusRequestEffect(progress)
                }
            }
            5 -> {
                val state = firstCaptured as State<*>
                val context = secondCaptured as Activity

                try {
                    // With no selected file the branch does nothing. Any exception on the way, for
                    // example FileProvider rejecting a path outside its configured roots, is
                    // caught below and only printed.
                    val file = (state.value as AIChatState).selectedFile
                    if (file != null) {
                        val fileToShare = File(file.filesURI, file.filesName)
                        // The authority is the package name plus ".customprovider"; getUriForFile
                        // throws unless a provider with exactly that authority is declared for the
                        // app.
                        val contentUri = FileProvider.getUriForFile(context, context.packageName + ".customprovider", fileToShare)
                        // The file name and type are carried as query parameters on the content
                        // URI, in addition to the MIME type set on the intent.
                        val finalContentUri = contentUri.buildUpon()
                            .appendQueryParameter("filename", file.filesName)
                            .appendQueryParameter("filetype", file.fileType)
                            .build()
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            action = Intent.ACTION_SEND
                            type = file.fileType
                            putExtra(Intent.EXTRA_STREAM, finalContentUri)
                            // Without this read grant the receiving app could not open the content
                            // URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        // Determine the correct Intent to show based on the Android version
                        val chooserIntent: Intent

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Resolved share targets whose package equals the compared name are
                            // passed as EXTRA_EXCLUDE_COMPONENTS, which the chooser honours from
                            // API 24 on; every other target stays listed.
                            val excludedComponents = context.packageManager.queryIntentActivities(shareIntent, 0)
                                .filter { it.activityInfo.packageName == "org.example.app" }
                                .map { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }
                                .toTypedArray()

                            chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.share_options)).apply {
                                putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludedComponents)
                            }
                            context.startActivity(chooserIntent)
                        } else {
                            // For older versions, use PackageManager to find apps compatible with the ACTION_SEND intent
                            val resolvedActivities = context.packageManager.queryIntentActivities(shareIntent, 0)

                            // Filter out this app from the list
                            val filteredIntents = resolvedActivities
                                .filter { it.activityInfo.packageName != "org.example.app" }
                                .mapNotNull { resolveInfo ->
                                    // Create a new Intent for each valid app
                                    Intent(shareIntent).apply { setPackage(resolveInfo.activityInfo.packageName) }
                                }

                            // Example: if three targets resolve and one is in the excluded
                            // package, two intents remain. The first becomes the chooser's target
                            // and the second becomes an initial intent. If none remain, no chooser
                            // is started.
                            if (filteredIntents.isNotEmpty()) {
                                // Create a chooser with the first intent and add the others as initial intents
                                chooserIntent = Intent.createChooser(filteredIntents.first(), context.getString(R.string.share_options))
                                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, filteredIntents.drop(1).toTypedArray())
                                context.startActivity(chooserIntent)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures are only written to the log; the user sees no message.
                    e.printStackTrace()
                }
            }
            6 -> {
                val message = secondCaptured as Chat

                val viewModel = firstCaptured as AIChatsViewModel
                viewModel.onEvent(AiChatIntent.RegenerateAICreateChat(message))
            }
            7 -> {
                val expanded = secondCaptured as MutableState<Boolean>

                val option = firstCaptured as DropdownMenuModel
                // A null onClick is skipped, but the menu still collapses.
                option.onClick?.invoke()
                expanded.value = false
            }
            8 -> {
                // Both refs are read at invoke time, so they close whatever objects were stored in
                // them last. The first must hold a Closeable, while the streams ref may hold null
                // and is then skipped.
                val closeableRef = firstCaptured as Ref.ObjectRef<*>
                val streamsRef = secondCaptured as Ref.ObjectRef<*>

                (closeableRef.element as Closeable).closeQuietly()
                (streamsRef.element as RealWebSocket.Streams?)?.closeQuietly()
            }
            9 -> {
                val showDialog = secondCaptured as MutableState<Boolean>

                val todoViewModel = firstCaptured as TodoListViewModel
                // The view model's text is reset to empty first; the dialog flag is cleared
                // afterwards.
                todoViewModel.onAction(TodoViewAction.UpdateText(""))
                showDialog.value = false
            }
            else -> {
                val stepbigplan = secondCaptured as StepBigPlan

                val plansViewModel = firstCaptured as PlansViewModel
                // Two intents are sent in this order: the step replacement, then the update
                // signal.
                plansViewModel.onIntent(PlanIntent.ReplaceStepBigPlan(true, stepbigplan))
                plansViewModel.onIntent(PlanIntent.UpdateSignal(true))
            }
        }
    }
}
