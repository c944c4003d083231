/*
 * Captures the arguments of one ImageViewOpen call and, on invoke, composes ImageViewOpen again
 * with them and the supplied Composer.
 */
package app.videopreview;

import app.chat.events.FilesViewModel;
import com.veldelix.focs.feature_focs.domain.model.files.Files;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class FilesDialogAction implements Function2 {
   public final Files file;
   public final State filesState;
   public final FilesViewModel filesViewModel;
   /**
    * Color as a packed long value, passed straight through to ImageViewOpen without conversion.
    */
   public final long color;
   public final MutableState expandedState;

   public FilesDialogAction(Files file, State filesState, FilesViewModel filesViewModel, long color, MutableState expandedState, int changed) {
      this.file = file;
      this.filesState = filesState;
      this.filesViewModel = filesViewModel;
      this.color = color;
      this.expandedState = expandedState;
   }

   @Override
   public final Object invoke(final Object p1, final Object p2) {
      Composer composer = (Composer)p1;
      // The flags are built from the constant 1, not from any stored value, so every replay passes
      // the same flags however the first call was made.
      int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      ImageViewOpenKt.ImageViewOpen(this.file, this.filesState, this.filesViewModel, this.color, this.expandedState, composer, flags);
      return Unit.INSTANCE;
   }
}
