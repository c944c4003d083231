package app.ui.state;

import c0.i_2;
import c0.k0_2;
import c0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsToggleAction implements Function2 {
    public final String $title;
    public final k0_2 $value;
    public final boolean $isPremium;

    public SettingsToggleAction(String str, k0_2 mutableState, boolean isPremium, int i) {
        this.$title = str;
        this.$value = mutableState;
        this.$isPremium = isPremium;
    }

    /**
     * The incoming int is ignored. A fixed value from u_2.a(49) is passed on instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        ((Integer) obj2).intValue();
        int changed = u_2.a(49);
        MenuSectionKt.showMenuSection(this.$title, this.$value, this.$isPremium, composer, changed);
        return Unit.INSTANCE;
    }
}
