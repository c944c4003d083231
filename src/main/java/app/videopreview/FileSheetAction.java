/*
 * Holds the arguments of one showFilesVideo call and replays that call when invoked with a
 * Composer, so the same video screen can be composed again with identical inputs.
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

public final class FileSheetAction implements Function2 {
   public final Files file;
   public final State filesState;
   public final State previewState;
   public final FilesViewModel filesViewModel;
   public final MutableState expandedState;
   public final long color;
   public final MutableState selectedState;
   /**
    * Changed flags from the original call; invoke sets their lowest bit before passing them on.
    */
   public final int changed;

   public FileSheetAction(final Files file, final State filesState, final State previewState, final FilesViewModel filesViewModel, final MutableState expandedState, final long color, final MutableState selectedState, final int changed) {
      this.file = file;
      this.filesState = filesState;
      this.previewState = previewState;
      this.filesViewModel = filesViewModel;
      this.expandedState = expandedState;
      this.color = color;
      this.selectedState = selectedState;
      this.changed = changed;
   }

   @Override
   public final Object invoke(final Object p1, final Object p2) {
      Composer composer = (Composer)p1;
      // changed | 1 forces bit 0 on, and updateChangedFlags then adjusts the flags for the new
      // call; for example, changed 6 becomes 7 before that adjustment.
      int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // Every captured value is passed on as it is, in the order showFilesVideo expects, along
      // with the Composer received as the first argument.
      VideoPlayerScreens.showFilesVideo(this.file, this.filesState, this.previewState, this.filesViewModel, this.expandedState, this.color, this.selectedState, composer, flags);
      return Unit.INSTANCE;
   }
}
