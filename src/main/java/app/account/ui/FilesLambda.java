/*
 * Function object taking a Composer and an Integer that re-runs one of two composables with two
 * captured objects and a stored change mask: $parameter 0 calls LoginButton with a
 * NavHostController and a MutableState, and any other value calls drawRotatedThumbnail with a
 * ThumbnailHolder and a Files item.
 */
package app.account.ui;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

import app.files5.FilePreviewsKt;

import app.thumbnail.ThumbnailHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.files.Files;

import kotlin.Unit;

public final class FilesLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $parameter;
    public final Object $vector$inlined;
    public final Object this$0;

    /**
     * first goes to this$0 and second to $vector$inlined; their runtime types must fit the branch
     * that parameter selects, or invoke throws ClassCastException.
     */
    public FilesLambda(int changed, Object first, Object second, int parameter) {
        this.$parameter = parameter;
        this.this$0 = first;
        this.$vector$inlined = second;
        this.$$changed = changed;
    }

    @Override // Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.$parameter) {
            case 0:
                NavHostController navHostController = (NavHostController) this.this$0;
                MutableState mutableState = (MutableState) this.$vector$inlined;
                // Throws NullPointerException if num is null; the value itself is not used.
                num.getClass();
                LoginPromptKt.LoginButton(navHostController, mutableState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                FilePreviewsKt.drawRotatedThumbnail((ThumbnailHolder) this.this$0, (Files) this.$vector$inlined, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
