package app.home2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseComponentActivity;
import app.di.ComponentWrapper;
import app.di.factories.ActivityViewModelFactories;
import app.di.managers.ComponentManager;
import app.di.managers.ExtrasHolder;

/**
 * Same component and extras handling as HiltBaseActivity, but its context listener is
 * PhoneVerificationListener.
 */
public abstract class HiltBaseAppCompatActivity extends BaseComponentActivity implements ComponentWrapper
{

    //组合器管理者
    public volatile ComponentManager componentManager;
    //组合器锁
    public final Object componentLock = new Object();
    //创建额外支持器
    public ExtrasHolder extrasHolder;

    //注入是否完成
    public boolean injected = false;

    public HiltBaseAppCompatActivity()
    {
        // The listener casts this activity to PhoneVerificationActivity, so every subclass must be
        // one.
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
        return ActivityViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public final ComponentManager getComponentManager()
    {
        // Double-checked locking. The volatile field plus the lock make sure only one manager is
        // ever created and published.
        if(componentManager == null)
        {
            synchronized (componentLock)
            {
                if(componentManager == null)
                {
                    componentManager = new ComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Extras are kept only when the application provides components; otherwise extrasHolder
        // stays null.
        if(getApplication() instanceof ComponentWrapper)
        {
            extrasHolder = getComponentManager().extrasHolder();
            if(extrasHolder.needsExtras())
            {
                extrasHolder.creationExtras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        if(extrasHolder != null)
        {
            extrasHolder.creationExtras = null;
        }
    }
}
