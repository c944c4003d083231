/*
 * Serves as the per-page lambda of a pager. On every call it first invokes c() on the keyboard
 * controller and u(false) on the focus manager, whatever the page. It then composes page 0 or page
 * 1 between an M and an F call, with a distinct key for each page. Any other index produces only
 * an M/F pair, with no content.
 */
package app.chat

import O.O_2
import O0.x1_2
import app.appdata.AppPageData
import app.apps.AppPage
import app.editor.BlockerEditor
import app.websites.WebsitePage
import c0.Composer
import c0.State
import t0.m

/**
 * Page content of the horizontal pager: page 0 shows the apps, page 1 the websites.
 */
class SelectorPageContent(
    val keyboardController: x1_2?,
    val focusManager: m,
    val appPageData: AppPageData,
    val color: Long,
    val state: State<*>,
    val editor: BlockerEditor,
) : (O_2, Int, Composer, Int) -> Unit {

    override fun invoke(pagerScope: O_2, page: Int, composer: Composer, changed: Int) {
        val keyboardController = keyboardController
        keyboardController?.c()
        focusManager.u(false)
        val color = color
        val state = state
        val editor = editor
        // Only AppPage receives appPageData; both pages share color, state and editor.
        if (page != 0) {
            if (page != 1) {
                composer.M(-244340088)
            } else {
                composer.M(407946599)
                WebsitePage(color, state, editor, composer, 0)
            }
            composer.F()
        } else {
            composer.M(407943711)
            AppPage(appPageData, color, state, editor, composer, 0)
            composer.F()
        }
    }
}
