/*
 * Parses the json text with Jsoup after unquoteJsString, measures the long paragraphs of three
 * columns and picks one. It then switches the summary state to that column on the main thread.
 */
package focs.explorer.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 选取字段「内容最长且字符数 < 3000」；若全部字段均 ≥ 3000，则选长度最短的字段。
 * 结果在主线程写入 uiState，未选出时回退为 "essence"。
 */
internal class SelectSummaryModeJob(
    private val json: String,
    private val viewModel: TodoDetailViewModel
) {
    suspend fun invoke() {
        val root = org.jsoup.Jsoup.parse(unquoteJsString(json))
        val essence = viewModel.extractLongParagraphs(root, "essence")
        val discover = viewModel.extractLongParagraphs(root, "discover")
        val vision = viewModel.extractLongParagraphs(root, "vision")
        val fields = listOf(
            "essence" to essence.length,
            "discover" to discover.length,
            "vision" to vision.length
        )
        // Example: lengths 3500, 1200 and 2800 keep discover and vision, so vision wins. With
        // 3100, 4000 and 5000, none pass, and essence, the shortest, is taken. Ties go to the
        // earlier field in list order.
        val shortEnough = fields.filter { it.second < 3000 }
        val selectedColumn: String? = when {
            shortEnough.isNotEmpty() -> shortEnough.maxByOrNull { it.second }?.first
            else -> fields.minByOrNull { it.second }?.first
        }
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                summaryFocsMode = false,
                summarySelectedFocusColumn = (selectedColumn ?: "essence"),
                summaryOtoMode = true,
                summaryFooterTab = 0
            )
        }
    }
}
