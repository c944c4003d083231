/*
 * Gives an AppCompatActivity the same Hilt component setup as HiltBaseActivity. One lazily built
 * ActivityComponentManager serves generatedComponent and onCreate. The default view-model factory
 * is wrapped by Hilt. A SavedStateHandleHolder is taken in onCreate and cleared in onDestroy. The
 * PhoneVerificationListener added in the constructor sets injected to true the first time a
 * context is available, and it resolves the component through generatedComponent.
 */
package app.home2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager<Object>
{

    //组合器管理者
    public volatile ActivityComponentManager componentManager;
    //组合器锁
    public final Object componentLock = new Object();
    //创建额外支持器
    public SavedStateHandleHolder extrasHolder;

    //注入是否完成
    public boolean injected = false;

    public HiltBaseAppCompatActivity()
    {
        addOnContextAvailableListener(new PhoneVerificationListener(this));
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
     * The volatile field plus the re-check inside componentLock means concurrent first calls build
     * only one manager; later calls return it without locking.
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
        // The holder is only taken when the application exposes a generated component. If the
        // holder is invalid, it is seeded with this activity's default creation extras.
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
    public final void onDestroy()
    {
        super.onDestroy();
        if(extrasHolder != null)
        {
            extrasHolder.clear();
        }
    }
}
