package app.dialogs;

import Ui.b_2;

import android.app.Activity;

public interface DialogFactory {
    b_2 createConfirmDialog();
    b_2 createCancelDialog();
    b_2 createAlertDialog(Activity activity, String title, String message);
    /**
     * createDialog takes the message before the Activity, unlike createAlertDialog.
     */
    b_2 createDialog(String message, Activity activity);
}
