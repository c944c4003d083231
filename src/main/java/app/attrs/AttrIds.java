/*
 * Collects fixed int arrays of attribute identifiers, one array for each named group. SHAPE_ATTRS
 * and TINT_ATTRS begin with the same identifier. The array fields are final but their elements are
 * not, so a write to an element changes the value for every reader.
 */
package app.attrs;

public final class AttrIds {
    public static final int[] BUTTON_ATTRS = {2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
            2130969136};
    public static final int[] SHAPE_ATTRS = {16843173, 16844052};
    public static final int[] SWITCH_ATTRS = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969127, 2130969137, 2130969138,
            2130969139, 2130969916};
    public static final int[] TEXT_ATTRS = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] TINT_ATTRS = {16843173, 16843551, 16844359, 2130968630, 2130969255};
}
