package app.constraints;

import I4.y_2;

public interface ConstraintsListener {
    /**
     * Receives the new ConstraintState together with the controller argument the caller passes.
     */
    void onConstraintsChanged(y_2 controller, ConstraintState state);
}
