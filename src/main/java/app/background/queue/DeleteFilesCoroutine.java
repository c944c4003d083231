package app.background.queue;

import Fi.p_2;

import Ri.G_2;
import Ri.Y_2;
import Ri.h0_2;

import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService;
import com.veldelix.focs.feature_focs.domain.model.files.Files;

import java.util.ArrayList;
import java.util.List;

import ri.F_2;
import ri.r_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService$deleteFiles$1", f = "BackgroundJobService.kt", l = {}, m = "invokeSuspend")
public final class DeleteFilesCoroutine extends xi.i_2 implements p_2 {

    public final List<Files> files;

    public final BackgroundJobService service;

    // Keeps the file list and the service as given, without copying the list.
    public DeleteFilesCoroutine(List<Files> list, BackgroundJobService backgroundJobService, vi.d_2<? super DeleteFilesCoroutine> continuation) {
        super(2, (vi.d_2) continuation);
        this.files = list;
        this.service = backgroundJobService;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new DeleteFilesCoroutine(this.files, this.service, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance from create and runs it.
        return ((DeleteFilesCoroutine) (Object) create((G_2) obj, (vi.d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        r_2.b(obj);
        List list = this.files;
        // Collects each file URI, then its thumbnail URI when present. Two files with one
        // thumbnail give three entries.
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            Files files = (Files) next;
            arrayList.add(files.getFilesURI());
            String thumbnailURI = files.getThumbnailURI();
            if (thumbnailURI != null) {
                arrayList.add(thumbnailURI);
            }
        }
        BackgroundJobService backgroundJobService = this.service;
        Wi.d_2 scope = backgroundJobService.scope;
        Zi.c_2 dispatcher = Y_2.a;
        // Deletion runs as a separate job on the service scope, and this returns without waiting
        // for it.
        h0_2.c(scope, Zi.b_2.c, null, new DeleteFilesTask((List) arrayList, backgroundJobService, null), 2);
        return F_2.a;
    }
}
