/*
 * Validates the password fields and writes the chosen encryption setup into the project model held
 * in settingsSheetState, then reports it to the view model as events. Invoking the object branches
 * on encryptedMethod. "normal" checks the new and confirm passwords, and also the current one when
 * the project is already encrypted. "randomPassword" checks only the current password, and only
 * when the project is already encrypted. "usbKey" does nothing, and any other value shows a toast.
 * Failures raise one of the two empty-field flags or show a toast; successes change pjModel in
 * place before sending Update and two signal events.
 */
package app.projects.dialog

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent as ProjectsEvent
import app.compose.animation.StringFormatter

/**
 * 保存加密设置的操作处理器
 * 处理不同加密方式的保存逻辑
 */
class EncryptionSaveAction(
    private val settingsSheetState: MutableState<ProjectState>,
    private val currentPassword: MutableState<TextFieldValue>,
    private val newPassword: MutableState<TextFieldValue>,
    private val confirmPassword: MutableState<TextFieldValue>,
    private val eventSink: ProjectListViewModel,
    private val context: Context,
    private val isPasswordEmpty: MutableState<Boolean>,
    private val isEditPasswordEmpty: MutableState<Boolean>
) : () -> Unit {

    /**
     * Every field is read at call time, so the action sees whatever the text fields and sheet
     * state hold when it is invoked, not when it was built.
     */
    override fun invoke() {
        when (settingsSheetState.value.encryptedMethod == "normal") {
            true -> {
                // 密码加密方式 - normal
                if (settingsSheetState.value.pjModel.encrypted) {
                    // 已加密,且用的是密码加密
                    if (currentPassword.value.text.isNotEmpty()
                        && newPassword.value.text.isNotEmpty()
                        && confirmPassword.value.text.isNotEmpty()
                        && newPassword.value.text == confirmPassword.value.text
                    ) {
                        // 保存密码

                        if (currentPassword.value.text == settingsSheetState.value.pjModel.password) {
                            // These writes change the object already held in settingsSheetState
                            // rather than assigning a new value to the state. The changed model
                            // reaches the view model through the Update event.
                            settingsSheetState.value.pjModel.encrypted = true
                            settingsSheetState.value.pjModel.randomPassword = false
                            // Only this already-encrypted branch copies the sheet's Wi-Fi-only
                            // choice into the model; the unencrypted branch below leaves that
                            // field as it was.
                            settingsSheetState.value.pjModel.passwordOnlyWifi =
                                settingsSheetState.value.passwordOnlyWifi
                            settingsSheetState.value.pjModel.password = newPassword.value.text

                            // Here Update is sent before the Wi-Fi signal, while the unencrypted
                            // branch sends the signal first. Both branches end with
                            // EncryptedSignal(false).
                            eventSink.onEvent(ProjectsEvent.Update(settingsSheetState.value.pjModel))
                            eventSink.onEvent(ProjectsEvent.OnlyProjectPasswordWifiSignal(false))
                            eventSink.onEvent(ProjectsEvent.EncryptedSignal(false))
                        } else {
                            // Reached when all three fields are filled and new equals confirm, but
                            // the current password does not match the stored one.
                            StringFormatter.showToast(
                                context as Context,
                                2131886364,
                                context as Context,
                                0
                            )
                        }
                    } else if (newPassword.value.text.isEmpty() || confirmPassword.value.text.isEmpty()) {
                        // The else-if order decides which message wins. With current "a", new
                        // empty and confirm "b", the empty check fires first and the mismatch
                        // toast is not shown.
                        isPasswordEmpty.value = true
                    } else if (newPassword.value.text != confirmPassword.value.text) {
                        StringFormatter.showToast(
                            context as Context,
                            2131887003,
                            context as Context,
                            0
                        )
                    } else if (currentPassword.value.text.isEmpty()) {
                        // Reached only when new and confirm are non-empty and equal, so the first
                        // condition failed just because the current password is empty. For
                        // example, current empty, new "x" and confirm "x" lands here.
                        isEditPasswordEmpty.value = true
                    }
                } else {
                    // 未加密
                    if (newPassword.value.text.isNotEmpty() && confirmPassword.value.text.isNotEmpty() && newPassword.value.text == confirmPassword.value.text) {
                        // 保存密码
                        settingsSheetState.value.pjModel.encrypted = true
                        // No current password is asked for when the project is not yet encrypted;
                        // matching non-empty new and confirm values are enough.
                        settingsSheetState.value.pjModel.randomPassword = false
                        settingsSheetState.value.pjModel.password = newPassword.value.text

                        eventSink.onEvent(ProjectsEvent.OnlyProjectPasswordWifiSignal(false))
                        eventSink.onEvent(ProjectsEvent.Update(settingsSheetState.value.pjModel))
                        eventSink.onEvent(ProjectsEvent.EncryptedSignal(false))
                    } else if (newPassword.value.text.isEmpty() || confirmPassword.value.text.isEmpty()) {
                        isPasswordEmpty.value = true
                    } else if (newPassword.value.text != confirmPassword.value.text) {
                        StringFormatter.showToast(
                            context as Context,
                            2131887003,
                            context as Context,
                            0
                        )
                    }
                }
            }
            false -> {
                // The usbKey case returns without touching the model or sending any event.
                if (settingsSheetState.value.encryptedMethod == "usbKey") {
                    // USB 密钥方式在这里不保存任何内容
                } else if (settingsSheetState.value.encryptedMethod == "randomPassword") {
                    // 随机密码加密方式
                    if (!settingsSheetState.value.pjModel.encrypted) {
                        // 未加密
                        // 保存密码
                        settingsSheetState.value.pjModel.encrypted = true
                        // The password field is left untouched here, so the model keeps whatever
                        // password it already held.
                        settingsSheetState.value.pjModel.randomPassword = true

                        // The random-password path sends OnlyProjectRandomPassword instead of the
                        // Wi-Fi signal used by the normal path.
                        eventSink.onEvent(ProjectsEvent.OnlyProjectRandomPassword(false))
                        eventSink.onEvent(ProjectsEvent.Update(settingsSheetState.value.pjModel))
                        eventSink.onEvent(ProjectsEvent.EncryptedSignal(false))

                    } else if (currentPassword.value.text.isNotEmpty()) {
                        // 已加密
                        // 判断是否对的
                        if (currentPassword.value.text == settingsSheetState.value.pjModel.password) {
                            // 密码正确

                            // 保存密码
                            settingsSheetState.value.pjModel.encrypted = true
                            settingsSheetState.value.pjModel.randomPassword = true

                            eventSink.onEvent(ProjectsEvent.OnlyProjectRandomPassword(false))
                            eventSink.onEvent(ProjectsEvent.Update(settingsSheetState.value.pjModel))
                            eventSink.onEvent(ProjectsEvent.EncryptedSignal(false))

                        } else {
                            // 密码错误
                            StringFormatter.showToast(
                                context as Context,
                                2131886364,
                                context as Context,
                                0
                            )
                        }
                    } else {
                        // 未输入用户密码
                        isEditPasswordEmpty.value = true
                        // When the project is already encrypted and the current password is empty,
                        // this raises the edit flag and also shows the same toast used for a wrong
                        // password.
                        StringFormatter.showToast(
                            context as Context,
                            2131886364,
                            context as Context,
                            0
                        )
                    }

                } else {
                    // 其他加密方式
                    StringFormatter.showToast(
                        context as Context,
                        2131887056,
                        context as Context,
                        0
                    )
                }
            }
        }
    }
}
