package app.videopreview;

@xi.e_2(
   c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.DocumentPreviewOpenKt$DocumentPreviewOpen$4$4$1",
   f = "DocumentPreviewOpen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DocumentPreviewVisibilityEffect extends xi.i_2 implements Fi.p_2 {
   public final boolean visible;
   public final c0.k0_2<Boolean> shown;
   public final t0.B_2 controller;
   public final t0.m focusHandler;

   public DocumentPreviewVisibilityEffect(boolean visible, c0.k0_2<Boolean> shown, t0.B_2 controller, t0.m focusHandler, vi.d_2<? super DocumentPreviewVisibilityEffect> continuation) {
      super(2, (vi.d_2)continuation);
      this.visible = visible;
      this.shown = shown;
      this.controller = controller;
      this.focusHandler = focusHandler;
   }

   @Override
   public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> continuation) {
      t0.B_2 controller = this.controller;
      t0.m focusHandler = this.focusHandler;
      // Each launch gets a new instance carrying the same visible value and references.
      return (vi.d_2<ri.F_2>)(vi.d_2)new DocumentPreviewVisibilityEffect(this.visible, this.shown, controller, focusHandler, (vi.d_2)continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((DocumentPreviewVisibilityEffect)(Object)this.create(value, (vi.d_2)continuation)).invokeSuspend(ri.F_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ri.r_2.b(result);
      boolean visible = this.visible;
      c0.k0_2<Boolean> shown = this.shown;
      // Hiding clears shown first, then calls controller.b() and focusHandler.u(false), in that
      // order. Showing only sets shown.
      if (!visible) {
         shown.setValue(Boolean.FALSE);
         this.controller.b();
         this.focusHandler.u(false);
      } else {
         shown.setValue(Boolean.TRUE);
      }

      return ri.F_2.a;
   }
}
