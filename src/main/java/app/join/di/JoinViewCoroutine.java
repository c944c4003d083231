package app.join.di;

import Fi.p_2;

import Ri.G_2;

import app.join.AuthEvent;
import app.join.JoinState;
import app.join.JoinViewModel;

import c0.k1_2;

import ri.F_2;

import xi.e_2;
import xi.i_2;

@e_2(c = "com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinViewActivityKt$JoinViewActivity$2$1", f = "JoinViewActivity.kt", l = {}, m = "invokeSuspend")
public final class JoinViewCoroutine extends i_2 implements p_2 {
    public final k1_2<JoinState> userState;
    public final JoinViewModel verifier;

    public JoinViewCoroutine(k1_2<JoinState> userState, JoinViewModel verifier, vi.d_2<? super JoinViewCoroutine> continuation) {
        super(2, (vi.d_2) continuation);
        this.userState = userState;
        this.verifier = verifier;
    }

    @Override
    public final vi.d_2<F_2> create(Object value, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new JoinViewCoroutine(this.userState, this.verifier, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((JoinViewCoroutine) (Object) create((G_2) coroutineScope, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 obj2 = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);

        // Send an unverified signed-in user to the e-mail verification view.
        if (!userState.getValue().verificationCompleted) {
            // A null user leaves the view unchanged, even when verification is not complete.
            if (userState.getValue().user != null) {
                verifier.handleEvent(new AuthEvent.ChangeView("verifyEmail"));
            }
        }
        return F_2.a;
    }
}
