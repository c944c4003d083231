/*
 * Coroutine body that counts launches for users without the subscription and, once enough launches
 * and time have passed, opens the subscription screen. It reads the user from the shared project
 * state and increments a counter in a private SharedPreferences file. It then checks the counter
 * and the time of the last offer against fixed limits; when it makes an offer, it stores the
 * current time and sets the counter back to 0. invoke builds a new copy bound to the given
 * continuation and runs invokeSuspend on it, which never suspends.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.projects.importing.ProjectState;
import com.veldelix.focs.feature_focs.domain.model.user.User;
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.veldelix.focs.feature_focs.presentation.features.home_features.projects.components.bars.topbar.TopBarProjectsKt$TopBarProjects$4$1", f="TopBarProjects.kt", l={}, m="invokeSuspend")
public final class SubscriptionPromotionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final Activity activity;

    public SubscriptionPromotionEffect(MutableState state, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubscriptionPromotionEffect(this.state, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SubscriptionPromotionEffect subscriptionPromotionEffect = (SubscriptionPromotionEffect) (Object) this.create(scope, (Continuation) continuation);
        return subscriptionPromotionEffect.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        State projectState = this.state;
        // A missing user or a subscribed user leaves the counter untouched, so only runs for a
        // known user without the subscription are counted.
        if (((ProjectState)projectState.getValue()).getUser() == null) return Unit.INSTANCE;
        User user = ((ProjectState)projectState.getValue()).getUser();
        if (user == null) return Unit.INSTANCE;
        boolean subscribed = user.getZenithSubscription();
        if (subscribed) return Unit.INSTANCE;
        Context context = (Context)this.activity;
        // A null activity also ends the run before any preference is read or written.
        if (context == null) return Unit.INSTANCE;
        String preferencesName = "subscription_promotion_preferences";
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, 0);
        String launchCountKey = "launch_count_subs";
        int launchCount = sharedPreferences.getInt(launchCountKey, 0);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the read below sees the new count.
        sharedPreferences.edit().putInt(launchCountKey, launchCount + 1).apply();
        int updatedLaunchCount = context.getSharedPreferences(preferencesName, 0).getInt(launchCountKey, 0);
        String lastPromotionKey = "last_promotion_date";
        // With no stored date, the default 0 makes the elapsed time very large, so the first offer
        // depends only on the launch count.
        long lastPromotionDate = context.getSharedPreferences(preferencesName, 0).getLong(lastPromotionKey, 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // Offer the subscription after at least five launches and five days since the last offer.
        if (updatedLaunchCount < 5) return Unit.INSTANCE;
        // 432000000 ms is 5 × 24 × 60 × 60 × 1000 ms. For example, with 6 launches and the last
        // offer made four days ago, the count stays at 6 and the next launch checks again.
        if (currentTimeMillis - lastPromotionDate >= 432000000L) {
            Intent intent = new Intent(context, SubscriptionActivity.class);
            intent.putExtra("intentSubscriptionType", "zenith");
            intent.putExtra("back", true);
            context.startActivity(intent);
            context.getSharedPreferences(preferencesName, 0).edit().putLong(lastPromotionKey, currentTimeMillis).apply();
            context.getSharedPreferences(preferencesName, 0).edit().putInt(launchCountKey, 0).apply();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
