package app.billing.tasks;

import okhttp3.OkHttpClient;

import kotlin.Unit;


public final class ClientOrConfigTask implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ClientOrConfigTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 1 builds a new OkHttpClient on every call, so callers get no shared client. Kind 3
        // (a library holder that no app code asks for) throws. All other kinds return Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new OkHttpClient();
            case 2:
                return Unit.INSTANCE;
            case 3:
                throw new UnsupportedOperationException("kind " + this.kind);
            default:
                return Unit.INSTANCE;
        }
    }
}
