/*
 * Stores the arguments for a FileDetailCard call and, when invoked, repeats that call with the
 * first invoke argument as its composer, so the file card can be drawn again with unchanged
 * inputs.
 */
package app.videopreview;

import app.chat.events.FilesViewModel;
import app.todo.viewmodel.TodoListViewModel;
import com.veldelix.focs.feature_focs.domain.model.files.Files;

public final class FilesSheetAction implements Fi.p_2 {
   public final Files file;
   public final c0.k1_2 filesState;
   public final c0.k1_2 previewState;
   public final FilesViewModel filesViewModel;
   public final TodoListViewModel todoViewModel;
   public final long color;
   public final boolean enabled;
   public final c0.k0_2 expandedState;

   public FilesSheetAction(Files file, c0.k1_2 filesState, c0.k1_2 previewState, FilesViewModel filesViewModel, TodoListViewModel todoViewModel, long color, boolean enabled, c0.k0_2 expandedState, int changed) {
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
      c0.i_2 composer = (c0.i_2)p1;
      // The flags come from the constant 1 rather than from the constructor's changed argument, so
      // each replay gets the same value.
      int flags = c0.u_2.a(1);
      FileCardKt.FileDetailCard(this.file, this.filesState, this.previewState, this.filesViewModel, this.todoViewModel, this.color, this.enabled, this.expandedState, composer, flags);
      return ri.F_2.a;
   }
}
