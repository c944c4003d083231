/*
 * Runs as a suspend lambda that gathers the stored URI and any thumbnail URI of each given file.
 * It then launches `DeleteFilesTask` with that list on the service's scope, using the IO
 * dispatcher. `invoke` builds a fresh copy bound to the new continuation through `create` and runs
 * it. The lambda never suspends, so it finishes before the deletion does.
 */
package app.background.queue;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService;
import com.veldelix.focs.feature_focs.domain.model.files.Files;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService$deleteFiles$1", f = "BackgroundJobService.kt", l = {}, m = "invokeSuspend")
public final class DeleteFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List<Files> files;

    public final BackgroundJobService service;

    public DeleteFilesCoroutine(List<Files> list, BackgroundJobService backgroundJobService, Continuation<? super DeleteFilesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.files = list;
        this.service = backgroundJobService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured list and service into a new instance, so each run gets its own
        // continuation state.
        return (Continuation<Unit>) (Continuation) new DeleteFilesCoroutine(this.files, this.service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteFilesCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        List list = this.files;
        ArrayList arrayList = new ArrayList();
        // Each file adds its URI, plus its thumbnail URI when that is not null; two files where
        // only one has a thumbnail give three entries.
        for (Object next : list) {
            Files files = (Files) next;
            arrayList.add(files.getFilesURI());
            String thumbnailURI = files.getThumbnailURI();
            if (thumbnailURI != null) {
                arrayList.add(thumbnailURI);
            }
        }
        BackgroundJobService backgroundJobService = this.service;
        CoroutineScope scope = backgroundJobService.scope;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The launch is not awaited; `Unit` is returned immediately while the task runs on the IO
        // dispatcher.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteFilesTask((List) arrayList, backgroundJobService, null));
        return Unit.INSTANCE;
    }
}
