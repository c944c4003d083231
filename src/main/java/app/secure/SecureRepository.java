package app.secure;

import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure;

import app.domain.perform.PerformSecureContinuation;
import perform.secure.FilesEvent;

/**
 * Both methods return Object, so callers must cast the result.
 */
public interface SecureRepository {

    Object execute(PerformSecure performSecure, FilesEvent continuation);

    Object fetchResult(PerformSecureContinuation continuation);
}
