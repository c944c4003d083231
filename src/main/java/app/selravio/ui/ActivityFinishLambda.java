package app.selravio.ui;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.compose.ToastUtils;

public final class ActivityFinishLambda implements Function0 {
    public final int classId;
    public final Activity activity;

    public ActivityFinishLambda(Activity activity, int i) {
        this.classId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 shows a toast, and any other kind finishes the activity.
        switch (this.classId) {
            case 0:
                // This branch uses the activity without a null check, so only the finish branch
                // tolerates a null activity.
                Activity activity = this.activity;
                ToastUtils.showToast(activity, 2131887362, activity, 0);
                return Unit.INSTANCE;
            default:
                Activity activity2 = this.activity;
                // With a null activity, this branch does nothing and still returns Unit.
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
