/*
 * Context-available callback registered by EditPlanBaseActivity. On its first call it marks the
 * owner injected, fetches the generated component as EditPlanInjector and casts the owner to
 * EditPlanActivity.
 */
package app.editplan;

import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity;

public final class EditPlanInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final EditPlanBaseActivity owner;

  public EditPlanInjectListener(EditPlanBaseActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    EditPlanBaseActivity owner = this.owner;
    // The flag check makes every later callback a no-op.
    if (!owner.injected) {
      owner.injected = true;
      // Resolves the injector; no members are injected into the activity.
      EditPlanInjector injector = (EditPlanInjector) owner.generatedComponent();
      // Throws ClassCastException if the owner is not an EditPlanActivity.
      EditPlanActivity activity = (EditPlanActivity) owner;
    }
  }
}
