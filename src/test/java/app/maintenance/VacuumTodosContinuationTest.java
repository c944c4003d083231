package app.maintenance;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;
import app.common.Resource;
import com.veldelix.focs.feature_focs.data.local.todolist.ToDoListDataBase;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The to-do database's vacuum suspends off the main thread; its resumed result goes on to the caller. */
@RunWith(RobolectricTestRunner.class)
public class VacuumTodosContinuationTest {
    @Test
    public void theResumedVacuumResultReachesTheCaller() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ToDoListDataBase db = Room.inMemoryDatabaseBuilder(context, ToDoListDataBase.class).build();
        CompletableFuture<Object> done = new CompletableFuture<>();
        ContinuationImpl caller = callerCompleting(done);

        new VacuumTodosContinuation(new VacuumDatabaseUseCase(new DatabaseRepository(db)), caller).resumeWith(Unit.INSTANCE);

        Object result = done.get(20, TimeUnit.SECONDS);
        assertEquals("Database vacuumed successfully.", ((Resource.Success<?>) result).data);
        db.close();
    }

    /** A caller's frame that hands the result it is resumed with on to done. */
    public static ContinuationImpl callerCompleting(CompletableFuture<Object> done) {
        Continuation<Object> end = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                done.complete(result);
            }
        };
        return new ContinuationImpl(end) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
    }
}
