/*
 * Contract for building confirm, cancel and alert dialogs, each returned as a Flow; two of the
 * methods also take an Activity and message text.
 */
package app.dialogs;

import kotlinx.coroutines.flow.Flow;

import android.app.Activity;

public interface DialogFactory {
    Flow createConfirmDialog();
    Flow createCancelDialog();
    Flow createAlertDialog(Activity activity, String title, String message);
    Flow createDialog(String message, Activity activity);
}
