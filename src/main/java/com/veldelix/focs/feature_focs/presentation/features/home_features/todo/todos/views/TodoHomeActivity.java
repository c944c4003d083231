package com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.ui.screens.ChatLambda;
import app.ui.screens.InjectableActivity;

/**
 * The project page. Its extras (project, color, FROM_WIDGET, uriListSaveProjects) reach the page's
 * view models as their saved state; the content is the page screen (ChatLambda 0).
 */
public final class TodoHomeActivity extends InjectableActivity {
   public static final int defaultIndex = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      ChatLambda content = new ChatLambda(0);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-179929965, true, content));
   }
}
