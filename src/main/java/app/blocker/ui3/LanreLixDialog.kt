package app.blocker.ui3

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.ContextStateLambda
import app.dialog.ProjectDialog
import app.icons.ThemeColors as AppColors
import app.theme.AppTheme
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.MutableState as k0_2
fun showBlockerDialog(
    isGranted: Boolean,
    isDialogVisible: k0_2<Boolean>,
    composer: i_2,
    changedFlags: Int
) {
    val restartComposer = composer.startRestartGroup(394881945)
    // Bits 2 and 4 record isGranted, and 16 and 32 record isDialogVisible. For changedFlags 0 with
    // both checks false, dirty is 2 | 16 = 18, and 18 and 0x13 = 18, so the body is skipped. With
    // a() true instead, dirty is 20 and 20 and 0x13 = 16, so the body runs.
    val dirty = changedFlags or (if (restartComposer.a(isGranted)) 4 else 2) or
        (if (restartComposer.L(isDialogVisible)) 32 else 16)
    if (restartComposer.p(dirty and 1, (dirty and 0x13) != 18)) {
        val colors = restartComposer.t(AppTheme.LocalColors) as AppColors
        val context = restartComposer.t(AndroidCompositionLocals_androidKt.b_4) as Context
        // The dialog color depends on isGranted: secondary when true, tertiary when false.
        val dialogColor = if (isGranted) colors.secondaryColor else colors.tertiaryColor
        val dialogTitle = Bh.c_2.F(2131886432, restartComposer)
        val dialogInfoText = Bh.c_2.F(2131886144, restartComposer)
        val dialogMessage = Bh.c_2.F(2131886688, restartComposer)
        val contextChanged = restartComposer.A(context)
        val visibleBits = dirty and 0x70
        // Confirm is rebuilt when A(context) is true, when the 0x70 bits of dirty equal 32, or
        // when nothing is stored. Dismiss does not depend on the context.
        val confirmInvalid = contextChanged or (visibleBits == 32)
        var confirm = restartComposer.y()
        val empty = i_2.Empty
        if (confirmInvalid || confirm === empty) {
            confirm = ContextStateLambda(2, context, isDialogVisible)
            restartComposer.q(confirm)
        }
        val dialogButtonAction = confirm as () -> Unit
        val dismissInvalid = visibleBits == 32
        var dismiss = restartComposer.y()
        if (dismissInvalid || dismiss === empty) {
            dismiss = DialogLambda(0, isDialogVisible)
            restartComposer.q(dismiss)
        }
        val onDismissAction = dismiss as () -> Unit
        ProjectDialog.show(
            dialogInfoText, dialogMessage, dialogButtonAction, onDismissAction, null, null, null,
            false, false, false, false, false, false, dialogTitle, true, true,
            false, false, 18, dialogColor, isGranted, true, null, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            false, false, k0.c_2.b(-365601240, BlockerScreenLambda(colors, 0), restartComposer), restartComposer, 0, 100884480,
            (dirty and 0xe) or 0x30, 196608, 2143494128, 15
        )
    } else {
        restartComposer.E()
    }
    // W() may return null. When it does not, its d gets a BlockerBodyLambda that calls this
    // function again with the same isGranted and isDialogVisible.
    val endRestartGroup = restartComposer.W()
    if (endRestartGroup != null) {
        endRestartGroup.d = BlockerBodyLambda(isGranted, isDialogVisible, changedFlags)
    }
}
