package app.todo.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.countries.clickableText
import app.countries.styledText
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.modifier.responsiveWidth
import app.serial.DividerComposable
import app.todo.viewmodel.TodoListViewModel
import app.icons.IconResource
import app.icons.ThemeColors
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

@Composable
fun TodoItem(modifier: Modifier, viewModel: TodoListViewModel, todo: Todo, isSelected:Boolean, colors: ThemeColors, itemCheck:Boolean ){
    val state by remember {
        mutableStateOf(todo.created)
    }
    Column(modifier = modifier) {
        // A false created flag selects clickableText, and a true one selects plain styledText. The
        // name passes no clickable action of its own in either branch.
        if (!state) {
            clickableText(
                text = todo.todoName,
                fontSize = 18,
                fontWeight = FontWeight.ExtraBold,
                textColor =  when {
                    // Selection is checked first. A selected, checked item is therefore
                    // accent-colored, yet still struck through, because lineThrough follows
                    // itemCheck alone.
                    isSelected -> colors.accent
                    !itemCheck -> colors.textPrimary
                    else -> colors.textSecondary
                },
                alignment = TextAlign.Start,
                isItalic = false,
                lineThrough = itemCheck
            )
        } else {
            styledText(
                text = todo.todoName,
                fontSize = 18,
                fontWeight = FontWeight.ExtraBold,
                textColor =  when {
                    isSelected -> colors.accent
                    !itemCheck -> colors.textPrimary
                    else -> colors.textSecondary
                },
                alignment = TextAlign.Start,
                lineThrough = itemCheck
            )
        }

        // The description block is skipped only for null. An empty string still produces a text
        // with 5dp padding.
        todo.todoDescription?.let { it ->
            if (!state) {
                clickableText(
                    modifier = Modifier.responsivePadding(all = 5.dp),
                    text = it,
                    fontSize = 15,
                    fontWeight = FontWeight.SemiBold,

                    textColor   = if(!itemCheck) colors.textPrimary else colors.textSecondary,
                    alignment = TextAlign.Start,
                    lineThrough = itemCheck,

                    clickable = {
                        viewModel.openTodoWithSignal(todo)
                    },
                    isItalic = false,

                    )
            } else {
                styledText(modifier = Modifier.responsivePadding(all = 5.dp), text = it, fontSize = 15,
                    fontWeight = FontWeight.SemiBold,
                    textColor   = if(!itemCheck) colors.textPrimary else colors.textSecondary,
                    alignment = TextAlign.Start,
                    lineThrough = itemCheck
                )
            }
        }
        // The row appears only when reminderStatus is true. If both dateValue and timeValue are
        // empty, the padded row is still composed but holds nothing. The -2dp x offset shifts the
        // row slightly left.
        if (todo.reminderStatus){
            Row(
                modifier = Modifier.responsivePadding(all = 5.dp).offset(x = (-2).dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                // The date icon and its text appear together, and only when dateValue is
                // non-empty.
                if (todo.dateValue.isNotEmpty())
                {
                    Icon(
                        painter = painterResource(id = IconResource.Date2.resId),
                        contentDescription = null,
                        modifier = Modifier.responsiveSize(20.dp).responsivePadding(end = 2.dp),
                        tint = if(!itemCheck) colors.textPrimary else colors.textSecondary
                    )
                    styledText(modifier = Modifier, text = todo.dateValue, fontSize = 14,
                        fontWeight = FontWeight.SemiBold,
                        textColor =  if(!itemCheck) colors.textPrimary else colors.textSecondary,
                        alignment = TextAlign.Start)
                    // This 10dp gap follows the date only. With no date, the time icon starts at
                    // the row's edge, and with no time nothing trails the gap.
                    DividerComposable(Modifier.responsiveWidth(10.dp))

                }
                // The time icon and text follow the same color rule as the date: primary text when
                // unchecked, secondary when checked.
                if (todo.timeValue.isNotEmpty()){
                    Icon(
                        painter = painterResource(id = IconResource.Time.resId),
                        contentDescription = null,
                        modifier = Modifier.responsiveSize(20.dp).responsivePadding(end = 2.dp),
                        tint = if(!itemCheck) colors.textPrimary else colors.textSecondary
                    )
                    styledText(modifier = Modifier, text = todo.timeValue, fontSize = 14,
                        fontWeight = FontWeight.SemiBold,
                        textColor =  if(!itemCheck) colors.textPrimary else colors.textSecondary,
                        alignment = TextAlign.Start)
                }
            }

        }
    }

}
