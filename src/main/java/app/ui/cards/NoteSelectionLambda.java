/*
 * Composable wrapper that renders one note card by forwarding the captured note, text size,
 * selection flag and theme colors to NoteCard.renderNote.
 */
package app.ui.cards;

import app.icons.ThemeColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.notes.Note;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoteSelectionLambda implements Function2 {
    public final ThemeColors colorTheme;
    public final boolean selected;

    public final long textSize;
    public final Note note;

    /**
     * The changed argument is not kept; invoke supplies its own flags.
     */
    public NoteSelectionLambda(Note note, long textSize, boolean selected, ThemeColors colorTheme, int changed) {
        this.note = note;
        this.textSize = textSize;
        this.selected = selected;
        this.colorTheme = colorTheme;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Number) flagsValue).intValue();
        // The incoming flags are only cast to Number and then discarded. The flags passed on
        // always come from updateChangedFlags(1), whatever the caller's value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NoteCard.renderNote(this.note, this.textSize, this.selected, this.colorTheme, composer, changed);
        return Unit.INSTANCE;
    }
}
