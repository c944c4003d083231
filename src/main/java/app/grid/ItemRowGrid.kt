package app.grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lays [items] out in rows of [columns] cells, [spacing] dp apart; with [onItemClick] a tap on a
 * cell hands its item on.
 */
@Composable
fun ItemRowGrid(items: List<String>, columns: Int, spacing: Int, onItemClick: ((String) -> Unit)?) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        items.chunked(columns).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
                row.forEach { item ->
                    val cell = if (onItemClick == null) Modifier else Modifier.clickable { onItemClick(item) }
                    Text(item, cell.padding(4.dp))
                }
            }
        }
    }
}
