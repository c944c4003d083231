/*
 * Zero-argument callback whose behaviour is chosen by kind. With kind 0 it returns a cost derived
 * from the spent total for the selected AI model. Any other value sends a HangingSignal(false)
 * view action and returns Unit.
 */
package app.todo.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModelTokenLookup implements Function0 {
    public final int kind;
    public final TodoListViewModel viewModel;

    public ModelTokenLookup(TodoListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState uiState = viewModel.uiState;
                String model = ((TodoState) uiState.getValue()).getSelectAIModel();
                int cost;
                // A null model would throw NullPointerException here, because Java's switch on a
                // String does that for null.
                switch (model) {
                    case "gemini-2.5-pro-preview-06-05":
                        cost = ((TodoState) uiState.getValue()).getFCoinSpent();
                        break;
                    // Example: a spent total of 57 gives (int) 5.7 = 5, since the cast truncates
                    // toward zero. Every other case, including unknown models, returns the total
                    // unchanged.
                    case "gpt-4.1-mini":
                        // Only this model scales the spent amount down
                        cost = (int) (((TodoState) uiState.getValue()).getFCoinSpent() * 0.1);
                        break;
                    case "gemini-2.5-flash-preview-05-20":
                        cost = ((TodoState) uiState.getValue()).getFCoinSpent();
                        break;
                    default:
                        cost = ((TodoState) uiState.getValue()).getFCoinSpent();
                        break;
                }
                return cost;
            }
            default: {
                TodoViewAction.HangingSignal action = new TodoViewAction.HangingSignal(false);
                viewModel.sendViewAction(action);
                return Unit.INSTANCE;
            }
        }
    }
}
