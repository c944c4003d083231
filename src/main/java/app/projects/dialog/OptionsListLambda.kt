/*
 * Packs three unrelated callbacks into one function object. The four untyped fields are cast to
 * whatever types the chosen kind expects, and the single argument supplies the event. Kind 0 opens
 * a WebViewActivity for a tapped agreement link, kind 1 reacts to a text field's focus change, and
 * any other kind emits the project list items. Callers must pass the fields in the order each
 * branch casts them, or invoke throws ClassCastException.
 */
package app.projects.dialog

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.AnnotatedString
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.projects.ui.ProjectItem
import app.projects.ui.ProjectItemHandler
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 单参数回调，[kind] 决定行为：
 * 0 处理协议文字中链接的点击，1 处理输入框焦点变化，其他值构建 LazyColumn 的列表项
 */
class OptionsListLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val annotatedString = first as AnnotatedString
                val context = second as Context
                val termsTitle = third as String
                val privacyTitle = fourth as String
                val offset = p1 as Int
                // Only annotations tagged "URL" that cover the tapped offset are considered. A tap
                // outside them, or an annotation whose item is neither of the two known tags, does
                // nothing.
                val annotation = annotatedString.getStringAnnotations("URL", offset, offset).firstOrNull()
                if (annotation != null) {
                    val tag = annotation.item
                    if (tag == "terms_of_use") {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("title", termsTitle)
                        intent.putExtra("url", "https://legal.example/terms-of-use/")
                        context.startActivity(intent)
                    } else if (tag == "privacy_policy") {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("title", privacyTitle)
                        intent.putExtra("url", "https://legal.example/privacy-policy/")
                        context.startActivity(intent)
                    }
                }
            }
            1 -> {
                val focusedState = first as MutableState<Boolean>
                val flagState = second as MutableState<Boolean>
                val scope = third as CoroutineScope
                val bringIntoViewRequester = fourth as BringIntoViewRequester
                val focusState = p1 as FocusState
                // This runs on both gaining and losing focus. The flag is cleared and a scroll
                // into view is launched every time, not only when the field becomes focused.
                focusedState.value = focusState.isFocused
                flagState.value = false
                scope.launch { bringIntoViewRequester.bringIntoView() }
            }
            else -> {
                val projects = first as MutableState<List<Project>>
                val selectionState = second as State<*>
                val itemHandler = third as ProjectItemHandler
                val itemState = fourth as MutableState<*>
                val lazyListScope = p1 as LazyListScope
                val value = projects.value
                // Keys come from project.id with !!, so every project must have a non-null id. Ids
                // must also be unique, because the lazy list rejects duplicate keys.
                lazyListScope.items(value, key = { project -> project.id!! }) { project ->
                    ProjectItem(project, selectionState, itemHandler, itemState)
                }
            }
        }
    }
}
