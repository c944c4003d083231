package app.noteeditor.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

import app.ui.projects.ContextAvailableListener;

public abstract class HiltBaseActivity extends BaseActivity implements Ah.b_2 {
    public volatile xh.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public xh.d_2 savedStateHandleHolder;

    @Override
    public final Object a() {
        return componentManagerInstance().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltBaseActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    /**
     * Double-checked lazy creation. The field is volatile and checked again under componentLock,
     * so concurrent callers get one manager.
     */
    public final xh.a_2 componentManagerInstance() {
        if (this.componentManager == null) {
            Object synchronized_lock = this.componentLock;
            synchronized (synchronized_lock) {
                if (this.componentManager == null) {
                    this.componentManager = new xh.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application implements Ah.b_2. Creation extras are
        // stored only when the holder's a() returns true.
        if (getApplication() instanceof Ah.b_2 && (this.savedStateHandleHolder = componentManagerInstance().c()).a()) {
            this.savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        xh.d_2 extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            // Drops the stored extras on destroy, so the holder keeps nothing from this activity.
            extrasHolder.a = null;
        }
    }
}
