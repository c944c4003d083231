package appblocker;

import androidx.compose.runtime.Composer;

import app.activity.TodoDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the to-do reminder activity: the ringing reminder screen, with its view model taken
 * from the activity.
 */
public final class ScreenLambda implements Function2<Composer, Integer, Unit> {
    public final Object host;
    public final int kind;

    public ScreenLambda(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The $default bit 1 lets the screen resolve its view model with hiltViewModel().
            TodoDetailScreenKt.TodoDetailScreen(null, composer, 0, 1);
        }
        return Unit.INSTANCE;
    }
}
