/*
 * Suspend-style repository contract. execute takes a PerformSecure and completes with Unit;
 * fetchResult completes with a PerformSecure.
 */
package app.secure;

import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SecureRepository {

    Object execute(PerformSecure performSecure, Continuation<? super Unit> continuation);

    Object fetchResult(Continuation<? super PerformSecure> continuation);
}
