package categories

import android.content.Context
import com.veldelix.focs.R

/** The category tabs of a filter menu: the "all" tab first, then each label once, in order. */
fun buildMenuItems(context: Context, labels: List<String>): List<String> =
    (listOf(context.getString(R.string.all)) + labels).distinct()
