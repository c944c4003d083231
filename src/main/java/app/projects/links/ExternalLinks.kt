package app.projects.links

import actions.ContextAction
import android.content.Context
import contact.RegionAwareContactAction
import ui.RegionAwareLinkAction

/**
 * The three links of the encryption dialog, the same as the contact row's: e-mail to support,
 * share the app, and the website. A user in the named region gets the region-aware form.
 */
object ExternalLinks {

    fun openPrimaryLink(context: Context, isTurkeyUser: Boolean) = RegionAwareContactAction(context, !isTurkeyUser)()

    fun openSecondaryLink(context: Context) = ContextAction(context, 1)()

    fun openTertiaryLink(context: Context, isTurkeyUser: Boolean) = RegionAwareLinkAction(context, !isTurkeyUser)()
}
