/*
 * Captures a User, a width, a height and an AdSize, and when invoked as a two-argument function
 * passes them to BannerAdKt.BannerAd together with the Composer it receives.
 */
package app.ads2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import com.google.android.gms.ads.AdSize;

import kotlin.Unit;

public final class ProfileSheetAction implements Function2 {
    public final User user;
    public final float width;
    public final float height;
    public final AdSize onDone;

    public ProfileSheetAction(User user, float width, float height, AdSize onDone, int i) {
        this.user = user;
        this.width = width;
        this.height = height;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int key = RecomposeScopeImplKt.updateChangedFlags(433);
        BannerAdKt.BannerAd(user, width, height, onDone, composer, key, 0);
        return Unit.INSTANCE;
    }
}
