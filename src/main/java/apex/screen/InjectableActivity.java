/*
 * Base activity that sets up Hilt injection for its subclasses. A listener added in the
 * constructor injects once when a context is available, and getComponentManager builds a single
 * ActivityComponentManager on first use that every later call reuses. onCreate takes the manager's
 * saved-state holder and fills its extras when it is invalid; onDestroy clears that holder.
 */
package apex.screen;

import android.os.Bundle;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {

   /**
    * Created lazily by getComponentManager; volatile so a thread that sees it non-null also sees
    * the fully built manager.
    */
   public volatile ActivityComponentManager cachedComponent;
   public final Object componentLock = new Object();
   /**
    * Set to true by SubscriptionInjectListener on its first run, so injection happens at most once
    * per instance.
    */
   public boolean isInjected = false;
   public SavedStateHandleHolder savedStateHolder;

   public InjectableActivity() {
      addOnContextAvailableListener(new SubscriptionInjectListener(this));
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.cachedComponent == null) {
         // The second null check inside the lock stops two threads that both saw null from each
         // building a manager.
         synchronized (this.componentLock) {
            if (this.cachedComponent == null) {
               this.cachedComponent = new ActivityComponentManager(this);
            }
         }
      }
      return this.cachedComponent;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Without a Hilt application this branch is skipped and savedStateHolder stays null, which
      // onDestroy checks for.
      if (getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
         this.savedStateHolder = savedStateHandleHolder;
         if (savedStateHandleHolder.isInvalid()) {
            this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder extras = this.savedStateHolder;
      if (extras != null) {
         extras.clear();
      }
   }
}
