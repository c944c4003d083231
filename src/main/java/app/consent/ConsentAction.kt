package app.consent

import app.common.ConsentFormController

/** The data-control consent row: kind 2 shows the consent form again. */
class ConsentAction(private val controller: ConsentFormController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) controller.showConsentForm()
    }
}
