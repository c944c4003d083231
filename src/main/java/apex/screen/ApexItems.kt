package apex.screen

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.icons.ThemeColors as AppColors
import com.veldelix.focs.R

@Composable
fun ApexSubscriptionItem(subscriptionState: MutableState<*>) {
    Text(text = subscriptionState.value?.toString().orEmpty())
}

@Composable
fun ApexUsageItem(usageState: MutableState<*>, colors: AppColors) {
    Text(text = usageState.value?.toString().orEmpty(), color = colors.text())
}

@Composable
fun ApexContextItem(context: Context) {
    Text(text = context.getString(R.string.app_name))
}

@Composable
fun ApexRatesItem(ratesState: MutableState<*>) {
    Text(text = ratesState.value?.toString().orEmpty())
}
