/*
 * Extends BaseActivity with Hilt's per-activity component setup. A listener is registered in the
 * constructor. One lazily built ActivityComponentManager serves both generatedComponent and
 * onCreate. The default view-model factory is wrapped by Hilt. A SavedStateHandleHolder is filled
 * in onCreate and cleared in onDestroy. onCreate only touches the component when the application
 * is itself a GeneratedComponentManager.
 */
package app.home2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.blocker.edit2.ActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object>
{

    //组合器管理者
    public volatile ActivityComponentManager componentManager;
    //组合器锁
    public final Object componentLock = new Object();
    //创建额外支持器
    public SavedStateHandleHolder extrasHolder;

    //注入是否完成
    public boolean injected = false;

    /**
     * The listener is registered in the constructor, so it is in place before any
     * context-available dispatch can happen.
     */
    public HiltBaseActivity()
    {
        addOnContextAvailableListener(new ActivityInjector(this,1));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
    * 获取默认的ViewModel的Factory
    */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile read avoids the lock once the manager exists, and the
     * second check under componentLock makes concurrent first callers share one instance.
     */
    public final ActivityComponentManager getComponentManager()
    {
        if(componentManager == null)
        {
            synchronized (componentLock)
            {
                if(componentManager == null)
                {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getApplication() instanceof GeneratedComponentManager)
        {
            extrasHolder = getComponentManager().getSavedStateHandleHolder();
            if(extrasHolder.isInvalid())
            {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // extrasHolder stays null when the application was not a GeneratedComponentManager during
        // onCreate, and then there is nothing to clear.
        if(extrasHolder != null)
        {
            extrasHolder.clear();
        }
    }
}
