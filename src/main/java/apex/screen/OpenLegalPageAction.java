/*
 * Action that opens WebViewActivity with the given title and a legal page address chosen by kind.
 */
package apex.screen;

import android.content.Context;
import android.content.Intent;

import app.compose.ComposeNodeUpdater;

import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OpenLegalPageAction implements Function0 {
   /**
    * 0 selects the privacy policy page; every other value, negatives included, selects the terms
    * of use page.
    */
   public final int kind;
   public final Context context;
   public final String title;

   public OpenLegalPageAction(Context context, String title, int kind) {
      this.kind = kind;
      this.context = context;
      this.title = title;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         Context context = this.context;
         Context context2 = this.context;
         // The title travels as the "title" extra, and the page address as the "url" extra added
         // on the next line.
         Intent intent = ComposeNodeUpdater.createIntent(context2, WebViewActivity.class, "title", this.title);
         intent.putExtra("url", "https://app.example/privacy-policy/");
         // Started from the stored context, so that context must be able to launch activities.
         context.startActivity(intent);
         break;
      default:
         Context intent2 = this.context;
         Context intent3 = this.context;
         Intent intent4 = ComposeNodeUpdater.createIntent(intent3, WebViewActivity.class, "title", this.title);
         intent4.putExtra("url", "https://app.example/terms-of-use/");
         intent2.startActivity(intent4);
      }
      return Unit.INSTANCE;
   }
}
