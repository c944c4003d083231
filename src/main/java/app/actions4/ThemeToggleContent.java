/*
 * Acts as a composable two-argument function whose behavior is fixed by which constructor built
 * it. The String, ThemeColors and interaction-source constructor sets kind 0, whose invoke throws.
 * The FocsExplorer constructor sets kind 1, which wraps explorer content in AppTheme with a
 * dark-mode state seeded from shared preferences. The Object-typed fields hold different types per
 * kind and are cast back in invoke.
 */
package app.actions4;

import android.content.Context;

import app.countries.LinkTextKt;
import app.icons.ThemeColors;
import app.icons.ThemeLocals;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer;

import content.ExplorerContent;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class ThemeToggleContent implements Function2 {
    public final int classId;
    public final String $subTitle;
    public final Object $title;
    public final Object $toggleTextStyle;

    /**
     * Kind 0 keeps the theme colors in $toggleTextStyle and the interaction source in $title; the
     * Object-typed fields let both constructors share them.
     */
    public ThemeToggleContent(String str, ThemeColors themeColors, androidx.compose.foundation.interaction.MutableInteractionSource buttonShape) {
        this.classId = 0;
        this.$subTitle = str;
        this.$toggleTextStyle = themeColors;
        this.$title = buttonShape;
    }

    /**
     * Kind 1 needs a FocsExplorer, which invoke later uses as the Context for reading preferences.
     */
    public ThemeToggleContent(FocsExplorer focsExplorer, String str, String str2) {
        this.classId = 1;
        this.$toggleTextStyle = focsExplorer;
        this.$subTitle = str;
        this.$title = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            // The clickable text row merged here as kind 0 has no caller in the app.
            case 0:
                throw new UnsupportedOperationException("classId " + this.classId);
            default:
                // Explorer content wrapped in the app theme
                Context context = (FocsExplorer) this.$toggleTextStyle;
                String str = (String) this.$title;
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                int stable = FocsExplorer.$stable;
                // The body runs through shouldExecute with whether the low two change bits differ
                // from 2, plus bit 0; flags 2 give 2 & 3 = 2, so false is passed and the composer
                // may skip to the group end.
                if (composer2.shouldExecute((changed2 & 3) != 2, 1 & changed2)) {
                    Object rememberedValue2 = composer2.rememberedValue();
                    // The preference is read only while the slot is empty, on first composition;
                    // later recompositions reuse the same MutableState, so in-memory changes to it
                    // are kept instead of being reloaded.
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Initial dark mode comes from the saved theme preference
                        rememberedValue2 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    MutableState isDarkMode = (MutableState) rememberedValue2;
                    ThemeLocals.AppTheme((Boolean) isDarkMode.getValue(), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(901006409, true, new ExplorerContent(4, this.$subTitle, str), composer2, 54), composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
