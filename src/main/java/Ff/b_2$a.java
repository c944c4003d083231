/*
 * Button callback whose b only reads the static BottomAppBar.z0 and changes no state.
 */
package Ff;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class b_2$a extends FloatingActionButton.a_2 {
    @Override
    public final void b() {
        int ignored = BottomAppBar.z0;
    }
}
