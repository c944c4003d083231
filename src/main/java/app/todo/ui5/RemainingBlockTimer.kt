@file:JvmName("RemainingBlockTimer")
package app.todo.ui5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.colors.toColor
import app.icons.LocalThemeColors
import app.todo.viewmodel.TodoState
import app.ui.responsive.ResponsiveText
import app.ui.responsive.responsiveAxisPadding
import kotlinx.coroutines.delay
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@Composable
@JvmName("renderCountdown")
fun renderCountdown(hours: Int, minutes: Int, color: Color, finishedFlag: MutableState<Boolean>) {
    // Holds milliseconds despite its name. For example, hours 1 and minutes 30 give 3,600,000 +
    // 1,800,000 = 5,400,000. remember has no key, so new hours or minutes after the first
    // composition do not reset it.
    val totalSecondsState = remember { mutableLongStateOf((minutes * 60000L) + (hours * 3600000L)) }
    val s = totalSecondsState.longValue

    LaunchedEffect(s) {
        // Subtracts one second per tick until the value reaches zero or below, then marks the
        // countdown finished. A start of zero sets the flag at once.
        while (totalSecondsState.longValue > 0) {
            delay(1000L)
            totalSecondsState.longValue -= 1000L
        }
        finishedFlag.value = true
    }

    Column(
        modifier = Modifier.wrapContentSize().responsiveAxisPadding(2.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val displayTime = totalSecondsState.longValue
        // Hours are not wrapped, so 100 hours or more print with three digits. Minutes and seconds
        // wrap at 60 and pad to two digits.
        val h = TimeUnit.MILLISECONDS.toHours(displayTime).toInt().toString().padStart(2, '0')
        val m = (TimeUnit.MILLISECONDS.toMinutes(displayTime) % 60).toString().padStart(2, '0')
        val s = (TimeUnit.MILLISECONDS.toSeconds(displayTime) % 60).toString().padStart(2, '0')

        ResponsiveText(text = "$h:$m:$s", fontSize = 20, fontWeight = FontWeight.SemiBold, color = color)
    }
}

@Composable
fun renderRemainingBlockTime(uiState: State<TodoState>) {
    val hedef = uiState.value.activeBlock.durationMinutes ?: 0
    val bas = uiState.value.activeBlock.startTime
    val tmsf: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    // Formatting and then reparsing the current time drops the seconds, so both times compare at
    // whole-minute precision.
    val simdi = tmsf.parse(tmsf.format(Date()))!!
    // minutes elapsed since the block's start time
    val gecen1 = if (bas != null && bas.isNotEmpty()) {
        try {
            val g = tmsf.parse(bas)!!
            // The absolute difference also counts a start time in the future as elapsed. A start
            // time that fails to parse is logged and counts as zero.
            val fark = Math.abs(g.time - simdi.time)
            TimeUnit.MILLISECONDS.toMinutes(fark)
        } catch (e: Exception) {
            println("TMS Hata: ${e.localizedMessage}")
            0L
        }
    } else 0L
    // Minutes remaining. For example, a 90-minute block started at 10:00 and checked at 10:45
    // leaves 45. The value goes negative once the block runs over.
    val fark1 = hedef - gecen1

    val totalSecondsState2 = remember(uiState.value.activeBlock.isActive) { mutableStateOf(uiState.value.activeBlock.isActive) }
    val sayacAcik = remember(uiState.value.activeBlock.isTimerVisible) { mutableStateOf(uiState.value.activeBlock.isTimerVisible == true) }
    val bitti = remember { mutableStateOf(false) }
    val tema = LocalThemeColors.current
    val context = LocalContext.current
    val karanlik = remember(tema.accent) {
        mutableStateOf(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false))
    }
    val renk = remember(karanlik.value, tema.accent) {
        mutableStateOf(
            if (karanlik.value) {
                tema.accent
            } else {
                // In light mode colorRandom must be non-null, or the !! throws.
                uiState.value.userSettings.colorRandom!!.toColor()
            }
        )
    }

    // Clears the finished flag when the block becomes active, so a newly started block is shown.
    LaunchedEffect(totalSecondsState2.value) {
        if (totalSecondsState2.value) {
            bitti.value = false
        }
    }

    val bekleyen = uiState.value.todos.filter { !it.done }.size
    LaunchedEffect(bekleyen) {
        resetFlagCoroutine(totalSecondsState2, sayacAcik, bitti)
    }

    LaunchedEffect(fark1) {
        if (fark1 <= 0L) {
            bitti.value = true
        }
    }

    val goster = remember(totalSecondsState2.value, sayacAcik.value, bitti.value) {
        mutableStateOf(totalSecondsState2.value && sayacAcik.value && !bitti.value)
    }
    AnimatedVisibility(
        visible = goster.value,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        RemainingTimeVisibility(uiState, fark1, bitti, renk)
    }
}
