/*
 * Returns a LazyListScope lambda that adds four keyed items in a fixed order. Each item composable
 * gets only the state, colors or context it takes, and nothing runs until a lazy list invokes the
 * lambda.
 */
package apex.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.icons.ThemeColors as AppColors

fun ApexLazyColumnContent(
    subscriptionState: MutableState<*>,
    colors: AppColors,
    usageState: MutableState<*>,
    context: Context,
    ratesState: MutableState<*>
): LazyListScope.() -> Unit = {
    item(key = "0") {
        ApexSubscriptionItem(subscriptionState)
    }
    item(key = "1") {
        ApexUsageItem(usageState, colors)
    }
    item(key = "3") {
        ApexContextItem(context)
    }
    item(key = "7") {
        ApexRatesItem(ratesState)
    }
}
