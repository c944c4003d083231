/*
 * Builds an 18-character password (four guaranteed character classes plus 14 free picks) from a
 * SecureRandom source and stores it in generatedPasswordState. It does this only when
 * projectLive.randomPassword is set, and otherwise leaves the state untouched.
 */
package app.selravio.dialog

import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectState
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

/**
 * load random password
 */
class RandomPasswordGenerator(
    private val settingsState: MutableState<ProjectState>,
    private val generatedPasswordState: MutableState<String>
) {
    fun generate() {
        if (settingsState.value.projectLive.randomPassword) {
            // SecureRandom is wrapped as a Kotlin Random so that both String.random and nextInt
            // draw from the same cryptographic source.
            val random = SecureRandom().asKotlinRandom()
            // 生成随机密码
            val passwordBuilder = StringBuilder()
            // 确保密码包含至少一个小写字母、大写字母、数字和特殊字符
            passwordBuilder.append("abcdefghijklmnopqrstuvwxyz".random(random))
            passwordBuilder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ".random(random))
            passwordBuilder.append("0123456789".random(random))
            passwordBuilder.append("!@#\$%^&*()_+-=[]{}|;:,.<>?".random(random))
            // 添加14个随机字符
            for (i in 0..13) {
                passwordBuilder.append(
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!@#\$%^&*()_+-=[]{}|;:,.<>?".random(random)
                )
            }
            val shuffledPassword = passwordBuilder.toString().toCharArray()
            // This is a Fisher-Yates shuffle: i runs from 17 down to 1 and swaps with a j in 0..i,
            // so the four guaranteed characters no longer sit first in a fixed order.
            for (i in shuffledPassword.size - 1 downTo 1) {
                val j = random.nextInt(i + 1)
                val temp = shuffledPassword[i]
                shuffledPassword[i] = shuffledPassword[j]
                shuffledPassword[j] = temp
            }
            // 将shuffledPassword转换为字符串
            val finalPassword = StringBuilder().apply {
                append("")
                // The empty-string appends add nothing, so ['b','7'] gives "b7".
                for ((index, char) in shuffledPassword.withIndex()) {
                    if (index > 0) append("")
                    append(char)
                }
                append("")
            }.toString()
            // Compose readers of this state see the new password.
            generatedPasswordState.value = finalPassword
        }
    }
}
