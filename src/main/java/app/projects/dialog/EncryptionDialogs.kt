/*
 * Shows the encryption bottom sheet through ProjectDialog and fills it with EncryptionContent. The
 * dialog's dismiss and confirm callbacks both clear the caller's showDialog flag.
 */
package app.projects.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import java.util.Locale

/**
 * 加密相关的弹窗
 */
object EncryptionDialogs {

    /**
     * 显示加密弹窗
     */
    @JvmStatic
    @Composable
    fun showEncryptionDialog(
        isEncryptedRemote: Boolean,
        showDialog: MutableState<Boolean>
    ) {
        val colors = LocalThemeColors.current
        val context = LocalContext.current


        // 判断系统地区是否为土耳其
        val isTurkeyUser = Locale.getDefault().country == "TR"

        // 获取背景颜色状态
        val showBackground = remember {
            // This value is remembered without keys, so the background is chosen once from the
            // first value of isEncryptedRemote and does not follow later changes. False picks
            // backgroundColor and true picks secondaryBackgroundColor.
            mutableStateOf(if (!isEncryptedRemote) colors.backgroundColor else colors.secondaryBackgroundColor)
        }

        // Visibility comes from isEncryptedRemote, not from showDialog. Both callbacks only ever
        // write false to showDialog.
        ProjectDialog.show(
            title = stringResource(2131886688),
            onDismissRequest = { showDialog.value = false },
            onConfirm = { showDialog.value = false },
            confirmButtonText = stringResource(2131886607),
            showConfirmButton = true,
            showCancelButton = false,
            dismissOnConfirm = true,
            titleFontSize = 18,
            showBackground = showBackground.value,
            showDialog = isEncryptedRemote,
            isBottomSheet = true,
            titleAlignment = Alignment.Start,
            contentSpacing = 5,
            cornerRadius = 10.dp,
            content = {
                EncryptionContent(
                    colors = colors,
                    isTurkeyUser = isTurkeyUser,
                    context = context
                )
            }
        )
    }
}
