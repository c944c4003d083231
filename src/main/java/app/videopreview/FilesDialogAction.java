package app.videopreview;

import app.chat.events.FilesViewModel;
import com.veldelix.focs.feature_focs.domain.model.files.Files;

/**
 * Renders ImageViewOpen for the captured file, state, view model, colour and expanded state.
 */
public final class FilesDialogAction implements Fi.p_2 {
   public final Files file;
   public final c0.k1_2 filesState;
   public final FilesViewModel filesViewModel;
   public final long color;
   public final c0.k0_2 expandedState;

   public FilesDialogAction(Files file, c0.k1_2 filesState, FilesViewModel filesViewModel, long color, c0.k0_2 expandedState, int changed) {
      this.file = file;
      this.filesState = filesState;
      this.filesViewModel = filesViewModel;
      this.color = color;
      this.expandedState = expandedState;
   }

   @Override
   public final Object invoke(final Object p1, final Object p2) {
      c0.i_2 composer = (c0.i_2)p1;
      int flags = c0.u_2.a(1);
      ImageViewOpenKt.ImageViewOpen(this.file, this.filesState, this.filesViewModel, this.color, this.expandedState, composer, flags);
      return ri.F_2.a;
   }
}
