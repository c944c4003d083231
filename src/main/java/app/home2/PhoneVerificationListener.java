package app.home2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.veldelix.focs.feature_focs.presentation.main.main.views.PhoneVerificationActivity;

public final class PhoneVerificationListener implements OnContextAvailableListener
{
    public final HiltBaseAppCompatActivity activity;

    public PhoneVerificationListener(HiltBaseAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Marks the activity as injected the first time its context becomes available.
     *
     * @param context
     */
    @Override
    public final void onContextAvailable(Context context)
    {
        // The injected flag limits this to one run per activity, even if the context becomes
        // available again.
        if(!activity.injected)
        {
            activity.injected = true;
            // Resolves the injector for this activity; nothing further is injected.
            PhoneVerificationInjector injector = (PhoneVerificationInjector) activity.generatedComponent();
            // Both casts throw ClassCastException unless the activity is a
            // PhoneVerificationActivity and its component is a PhoneVerificationInjector.
            PhoneVerificationActivity target = (PhoneVerificationActivity) activity;
            injector.getClass();
        }
    }
}
