package app.billing.tasks;

import okhttp3.OkHttpClient;

import ri.F_2;

import singletons.SingletonHolder;

public final class ClientOrConfigTask implements Fi.a_2 {
    public final int kind;

    public ClientOrConfigTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 1 builds a new OkHttpClient on every call, so callers get no shared client. Kind 3
        // returns the shared holder instance. All other kinds return F_2.a.
        switch (this.kind) {
            case 0:
                return F_2.a;
            case 1:
                return new OkHttpClient();
            case 2:
                return F_2.a;
            case 3:
                return SingletonHolder.instance;
            default:
                return F_2.a;
        }
    }
}
