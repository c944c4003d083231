package app.contracts;

import items.ItemState;
import Ui.b_2;
import itemdata.ItemData;

/**
 * Contract for turning item data into a UI model and deciding, per item state, whether it is
 * enabled or hidden.
 */
public interface ItemPresenter {
    b_2 toUiModel(ItemData data);
    boolean isEnabled(ItemState state);
    boolean isHidden(ItemState state);
}
