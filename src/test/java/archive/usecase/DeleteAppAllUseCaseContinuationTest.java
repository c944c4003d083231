package archive.usecase;

import static org.junit.Assert.assertEquals;

import app.common.Resource;
import app.maintenance.VacuumTodosContinuationTest;
import app.todo.notes.NoteStore;
import apps.AppInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import org.junit.Test;

/** Deleting every listed app suspends while the store deletes them; the resumed result goes on to the caller. */
public class DeleteAppAllUseCaseContinuationTest {
    @Test
    public void theResumedDeleteDeliversSuccessAfterOneDelete() {
        List<Continuation<? super Unit>> deletes = new ArrayList<>();
        NoteStore store = new NoteStore() {
            @Override
            public Flow<List<AppInfo>> observeNotes() {
                return null;
            }

            @Override
            public Object saveNotes(List<AppInfo> list, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public Object deleteNote(Continuation<? super Unit> continuation) {
                deletes.add(continuation);
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        };
        CompletableFuture<Object> done = new CompletableFuture<>();

        new DeleteAppAllUseCaseContinuation(new ArchiveRequestUseCase(store), VacuumTodosContinuationTest.callerCompleting(done)).resumeWith(Unit.INSTANCE);
        deletes.get(0).resumeWith(Unit.INSTANCE);

        assertEquals(1, deletes.size());
        assertEquals("Succed", ((Resource.Success<?>) done.getNow(null)).data);
    }
}
