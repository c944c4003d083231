/*
 * Callback that receives the controller whose constraint state changed, together with its new
 * ConstraintState.
 */
package app.constraints;

import androidx.work.impl.constraints.controllers.ConstraintController;

public interface ConstraintsListener {
    void onConstraintsChanged(ConstraintController controller, ConstraintState state);
}
