package app.blockers;

import static org.junit.Assert.assertEquals;

import app.blocker.data2.BlockerRepository;
import app.common.Resource;
import app.data.files.FileRecord;
import app.maintenance.VacuumTodosContinuationTest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import org.junit.Test;

/** Loading the notification blockers suspends while the store reads them; the resumed load's result goes on to the caller. */
public class GetAllNBlockersUseCaseContinuationTest {
    @Test
    public void theResumedLoadDeliversTheSavedBlockerAfterOneFetch() {
        List<Continuation<Object>> fetches = new ArrayList<>();
        BlockerRepository repository = new BlockerRepository() {
            @Override
            @SuppressWarnings("unchecked")
            public Object fetchAll(Continuation continuation) {
                fetches.add(continuation);
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }

            @Override
            public Object insertItem(FileRecord fileRecord, Continuation continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public Object updateItem(FileRecord fileRecord, Continuation continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public Object deleteItem(FileRecord fileRecord, Continuation continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public Flow<List<FileRecord>> observeAll() {
                return null;
            }
        };
        CompletableFuture<Object> done = new CompletableFuture<>();
        ContinuationImpl caller = VacuumTodosContinuationTest.callerCompleting(done);

        new GetAllNBlockersUseCaseContinuation(new BlockersUseCase(repository), caller).resumeWith(Unit.INSTANCE);
        fetches.get(0).resumeWith(Collections.singletonList(new FileRecord("Chat apps", false, "[\"com.example.chat\"]", 5L, "daily")));

        assertEquals(1, fetches.size());
        List<?> loaded = (List<?>) ((Resource.Success<?>) done.getNow(null)).data;
        assertEquals("Chat apps", ((FileRecord) loaded.get(0)).fileName);
    }
}
