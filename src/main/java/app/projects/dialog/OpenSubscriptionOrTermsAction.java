/*
 * Click action that starts one of two screens from the stored Context. The constructor's argument
 * order picks the kind. With (context, value) it is kind 1, which opens WebViewActivity with value
 * under the "title" extra and a fixed terms-of-use page under "url". With (value, context) it is
 * kind 0, which treats value as a sku and opens the store's subscription page for it.
 */
package app.projects.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity;

import intents.IntentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSubscriptionOrTermsAction implements Function0 {
    // 0 opens the store subscription page for the sku, otherwise the terms of use page
    public final int kind;
    public final Context context;
    public final String value;

    public OpenSubscriptionOrTermsAction(Context context, String value) {
        this.kind = 1;
        this.context = context;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    String sku = this.value;
                    // A null sku skips the launch entirely and still returns Unit, so no activity
                    // is started.
                    if (sku != null) {
                        Intent i = new Intent("android.intent.action.VIEW");
                        i.setData(Uri.parse("https://play.google.com/store/account/subscriptions?package=YOUR_APP_PACKAGE&sku=" + sku));
                        // setPackage limits the VIEW intent to that one app; if it is not
                        // installed, startActivity throws ActivityNotFoundException.
                        i.setPackage("com.android.vending");
                        this.context.startActivity(i);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context = this.context;
                    Intent intent = IntentUtils.newIntent(context, WebViewActivity.class, "title", this.value);
                    // The url extra is fixed, so only the title varies with value.
                    intent.putExtra("url", "https://product.example/terms-of-use/");
                    context.startActivity(intent);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Same two fields as the other constructor, but this argument order selects kind 0, the
     * subscription branch.
     */
    public OpenSubscriptionOrTermsAction(String value, Context context) {
        this.kind = 0;
        this.value = value;
        this.context = context;
    }
}
