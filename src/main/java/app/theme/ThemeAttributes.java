/*
 * Exposes twelve integer attribute IDs as one public static array in ascending order, so any index
 * into it must stay below 12.
 */
package app.theme;

public final class ThemeAttributes {

    public static final int[] attributeIds =
            {
                    16842948,
                    16842987,
                    16842993,
                    2130969084,
                    2130969085,
                    2130969086,
                    2130969087,
                    2130969088,
                    2130969266,
                    2130969593,
                    2130969672,
                    2130969688
            };
}
