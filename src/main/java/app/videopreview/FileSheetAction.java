package app.videopreview;

import app.chat.events.FilesViewModel;
import com.veldelix.focs.feature_focs.domain.model.files.Files;

/**
 * Renders showFilesVideo for the captured file with the captured states, view model, colour and
 * selection.
 */
public final class FileSheetAction implements Fi.p_2 {
   public final Files file;
   public final c0.k1_2 filesState;
   public final c0.k1_2 previewState;
   public final FilesViewModel filesViewModel;
   public final c0.k0_2 expandedState;
   public final long color;
   public final c0.k0_2 selectedState;
   public final int changed;

   public FileSheetAction(final Files file, final c0.k1_2 filesState, final c0.k1_2 previewState, final FilesViewModel filesViewModel, final c0.k0_2 expandedState, final long color, final c0.k0_2 selectedState, final int changed) {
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
      c0.i_2 composer = (c0.i_2)p1;
      // The stored changed value is OR-ed with 1 before the flags are derived.
      int flags = c0.u_2.a(this.changed | 1);
      VideoPlayerScreens.showFilesVideo(this.file, this.filesState, this.previewState, this.filesViewModel, this.expandedState, this.color, this.selectedState, composer, flags);
      return ri.F_2.a;
   }
}
