/*
 * Maps item data to a flow of UI models, and reports from an item state whether the item is
 * enabled or hidden.
 */
package app.contracts;

import items.ItemState;
import kotlinx.coroutines.flow.Flow;
import itemdata.ItemData;

public interface ItemPresenter {
    Flow toUiModel(ItemData data);
    boolean isEnabled(ItemState state);
    boolean isHidden(ItemState state);
}
