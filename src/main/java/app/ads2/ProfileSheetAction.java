package app.ads2;

import kotlin.jvm.functions.Function2;

import c0.i_2;
import c0.u_2;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import le.h_2;

import kotlin.Unit;

public final class ProfileSheetAction implements Function2 {
    public final User user;
    public final float width;
    public final float height;
    public final h_2 onDone;

    public ProfileSheetAction(User user, float width, float height, h_2 onDone, int i) {
        this.user = user;
        this.width = width;
        this.height = height;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        int key = u_2.a(433);
        BannerAdKt.BannerAd(user, width, height, onDone, composer, key);
        return Unit.INSTANCE;
    }
}
