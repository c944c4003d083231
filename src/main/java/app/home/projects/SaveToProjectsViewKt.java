/*
 * Composable screen that saves shared file URIs into a project. It resolves a FilesViewModel (the
 * one passed in, or one created through Hilt) and reads its state holder. It runs two keyed
 * effects: one starts the import once a secret key appears, and the other opens HomeActivity once
 * the import reports completion. Both effects read the same state holder, so the second depends on
 * the first having set the completion flag. The scaffold draws the rest of the screen, and a
 * restart function lets Compose run the call again with the same arguments.
 */
package app.home.projects;

import app.selravio.ui.ThemedContentLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import android.app.Activity;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import app.icons.ThemeColors;
import app.icons.ThemeLocals;

import app.navigation.routes2.ActivityResolver;


import app.chat.events.FilesViewModel;
import app.chat.events.FilesState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import javax.crypto.SecretKey;

public final class SaveToProjectsViewKt {

   /**
    * The changed parameter carries the caller's Compose change bits. Bit 1 set means the caller
    * supplied viewModel, so the defaults block is skipped.
    */
   public static final void SaveToProjectsView(List uris, FilesViewModel viewModel, Composer composer, int changed) {
      Composer composerImpl = composer.startRestartGroup(2118469346);
      // Builds the dirty bits. A changed uris instance gives 4, otherwise 2, ORed with changed and
      // 0x10. For example, unchanged uris with changed 0 give 18, and 18 & 0x13 is 18, so the body
      // may be skipped. Changed uris give 20, whose masked value is 16, which forces execution.
      int dirty = (composerImpl.changedInstance(uris) ? 4 : 2) | changed | 0x10;
      FilesViewModel filesViewModel;
      if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         composerImpl.startDefaults();
         // Reuses the passed view model only when the caller's bit 1 is set and the defaults are
         // still valid. Otherwise a view model is created below.
         if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            filesViewModel = viewModel;
         } else {
            // No view model passed in: obtain one through Hilt from the current store owner
            composerImpl.startReplaceGroup(1890788296);
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
            // Creation needs a store owner from the composition, so without one the call fails
            // here.
            if (viewModelStoreOwner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composerImpl, 0);
            composerImpl.startReplaceGroup(1729797275);
            // Owners that supply default creation extras have them passed on. Other owners get
            // empty extras.
            CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel created = ViewModelKt.viewModel(FilesViewModel.class, viewModelStoreOwner, null, factory, extras, composerImpl, 0, 0);
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            filesViewModel = (FilesViewModel) created;
         }

         composerImpl.endDefaults();
         MutableState uiState = filesViewModel.getUiState();
         ThemeColors themeColors = composerImpl.consume(ThemeLocals.localThemeColors);
         // The activity is found from the local context. OpenHomeEffect checks it for null before
         // using it.
         Activity activity = ActivityResolver.findActivity(composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()), composerImpl);
         SecretKey secretKey = ((FilesState) uiState.getValue()).getSecretKey();
         // The save effect is rebuilt only when the state holder, the view model or the URI list
         // changes. Otherwise the instance remembered in this slot is reused.
         boolean saveInvalid = composerImpl.changed(uiState) | composerImpl.changedInstance(filesViewModel) | composerImpl.changedInstance(uris);
         Object saveEffect = composerImpl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (saveInvalid || saveEffect == empty) {
            saveEffect = new SaveToProjectsEffect(uiState, filesViewModel, uris, null);
            composerImpl.updateRememberedValue(saveEffect);
         }

         // Keyed on the secret key, so the effect restarts when the key changes, for example from
         // null to a loaded key. That restart is what lets the import event go out.
         EffectsKt.LaunchedEffect(secretKey, (Function2) saveEffect, composerImpl, 0);
         // The completion flag read here becomes the key of the second effect, so that effect runs
         // again each time the flag changes.
         Boolean importCompleted = ((FilesState) uiState.getValue()).getImportFileCompleted();
         boolean openInvalid = composerImpl.changed(uiState) | composerImpl.changedInstance(activity);
         Object openEffect = composerImpl.rememberedValue();
         // The remembered open effect is replaced only when the state holder or the activity
         // changes, or when the slot is still empty.
         if (openInvalid || openEffect == empty) {
            openEffect = new OpenHomeEffect(activity, uiState, null);
            composerImpl.updateRememberedValue(openEffect);
         }

         EffectsKt.LaunchedEffect(importCompleted, (Function2) openEffect, composerImpl, 0);
         // The scaffold fills the screen inside the system bar insets and gets the theme colors
         // and the same state holder the effects read.
         SaveToProjectsScaffoldKt.SaveToProjectsScaffold(WindowInsetsPadding_androidKt.systemBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), themeColors, uiState, composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
         // On a skipped pass the given view model is handed unchanged to the restart function
         // below.
         filesViewModel = viewModel;
      }

      ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
      // A restart function is registered only when endRestartGroup returns a scope. It is built
      // from the original changed bits, the URIs, the resolved view model and the value 3.
      if (recomposeScope != null) {
         recomposeScope.updateScope((Function2) new ThemedContentLambda(changed, uris, filesViewModel, 3));
      }
   }
}
