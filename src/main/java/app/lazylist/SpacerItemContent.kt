package app.lazylist

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer as DividerComposable
import app.ui.modifier.scaledHeight
import androidx.compose.ui.graphics.Color

// Spacer placed after the last item of a list
val listBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    DividerComposable(
        Modifier
            .scaledHeight(50f)
            .background(Color.Transparent)
    )
}

// Spacer placed after the last item of a grid
val gridBottomSpacer: @Composable LazyGridItemScope.() -> Unit = {
    DividerComposable(
        Modifier
            .scaledHeight(30f)
            .background(Color.Transparent)
    )
}
