package app.blocker.ui;

import app.icons.ThemeColors;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Emits one entry per label, tagged with its position in the list.
 */
public final class BlockerListContent implements Function2 {
    public final List<String> blockers;
    public final O.b_2 selection;
    public final CoroutineScope scope;
    public final ThemeColors theme;

    public BlockerListContent(List<String> blockers, O.b_2 selection, CoroutineScope scope, ThemeColors theme) {
        this.blockers = blockers;
        this.selection = selection;
        this.scope = scope;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        c0.i_2 composer = (c0.i_2) o;
        int mask = ((Integer) o2).intValue();
        if (composer.p(mask & 1, (mask & 3) != 2)) {
            Iterator iterator = blockers.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int next = index + 1;
                // index goes negative only after Integer.MAX_VALUE items; throwIndexOverflow
                // throws, so the following throw is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String label = (String) item;
                // An entry is marked selected when selection.i() equals its position.
                boolean z = selection.i() == index;
                boolean invalid = composer.A(scope) | composer.L(selection) | composer.d(index);
                Object remembered = composer.y();
                // A new action is built when scope, selection or index reports a change or the
                // slot holds the a_2.a sentinel; otherwise the stored one is reused.
                if (invalid || remembered == c0.i_2.a_2.a) {
                    LaunchToggleAction argAction16 = new LaunchToggleAction(scope, selection, index);
                    composer.q(argAction16);
                    remembered = argAction16;
                }
                Function0 action = (Function0) remembered;
                X.Q2_2.a(z, action, null, false, k0.c_2.b(896709545, new BlockerTextContent(label, theme, 0), composer), 0L, 0L, composer, 24576);
                index = next;
            }
        } else {
            c0.i_2 it = composer;
            it.E();
        }
        return Unit.INSTANCE;
    }
}
