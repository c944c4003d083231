/*
 * Suspending contract for the PerformSecure value. fetchPerformSecure resumes with the value, and
 * savePerformSecure resumes with Unit once the value is written.
 */
package app.secure2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure;

public interface PerformSecureRepository {
   Object fetchPerformSecure(Continuation<? super PerformSecure> continuation);

   Object savePerformSecure(PerformSecure performSecure, Continuation<? super Unit> continuation);
}
