package com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views;

import L1.X_2;

import noteeditor.NoteEditorLambda;

import android.os.Bundle;

import notes.HiltBaseActivity;

public final class EditNoteActivity extends HiltBaseActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // This window call precedes super.onCreate, and the note editor content is attached last,
      // after base setup.
      X_2.a(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      NoteEditorLambda content = new NoteEditorLambda(this, 3);
      g.f_2.a(this, new androidx.compose.runtime.internal.ComposableLambdaImpl(1826095171, true, content));
   }
}
