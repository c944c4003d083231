package app.blocker.tabs;

import kotlinx.coroutines.CoroutineScope;
import X.Q2_2;
import app.bottomsheet.AccessController;
import app.icons.ThemeColors;
import app.todo.viewmodel.TodoListViewModel;
import app.chat.events.FilesViewModel;
import app.ui5.SelectAddFileMethodKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;

import java.util.List;

/**
 * Two composable bodies in one class: kind 0 draws the tab row, and kind 1 forwards to
 * selectAddFileMethod. The six Object fields change meaning with kind.
 */
public final class ContentLambda implements kotlin.jvm.functions.Function2
{
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * flags is ignored; this constructor always sets kind 1.
     */
    public ContentLambda(TodoListViewModel viewModel, State state, FilesViewModel filesViewModel, String text, MutableState mutableState, AccessController accessController, int flags)
    {
        this.kind = 1;
        this.first = viewModel;
        this.second = state;
        this.third = filesViewModel;
        this.fourth = text;
        this.fifth = (Object)mutableState;
        this.sixth = accessController;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        int kind = this.kind;
        Object first = this.first;
        androidx.compose.runtime.Composer composer;
        int changed;
        switch(kind)
        {
            case 0:
                List titles = (List)first;
                androidx.compose.foundation.pager.PagerState pagerState = (androidx.compose.foundation.pager.PagerState)this.second;
                CoroutineScope scope = (CoroutineScope)this.third;
                androidx.compose.ui.platform.SoftwareKeyboardController callback = (androidx.compose.ui.platform.SoftwareKeyboardController)this.fourth;
                androidx.compose.ui.focus.FocusManager holder = (androidx.compose.ui.focus.FocusManager)this.fifth;
                ThemeColors colors = (ThemeColors)this.sixth;
                composer = (androidx.compose.runtime.Composer)composerArg;
                changed = ((Integer)changedArg).intValue();
                // The low two bits decide the branch. For changed 6, 6 & 3 = 2, so the second
                // argument is false; for changed 1 it is true.
                if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    int index = 0;
                    for(Object item : (Iterable)titles) {
                        int nextIndex = index + 1;
                        // index turns negative only after more than Integer.MAX_VALUE items
                        // overflow it. In that case Bh.c_2.I() runs and a null throw ends the
                        // loop.
                        if(index < 0) {
                            Bh.c_2.I();
                            throw null;
                        }

                        String title = (String)item;
                        // Only the position equal to pagerState.i() is marked selected.
                        boolean selected = pagerState.getCurrentPage() == index;
                        boolean scopeChanged = composer.changedInstance(scope);
                        boolean callbackChanged = composer.changed(callback);
                        boolean holderChanged = composer.changedInstance(holder);
                        boolean pagerChanged = composer.changed(pagerState);
                        boolean indexChanged = composer.changed(index);
                        Object onClick = composer.rememberedValue();
                        // The single | keeps all five composer calls running on every pass; ||
                        // would skip the later ones once one returned true. A new LaunchAction
                        // goes to composer.q only on a reported change or when the fetched value
                        // is androidx.compose.runtime.Composer.Companion.getEmpty(); otherwise the fetched one is reused.
                        if(scopeChanged | callbackChanged | holderChanged | pagerChanged | indexChanged || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            LaunchAction action = new LaunchAction(scope, callback, holder, pagerState, index);
                            composer.updateRememberedValue(action);
                            onClick = action;
                        }

                        Q2_2.a(selected, (kotlin.jvm.functions.Function0)onClick, null, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-516339069, true, new BlockerContentLambda(0, title, colors), composer, 54), 0L, 0L, composer, 24576);
                        index = nextIndex;
                    }
                }

                return Unit.INSTANCE;
            default:
                TodoListViewModel viewModel = (TodoListViewModel)first;
                State state = (State)this.second;
                FilesViewModel filesViewModel = (FilesViewModel)this.third;
                String text = (String)this.fourth;
                MutableState mutableState = (MutableState)this.fifth;
                AccessController accessController = (AccessController)this.sixth;
                composer = (androidx.compose.runtime.Composer)composerArg;
                // The value just read is replaced, so selectAddFileMethod always gets u_2.a(1).
                changed = ((Integer)changedArg).intValue();
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SelectAddFileMethodKt.selectAddFileMethod(viewModel, state, filesViewModel, text, mutableState, accessController, composer, changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0. Argument order must match the casts in the kind 0 branch of invoke.
     */
    public ContentLambda(List titles, androidx.compose.foundation.pager.PagerState pagerState, CoroutineScope scope, androidx.compose.ui.platform.SoftwareKeyboardController callback, androidx.compose.ui.focus.FocusManager holder, ThemeColors colors)
    {
        this.kind = 0;
        this.first = titles;
        this.second = pagerState;
        this.third = scope;
        this.fourth = callback;
        this.fifth = holder;
        this.sixth = colors;
    }


}
