package app.database;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid;

public interface FileUuidRepository {

    Flow<List<FCSUuid>> observeAll();

    /**
     * Suspending insert. The Object return is either the result or the coroutine-suspended marker.
     */
    Object saveFCSUuid(FCSUuid uuid, Continuation continuation);

}
