/*
 * Draws the content of one tab or row, chosen by kind. Kinds 0 and 1 show the stored text in the
 * theme's text color through LinkTextKt.styledText. Any other kind shows the RightOk icon through
 * TabRowCalls.icon, with the text passed alongside. Each branch first checks shouldExecute and
 * skips its group when no recomposition is needed.
 */
package app.blocker.ui;

import app.countries.LinkTextKt;
import app.icons.IconResource;
import app.icons.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlockerTextContent implements Function2 {
    public final String text;
    public final ThemeColors theme;
    /**
     * Selects the branch in invoke; every value other than 0 and 1 takes the icon branch.
     */
    public final int kind;

    public BlockerTextContent(String text, ThemeColors theme, int kind) {
        this.kind = kind;
        this.text = text;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                int mask = ((Integer) o2).intValue();
                if (composer.shouldExecute((mask & 3) != 2, mask & 1)) {
                    String label = text;
                    long color = theme.getTextColor();
                    // Kind 0, which BlockerListContent uses for tab labels, differs from kind 1
                    // only in two of the styledText arguments.
                    LinkTextKt.styledText(null, label, null, 0, null, color, 3, 0, null, 0, false, 0L, null, composer, 0, 0, 16285);
                } else {
                    androidx.compose.runtime.Composer it = composer;
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o;
                int mask2 = ((Integer) o2).intValue();
                if (composer2.shouldExecute((mask2 & 3) != 2, mask2 & 1)) {
                    String label = text;
                    long color = theme.getTextColor();
                    LinkTextKt.styledText(null, label, null, 0, null, color, 0, 0, null, 0, false, 0L, null, composer2, 0, 0, 16349);
                } else {
                    androidx.compose.runtime.Composer it = composer2;
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) o;
                int mask3 = ((Integer) o2).intValue();
                if (composer3.shouldExecute((mask3 & 3) != 2, mask3 & 1)) {
                    androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(IconResource.RightOk.INSTANCE.resId, composer3, 0);
                    // As in the text branches, the icon color is read from theme.getTextColor each
                    // time this branch runs, so a theme change shows on the next recomposition.
                    long color2 = theme.getTextColor();
                    TabRowCalls.icon(painter, text, color2, composer3);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
