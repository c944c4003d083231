package app.editplan;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import app.home2.BaseActivity;

public abstract class EditPlanBaseActivity extends BaseActivity implements Ah.b_2 {
    public volatile xh.a_2 componentManager;

    public final Object componentLock = new Object();

    public xh.d_2 extrasHolder;
    public boolean injected = false;

    public EditPlanBaseActivity() {
        super();
        addOnContextAvailableListener(new EditPlanInjectListener(this));
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    public final xh.a_2 componentManager() {
        // Double-checked locking: the volatile field and componentLock make concurrent first calls
        // create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new xh.a_2(this);
                }
            }
        }
        return componentManager;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof Ah.b_2) {
            extrasHolder = componentManager().c();
            // Extras are stored only when extrasHolder.a() returns true. onDestroy clears them, so
            // the holder keeps no reference to this activity's extras.
            if (extrasHolder.a()) {
                extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

}
