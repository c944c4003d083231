package itemdata

/** The stored data of one item, before a presenter turns it into a UI model. */
class ItemData
