/*
 * Wraps one target object and serves several callback interfaces with it. Each method casts target
 * to the type its interface needs, so an instance only works for the callback it was built for,
 * and any other call throws ClassCastException. accept adds a SubtitleChunk to an ImmutableList
 * builder, construct passes a String to ConstructorConstructor.n, the consent callback shows the
 * loaded form, and then passes the token on to DefaultFirebaseAppCheck.c.
 */
package compat.handler;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import app.common.ConsentFormController;
import app.common.ConsentLoadCallback;

import collect.ImmutableList;
import colorspace.TransferFunction;
import colorspace.TransferParameters;
import consent.ConsentForm;
import consent.FormLoadSuccessListener;
import util.Consumer;

public final class CallbackAdapter implements Consumer, SuccessContinuation, ObjectConstructor, FormLoadSuccessListener, TransferFunction {

    public final Object target;

    @Override
    public void accept(Object obj) {
        ((ImmutableList.Builder) target).add((SubtitleChunk) obj);
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.n((String) target);
    }

    @Override
    public double applyCurve(double input) {
        TransferParameters curve = (TransferParameters) target;
        double gain = curve.b;
        double offset = curve.c;
        double log10Ratio = curve.d;
        double cutoff = curve.e;
        double midStrength = curve.f;
        double lowStrength = curve.g;
        double strength = curve.a;

        // Two-piece curve over the TransferParameters fields: at or above e*d it returns
        // (pow(input - f, 1/a) - c) / b, and below that it returns (input - g) / d. With a=2, b=1,
        // c=0, d=1, e=0.5 and f=g=0, input 4 gives 2 and input 0.2 gives 0.2.
        if (input >= cutoff * log10Ratio) {
            return (Math.pow(input - midStrength, 1 / strength) - offset) / gain;
        } else {
            return (input - lowStrength) / log10Ratio;
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentFormController controller = (ConsentFormController) target;
        // The form is shown on the controller's activity with a ConsentLoadCallback bound to the
        // same controller.
        consentForm.show(controller.activity, new ConsentLoadCallback(controller));
    }

    @Override
    public Task then(Object obj) {
        return DefaultFirebaseAppCheck.c((DefaultFirebaseAppCheck) target, (AppCheckToken) obj);
    }

    public CallbackAdapter(Object self) {
        target = self;
    }
}
