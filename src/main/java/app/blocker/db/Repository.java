/*
 * Declares storage access for StoredSettings records. Two methods return flows: one observes the
 * whole list, the other observes one record by name. The rest are Kotlin suspend functions as seen
 * from Java: each takes a Continuation last and returns either its result or the suspended marker.
 */
package app.blocker.db;

import kotlinx.coroutines.flow.Flow;

import app.schedule.StoredSettings;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Repository {
    Flow<List<StoredSettings>> observeState();

    Flow<StoredSettings> findByName(String name);

    Object insert(Continuation<? super List<StoredSettings>> continuation);

    Object clearAll(StoredSettings blocker, Continuation<? super Long> continuation);

    Object deleteByName(String name, Continuation<? super Unit> continuation);

    Object update(StoredSettings blocker, Continuation<? super Unit> continuation);

    Object findById(int id, Continuation<? super StoredSettings> continuation);

    Object delete(StoredSettings blocker, Continuation<? super Unit> continuation);
}
