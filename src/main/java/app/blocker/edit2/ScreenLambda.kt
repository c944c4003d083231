/*
 * A single Function2 class whose kind field picks what invoke does, with target holding the object
 * that each branch casts to. Kinds 0 to 3 treat p1 as a Composer and p2 as the changed-flags Int
 * and emit composable content: kind 0 edit-blocker content, kind 1 a coin balance, kind 2 a
 * settings item, kind 3 reminder content. Any other kind treats p1 and p2 as a lifecycle owner and
 * event and passes resume and pause on to a to-do list view model. A kind paired with the wrong
 * target type fails with ClassCastException at the first cast.
 */
package app.blocker.edit2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import app.resources.invokeComposable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.security.crypto.EncryptedSharedPreferences
import app.editplan.ScreenEffectHandler as EffectLambda
import app.blocker.tabs.BlockerContentLambda
import app.calendar.SettingsItem
import app.common.InstallIdHolder
import app.calendar.DismissHost
import app.icons.LocalThemeColors as LocalThemeHolder
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.settings.CoinBalance
import app.todo.reminder.ReminderLambdas
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.ui.util.OnLifecycleEvent
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit.EditAppBlockerActivity
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.reminder.views.TodoReminderDoneActivity

/**
 * 多个界面共用的回调对象，按 kind 选择执行的分支。
 */
public class ScreenLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Unit> {

    // 该构造函数始终使用分支 2，忽略传入的整数
    public constructor(host: DismissHost, ignored: Int) : this(2, host as Any?)

    /**
     * Dispatch happens on every call; the branches keep no state of their own beyond what they
     * store in the composer's slots.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (kind) {
        0 -> {
            // Throws ClassCastException if kind 0 was built with any other target.
            val activity: EditAppBlockerActivity = target as EditAppBlockerActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            // The body runs unless the low two bits of changed equal 2 and the composer allows
            // skipping; in that case skipToGroupEnd keeps the group's stored slots.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // 双重检查加锁，首次使用时初始化加密偏好存储
                if (InstallIdHolder.instance == null) {
                    synchronized(InstallIdHolder.lock) {
                        if (InstallIdHolder.instance == null) {
                            // The store is created at most once per process and kept in the static
                            // holder; later calls and other activities reuse it.
                            val prefs = EncryptedSharedPreferences.create(
                                "FocsAPP",
                                InstallIdHolder.keyAlias,
                                activity,
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                            )
                            InstallIdHolder.instance = InstallIdHolder(prefs)
                        }
                    }
                }
                // Slots are read in a fixed order: first the suggest text state, then the effect.
                // Reordering these reads would hand each one the other's stored value.
                var state2 = composer.rememberedValue()
                if (state2 === Composer.Empty) {
                    // The text starts as the literal word "empty" and keeps whatever the effect
                    // later writes to it.
                    state2 = mutableStateOf("empty")
                    composer.updateRememberedValue(state2)
                }
                val suggest = state2 as MutableState<String>
                // changedInstance compares by identity, so a recreated activity rebuilds the
                // effect instead of keeping a reference to the old instance.
                val activityChanged = composer.changedInstance(activity)
                var effect = composer.rememberedValue()
                // The effect is rebuilt either on first execution or when the activity instance
                // changes; otherwise the stored one is reused.
                if (activityChanged || effect === Composer.Empty) {
                    effect = EffectLambda(1, activity, suggest)
                    composer.updateRememberedValue(effect)
                }
                // Registers the effect as a lifecycle observer, giving it the activity and the
                // shared suggest state.
                invokeComposable(composer) { OnLifecycleEvent(effect as (LifecycleOwner, Lifecycle.Event) -> Unit) }
                val theme = composer.consume(LocalThemeHolder) as ThemeColors
                invokeComposable(composer) {
                // The full-screen surface uses the theme's background and hosts content that
                // shares the same suggest state and activity.
                Surface(
                    Modifier.fillMaxSize(),
                    color = theme.background
                ) { rememberComposableLambda(-1765481445, true, BlockerContentLambda(1, suggest, activity)).invoke(currentComposer, 0) }
                }
                } else {
                composer.skipToGroupEnd()
                }
            
            }
        // Kind 1 shows the coin balance for the target user and follows the same skip rule as kind
        // 0.
        1 -> {
            val user: User = target as User
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                invokeComposable(composer) { CoinBalance(user) }
            } else {
                composer.skipToGroupEnd()
            }
        
            }
        // Unlike the other composable kinds, this branch does not check shouldExecute, so it
        // always emits SettingsItem.
        2 -> {
            // 重组时以更新后的 changed 标志再次调用
            val dismiss: DismissHost = target as DismissHost
            val composer = p1 as Composer
            p2 as Int
            invokeComposable(composer) { SettingsItem(dismiss) }
            }
        3 -> {
            val activity: Context = target as TodoReminderDoneActivity
            val changed = p2 as Int
            val composer = p1 as Composer
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The dark flag is read from preferences only when the slot is empty, so later
                // preference changes are not seen while this group stays in composition.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(
                        activity.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false)
                    )
                    composer.updateRememberedValue(remembered)
                }
                val isDark = remembered as MutableState<Boolean>
                // The remembered flag and the shared reminder content are handed to
                // ThemeLocals.provide with this composer.
                ThemeLocals.provide(isDark.value, ReminderLambdas.content, composer, 48)
                } else {
                composer.skipToGroupEnd()
                }
            
            }
        else -> {
            // Every kind other than 0 to 3 acts as a lifecycle observer.
            val viewModel: TodoListViewModel = target as TodoListViewModel
            val owner = p1 as LifecycleOwner
            val event = p2 as Lifecycle.Event
            // ON_RESUME sends OnResume(true), ON_PAUSE sends OnResume(false), and all other events
            // are ignored.
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.onAction(TodoViewAction.OnResume(resume = true))
            } else {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    viewModel.onAction(TodoViewAction.OnResume(resume = false))
                }
            }
            }
    }
}
}
