/*
 * Suspend lambda that copies the files URI of each Files entry into a list supplied by the caller,
 * keeping the order of $files. It works only on the two lists it captures and writes into $uris
 * directly instead of returning a value. It finishes without suspending.
 */
package app.ui.items;

import com.veldelix.focs.feature_focs.domain.model.files.Files;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.file_manager.views.FileManagerScreenKt$FileManagerScreen$2$2$1$1$1", f = "FileManagerScreen.kt", l = {}, m = "invokeSuspend")
public final class FileUriCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Files> $files;
    // Owned by the caller and appended to in place; it is not cleared first, so running the lambda
    // twice adds every URI twice, and duplicate URIs are kept.
    public final ArrayList<String> $uris;

    public FileUriCollector(final List<Files> $files, final ArrayList<String> $uris, final Continuation completion) {
        super(2, completion);
        this.$files = $files;
        this.$uris = $uris;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FileUriCollector(this.$files, this.$uris, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((FileUriCollector) (Object) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // An empty $files leaves $uris unchanged; whatever getFilesURI returns is added as is.
        final Iterator<Files> iterator = this.$files.iterator();
        while (iterator.hasNext()) {
            this.$uris.add(iterator.next().getFilesURI());
        }
        return Unit.INSTANCE;
    }
}
