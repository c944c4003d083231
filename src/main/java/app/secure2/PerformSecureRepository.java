package app.secure2;

import app.domain.perform.PerformSecureContinuation;

import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure;

import perform.secure.SavePerformSecureContinuation;

/**
 * Suspend-style contract: each call takes a continuation and returns either a result or the
 * coroutine suspension marker.
 */
public interface PerformSecureRepository {
   Object fetchPerformSecure(PerformSecureContinuation continuation);

   Object savePerformSecure(PerformSecure performSecure, SavePerformSecureContinuation continuation);
}
