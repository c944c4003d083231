/*
 * Composes one tab per blocker label. The tab whose index equals the pager's current page is
 * marked selected, and each tab gets a remembered click action that scrolls the pager to its
 * index.
 */
package app.blocker.ui;

import app.icons.ThemeColors;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BlockerListContent implements Function2 {
    public final List<String> blockers;
    public final androidx.compose.foundation.pager.PagerState selection;
    public final CoroutineScope scope;
    public final ThemeColors theme;

    public BlockerListContent(List<String> blockers, androidx.compose.foundation.pager.PagerState selection, CoroutineScope scope, ThemeColors theme) {
        this.blockers = blockers;
        this.selection = selection;
        this.scope = scope;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int mask = ((Integer) o2).intValue();
        // Compose's shouldExecute guard skips the body through skipToGroupEnd when the change mask
        // shows nothing needs recomposing.
        if (composer.shouldExecute((mask & 3) != 2, mask & 1)) {
            Iterator iterator = blockers.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int next = index + 1;
                // index only goes negative after integer overflow, which throwIndexOverflow
                // reports instead of composing a tab with a wrapped index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String label = (String) item;
                boolean z = selection.getCurrentPage() == index;
                // The click action is rebuilt when the scope, pager or index changed, or when
                // nothing is remembered yet; otherwise the earlier LaunchToggleAction is reused.
                // For blockers [A, B] on page 1, tab B is selected, and tapping A launches a
                // scroll to page 0.
                boolean invalid = composer.changedInstance(scope) | composer.changed(selection) | composer.changed(index);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    LaunchToggleAction argAction16 = new LaunchToggleAction(scope, selection, index);
                    composer.updateRememberedValue(argAction16);
                    remembered = argAction16;
                }
                Function0 action = (Function0) remembered;
                TabRowCalls.tab(z, action, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(896709545, true, new BlockerTextContent(label, theme, 0), composer, 54), composer);
                index = next;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
