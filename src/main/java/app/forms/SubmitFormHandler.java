/*
 * Restart callback that calls ProjectTagComposables.ProjectTagSection again with a captured list,
 * state, enabled flag, id and title. The width field supplies the changed flags, with bit 0 set
 * before updateChangedFlags. Height is passed as the last argument, after the Composer and the
 * flags.
 */
package app.forms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SubmitFormHandler implements Function2 {
    public final List items;
    public final MutableState state;
    public final boolean enabled;
    public final long id;
    public final String title;
    public final int width;
    public final int height;

    public SubmitFormHandler(List items, MutableState state, boolean enabled, long id, String title, int width, int height) {
        this.items = items;
        this.state = state;
        this.enabled = enabled;
        this.id = id;
        this.title = title;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // For example, a width of 4 becomes 5 before updateChangedFlags, and a width of 5 stays 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
        ProjectTagComposables.ProjectTagSection(this.items, this.state, this.enabled, this.id, this.title, composer, changedFlags, this.height);
        return Unit.INSTANCE;
    }
}
