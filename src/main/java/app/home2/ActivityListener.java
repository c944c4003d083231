package app.home2;

import app.readiness.ContextListener;
import app.readiness.ReadinessEvent;

/**
 * Runs on every readiness event and has no other effect.
 */
public final class ActivityListener implements ContextListener {

  @Override public final void onEvent(ReadinessEvent event) {
    // Only reads BaseActivity's static state; the value is not used.
    int value = BaseActivity.staticValue;
  }
}
