package apex.screen

import android.content.Context
import app.product.ProductDetail
import com.veldelix.focs.R

/** The store id of a plan, with its base plan after the colon ("zenith_monthly:zenith-monthly-basic-plan"). */
internal val ProductDetail.productId: String get() = id

/** The store's formatted price of a plan. */
internal val ProductDetail.productPrice: String get() = price

/** Opens the legal page titled [title] in the in-app web view: the privacy policy for its title, else the terms of use. */
internal fun openLinkPage(context: Context, title: String) {
    OpenLegalPageAction(context, title, if (title == context.getString(R.string.legal_privacy_policy)) 0 else 1).invoke()
}
