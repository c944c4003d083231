/*
 * The coroutine body of a Compose effect. It copies the user's current FCoin balance, converted by
 * the view model, into a text state. create builds a fresh instance with the same captured states
 * and view model, and invoke runs that instance at once with Unit. The body never suspends, so it
 * finishes in one invokeSuspend call.
 */
package app.ui.wallet;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.earnings.viewmodel.EarningsCenterState;
import app.earnings.viewmodel.EarningsCenterViewModel;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.earnings_center.views.EarningsCenterHomeViewKt$EarningsCenterHomeView$1$1", f = "EarningsCenterHomeView.kt", l = {}, m = "invokeSuspend")
public final class EarningsCenterHomeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EarningsCenterViewModel formatter;
    public final MutableState fcoinText;
    public final State userState;

    public EarningsCenterHomeEffect(State userState, MutableState fcoinText, EarningsCenterViewModel formatter, Continuation continuation2) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation2);
        this.userState = userState;
        this.fcoinText = fcoinText;
        this.formatter = formatter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new EarningsCenterHomeEffect(userState, fcoinText, formatter, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept; the body uses only the captured fields.
        return ((EarningsCenterHomeEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resume value holds a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        State state = userState;
        // While the state has no user, the text state keeps its previous value.
        if (((EarningsCenterState) state.getValue()).getUser() != null) {
            User user = ((EarningsCenterState) state.getValue()).getUser();
            // The user is read from the state a second time. If that read returns null, 0 is
            // converted instead.
            this.fcoinText.setValue(formatter.convertToBtc(user != null ? user.getCurrentFCoin() : 0));
        }
        return unit;
    }
}
