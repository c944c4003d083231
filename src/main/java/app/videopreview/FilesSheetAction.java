package app.videopreview;

import app.chat.events.FilesViewModel;
import app.todo.viewmodel.TodoListViewModel;
import com.veldelix.focs.feature_focs.domain.model.files.Files;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Renders FileDetailCard with the captured file, states, view models, colour and flags.
 */
public final class FilesSheetAction implements Function2 {
   public final Files file;
   public final State filesState;
   public final State previewState;
   public final FilesViewModel filesViewModel;
   public final TodoListViewModel todoViewModel;
   public final long color;
   public final boolean enabled;
   public final MutableState expandedState;

   public FilesSheetAction(Files file, State filesState, State previewState, FilesViewModel filesViewModel, TodoListViewModel todoViewModel, long color, boolean enabled, MutableState expandedState, int changed) {
      this.file = file;
      this.filesState = filesState;
      this.previewState = previewState;
      this.filesViewModel = filesViewModel;
      this.todoViewModel = todoViewModel;
      this.color = color;
      this.enabled = enabled;
      this.expandedState = expandedState;
   }

   @Override
   public final Object invoke(final Object p1, final Object p2) {
      Composer composer = (Composer)p1;
      // The flags always come from the constant 1.
      int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      FileCardKt.FileDetailCard(this.file, this.filesState, this.previewState, this.filesViewModel, this.todoViewModel, this.color, this.enabled, this.expandedState, composer, flags);
      return Unit.INSTANCE;
   }
}
