/*
 * Renders one of three composables when called with a Composer and an Integer changed value,
 * forwarding the five captured objects after casting them to the types its case expects. Case 0
 * shows the item list section with a modifier and four actions. Case 1 shows the plans options
 * menu, and any other index shows the notes options menu. These two menu cases take the same
 * argument shapes but a different view model type.
 */
package app.callbacks;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.notes.menu.NotesOptionsMenuKt;
import app.notes.viewmodel.NoteEditorViewModel;
import home.actions.PlansOptionsMenuKt;
import app.plans.viewmodel.PlansViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda. The five slots hold different types per case, so the field names fit
 * only some cases. Case 0 reads a Modifier and four Function0 actions. Case 1 and the default case
 * read a MutableState, an SheetState, a view model, a MutableState and an EventSystemViewModel.
 */
public final class ContentRenderer implements Function2 {
    public final int caseIndex;
    public final Object modifier;
    public final Object state;
    public final Object callbacks;
    public final Object listState;
    public final Object navigation;

    /**
     * The int before caseIndex is accepted but never stored or read.
     */
    public ContentRenderer(Object modifier, Object state, Object callbacks, Object listState, Object navigation, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.state = state;
        this.callbacks = callbacks;
        this.listState = listState;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (caseIndex) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.modifier;
                    Function0 firstAction = (Function0) this.state;
                    Function0 secondAction = (Function0) this.callbacks;
                    Function0 thirdAction = (Function0) this.listState;
                    Function0 fourthAction = (Function0) this.navigation;
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    ItemListSection.INSTANCE.showItemList(modifier, firstAction, secondAction, thirdAction, fourthAction, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MutableState visible = (MutableState) this.modifier;
                    SheetState sheetState = (SheetState) this.state;
                    PlansViewModel viewModel = (PlansViewModel) this.callbacks;
                    MutableState holder = (MutableState) this.listState;
                    EventSystemViewModel eventViewModel = (EventSystemViewModel) this.navigation;
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    PlansOptionsMenuKt.PlansOptionsMenu(visible, sheetState, viewModel, holder, eventViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                    return Unit.INSTANCE;
                }
            // Any caseIndex other than 0 or 1 reaches the notes menu.
            default:
                {
                    MutableState visible = (MutableState) this.modifier;
                    SheetState sheetState = (SheetState) this.state;
                    // The slot layout matches case 1, but the third slot must hold a
                    // NoteEditorViewModel. A renderer built for case 1 therefore cannot simply
                    // switch its index to this branch.
                    NoteEditorViewModel viewModel = (NoteEditorViewModel) this.callbacks;
                    MutableState holder = (MutableState) this.listState;
                    EventSystemViewModel eventViewModel = (EventSystemViewModel) this.navigation;
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    NotesOptionsMenuKt.NotesOptionsMenu(visible, sheetState, viewModel, holder, eventViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                    return Unit.INSTANCE;
                }
        }
    }
}
