/*
 * Shell activity: the window draws edge-to-edge and a Compose lambda built from this activity and
 * a constant supplies the UI.
 */
package com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views;

import androidx.core.view.WindowCompat;

import noteeditor.NoteEditorLambda;

import android.os.Bundle;

import app.noteeditor.ui.HiltBaseActivity;

public final class EditNoteActivity extends HiltBaseActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      NoteEditorLambda content = new NoteEditorLambda(this, 3);
      // Root composition, with no parent context, started once the base setup in super.onCreate is
      // done.
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(1826095171, true, content));
   }
}
