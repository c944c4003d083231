/*
 * Suspend lambda that pairs a source file with its thumbnail file and does no I/O itself. The
 * bitmap and target are captured when it is built, and create copies all three into a new instance
 * for each run. The result is Pair(source, target) when a bitmap exists and Pair(source, null)
 * when it is null.
 */
package app.files4;

import java.io.File;

import android.graphics.Bitmap;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
    c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.common.EsxtraFunctionsKt$copyEncryptFileAndCreateThumbnail$3",
    f = "EsxtraFunctions.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ThumbnailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File source;

    // Only its nullness is read here; its pixels are never touched.
    public final Bitmap bitmap;

    // Returned as the second element only when bitmap is non-null.
    public final File target;

    public ThumbnailCoroutine(File source, Bitmap bitmap, File target, Continuation<? super ThumbnailCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.source = source;
        this.bitmap = bitmap;
        this.target = target;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        return (Continuation<Unit>) (Continuation) new ThumbnailCoroutine(this.source, this.bitmap, this.target, (Continuation) c);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ThumbnailCoroutine) (Object) this.create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the pair is built.
        ResultKt.throwOnFailure(obj);
        // The thumbnail file is only reported when a bitmap was produced
        File thumbnail = this.bitmap != null ? this.target : null;
        return new Pair<>(this.source, thumbnail);
    }
}
