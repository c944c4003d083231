/*
 * Button callback bound to a bar and an offset: a sets the button's X translation to the bar's
 * z(offset), then calls j with a new b_2$a and true.
 */
package Ff;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class b_2 extends FloatingActionButton.a_2 {
    public final BottomAppBar b;
    public final int a;

    public b_2(BottomAppBar bar, int offset) {
        b = bar;
        a = offset;
    }

    @Override
    public final void a(FloatingActionButton button) {
        button.setTranslationX(b.z(a));
        button.j(new b_2$a(), true);
    }
}
