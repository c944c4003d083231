package app.home.projects;

import app.selravio.ui.ThemedContentLambda;

import kotlin.jvm.functions.Function2;

import X.q1_2;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.K_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.g_2;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import app.icons.ThemeColors;
import app.icons.ThemeLocals;

import app.navigation.routes2.ActivityResolver;

import app.editplan.EditPlanContent;

import app.chat.events.FilesViewModel;
import app.chat.events.FilesState;

import c0.D0_2;
import c0.M_2;
import c0.i_2;
import c0.j_2;
import androidx.compose.runtime.MutableState;

import java.util.List;

import javax.crypto.SecretKey;

public final class SaveToProjectsViewKt {

   /**
    * Screen that imports shared URIs into projects and then returns to the home screen.
    */
   public static final void SaveToProjectsView(List uris, FilesViewModel viewModel, i_2 composer, int changed) {
      j_2 composerImpl = composer.i(2118469346);
      // The URIs alone decide the change bits for the first argument; 0x10 is always added for the
      // view model.
      int dirty = (composerImpl.A(uris) ? 4 : 2) | changed | 0x10;
      FilesViewModel filesViewModel;
      if (composerImpl.p(dirty & 1, (dirty & 0x13) != 18)) {
         composerImpl.s0();
         // With bit 1 of changed set, the passed view model is kept as is instead of a new one
         // being obtained.
         if ((changed & 1) != 0 && !composerImpl.b0()) {
            composerImpl.E();
            filesViewModel = viewModel;
         } else {
            // No view model passed in: obtain one through Hilt from the current store owner
            composerImpl.x(1890788296);
            O_2 viewModelStoreOwner = B2.b_2.a(composerImpl);
            if (viewModelStoreOwner == null) {
               // Without a store owner in composition no view model can be created, so this fails
               // at once.
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            wh.b_2 factory = v2.a_2.a(viewModelStoreOwner, composerImpl);
            composerImpl.x(1729797275);
            A2.a_2 extras = viewModelStoreOwner instanceof g_2 ? ((g_2) viewModelStoreOwner).getDefaultViewModelCreationExtras() : A2.a_2.a_3.b;
            K_2 created = B2.c_2.b(FilesViewModel.class, viewModelStoreOwner, factory, extras, composerImpl);
            composerImpl.U(false);
            composerImpl.U(false);
            filesViewModel = (FilesViewModel) created;
         }

         composerImpl.V();
         MutableState uiState = filesViewModel.uiState;
         ThemeColors themeColors = (ThemeColors) composerImpl.t(ThemeLocals.localThemeColors);
         Activity activity = ActivityResolver.findActivity((Context) composerImpl.t(AndroidCompositionLocals_androidKt.b_4), composerImpl);
         // The key and the completion flag are read here and passed along with each effect below.
         SecretKey secretKey = ((FilesState) uiState.getValue()).secretKey;
         boolean saveInvalid = composerImpl.L(uiState) | composerImpl.A(filesViewModel) | composerImpl.A(uris);
         Object saveEffect = composerImpl.y();
         i_2.a_2.a empty = i_2.a_2.a;
         // The save effect is rebuilt when the state, view model or URIs differ from the last run,
         // or when nothing is cached yet.
         if (saveInvalid || saveEffect == empty) {
            saveEffect = new SaveToProjectsEffect(uiState, filesViewModel, uris, null);
            composerImpl.q(saveEffect);
         }

         M_2.d((Function2) saveEffect, composerImpl, secretKey);
         Boolean importCompleted = ((FilesState) uiState.getValue()).importFileCompleted;
         boolean openInvalid = composerImpl.L(uiState) | composerImpl.A(activity);
         Object openEffect = composerImpl.y();
         // The open effect is rebuilt when the state or activity differs from the last run, or
         // when nothing is cached yet.
         if (openInvalid || openEffect == empty) {
            openEffect = new OpenHomeEffect(activity, uiState, null);
            composerImpl.q(openEffect);
         }

         M_2.d((Function2) openEffect, composerImpl, importCompleted);
         q1_2.a(WindowInsetsPadding_androidKt.systemBarsPadding(androidx.compose.foundation.layout.f_2.c), null,
               k0.c_2.b(2130815613, new EditPlanContent(themeColors, 4), composerImpl), null, null, null, 0, false, false, null, 0.0F, 0L, 0L,
               0L, themeColors.backgroundColor(), 0L, k0.c_2.b(1985000548, new ScreenContent(themeColors, uiState), composerImpl), composerImpl, 384, 12582912, 98298);
      } else {
         composerImpl.E();
         filesViewModel = viewModel;
      }

      D0_2 recomposeScope = composerImpl.W();
      if (recomposeScope != null) {
         // The recompose lambda captures the resolved view model rather than the argument.
         recomposeScope.d = new ThemedContentLambda(changed, uris, filesViewModel, 3);
      }
   }
}
