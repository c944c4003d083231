/*
 * Composable content lambda that renders NoteCard for one note. It uses the captured context,
 * sheet state, mutable theme state, two view models, pinned flag, width and height. Each
 * invocation casts its first argument to Composer, computes the changed mask from
 * updateChangedFlags(513) and returns Unit, so the mask never depends on the caller.
 */
package app.note;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.notes.viewmodel.NoteEditorViewModel;
import com.veldelix.focs.feature_focs.domain.model.notes.Note;
import eventsystem.EventSystemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoteContent implements Function2 {

			public final Note note;

			public final Context context;

			public final androidx.compose.material3.SheetState state;

			public final androidx.compose.runtime.MutableState theme;

			public final EventSystemViewModel actions;

			public final NoteEditorViewModel colors;

			public final boolean pinned;

			public final float width;

			public final float height;

			public NoteContent(Note note, Context context, androidx.compose.material3.SheetState state, androidx.compose.runtime.MutableState theme, EventSystemViewModel actions, NoteEditorViewModel colors, boolean pinned, float width, float height, int i) {
				this.note = note;
				this.context = context;
				this.state = state;
				this.theme = theme;
				this.actions = actions;
				this.colors = colors;
				this.pinned = pinned;
				this.width = width;
				this.height = height;
			}

			@Override
			public final Object invoke(Object obj, Object p1) {
				final Composer composer = (Composer) obj;
				final int changed = RecomposeScopeImplKt.updateChangedFlags(513);
				// Arguments follow constructor order exactly. Reordering fields means matching
				// NoteCard's parameter list, where width and height are both floats and could swap
				// silently.
				NoteCardKt.NoteCard(note, context, state, theme, actions, colors, pinned, width, height, composer, changed);
				return Unit.INSTANCE;
			}

	}
