/*
 * Outer suspend lambda that starts ExifOrientationCoroutine as a child Deferred on Dispatchers.IO
 * inside the receiving CoroutineScope. It returns that Deferred without awaiting it. create stores
 * the scope argument in input, and invokeSuspend reads it back, so create must run first. invoke
 * guarantees this by chaining the two.
 */
package app.files4;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(
    c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.common.EsxtraFunctionsKt$readMediaExifDataAsync$2",
    f = "EsxtraFunctions.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ExifReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // CoroutineScope receiver set by create. It is null until then, and invokeSuspend casts it
    // without a check.
    public Object input;

    public final Context context;

    public final Uri uri;

    public ExifReadCoroutine(Context context, Uri uri, Continuation<? super ExifReadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        // Each launch gets its own instance, so the scope stored in input belongs to that call
        // alone.
        final ExifReadCoroutine lambda = new ExifReadCoroutine(this.context, this.uri, (Continuation) c);
        lambda.input = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ExifReadCoroutine) (Object) this.create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineScope scope = (CoroutineScope) this.input;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
        final kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        final Uri uri = this.uri;
        final Context context = this.context;
        // Passes the stored scope, the dispatcher and a new ExifOrientationCoroutine for the same
        // context and uri. Whatever BuildersKt.a returns is handed back unchanged.
        return BuildersKt.async(scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExifOrientationCoroutine(context, uri, null));
    }
}
