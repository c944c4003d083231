package app.actions4;

import android.content.Context;

import androidx.compose.foundation.e_2;

import app.compose.ScrollAnimationSpec;
import app.countries.LinkTextKt;
import app.countries.PluginActionFailed;
import app.icons.AppThemeKt;
import app.icons.ThemeColors;

import androidx.compose.runtime.MutableState;

import c1.B_2;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer;

import content.ExplorerContent;

import modifiers.ModifierFactory;

import A4.U_2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


/**
 * The constructor sets classId, and the generic fields change meaning with it. For 0,
 * $toggleTextStyle holds ThemeColors and $title the click shape. For 1, $toggleTextStyle holds the
 * FocsExplorer and $title a String. The casts in invoke rely on this pairing.
 */
public final class ThemeToggleContent implements Function2 {
    public final int classId;
    public final String $subTitle;
    public final Object $title;
    public final Object $toggleTextStyle;

    public ThemeToggleContent(String str, ThemeColors themeColors, G.i_2 buttonShape) {
        this.classId = 0;
        this.$subTitle = str;
        this.$toggleTextStyle = themeColors;
        this.$title = buttonShape;
    }

    public ThemeToggleContent(FocsExplorer focsExplorer, String str, String str2) {
        this.classId = 1;
        this.$toggleTextStyle = focsExplorer;
        this.$subTitle = str;
        this.$title = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Clickable text row
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Only the low two bits of changed are passed to p. When p returns false, the row
                // is not built and E is called instead.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String text = kotlin.text.StringsKt.replace(this.$subTitle, "\\\"", "\"", false);
                    B_2 textStyle = B_2.j;
                    long clickableTextColor = ((ThemeColors) this.$toggleTextStyle).textColor();
                    androidx.compose.ui.d_2 modifier = androidx.compose.foundation.layout.f_2.q(androidx.compose.ui.d_2.a_2.a, null, 3).m(androidx.compose.foundation.layout.f_2.a);
                    Object rememberedValue = composer.rememberedValue();
                    Composer.a_2.a composerEmpty = Composer.a_2.a;
                    // The click handler is created only when y() returns the marker a. Otherwise
                    // the stored instance is reused, so the clickable keeps the same handler
                    // object.
                    if (rememberedValue == composerEmpty) {
                        rememberedValue = new PluginActionFailed(1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    LinkTextKt.styledText(ModifierFactory.decorate(e_2.a(modifier, (G.i_2) this.$title, null, false, null, (Function0) rememberedValue, 28), 20, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 62), text, null, 18, textStyle, clickableTextColor, 5, 0, null, 0, false, U_2.i(30), null, composer, 27648, 384, 12164);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Explorer content wrapped in the app theme
                Context context = (FocsExplorer) this.$toggleTextStyle;
                String str = (String) this.$title;
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                int stable = FocsExplorer.$stable;
                if (composer2.shouldExecute((changed2 & 3) != 2, 1 & changed2)) {
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (rememberedValue2 == Composer.a_2.a) {
                        // Initial dark mode comes from the saved theme preference
                        rememberedValue2 = F0.d_2.J(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false));
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    MutableState isDarkMode = (MutableState) rememberedValue2;
                    AppThemeKt.AppTheme((Boolean) ScrollAnimationSpec.observe((Boolean) isDarkMode.getValue(), composer2, 0, isDarkMode), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(901006409, true, new ExplorerContent(4, this.$subTitle, str), composer2), composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
