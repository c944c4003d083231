package feedback

import android.content.Context
import android.widget.Toast
import com.veldelix.focs.R

/** Thanks the user for rating an AI answer good or bad. */
fun rateResponse(context: Context, good: Boolean) {
    Toast.makeText(context, if (good) R.string.response_rated_good else R.string.response_rated_bad, Toast.LENGTH_SHORT).show()
}
