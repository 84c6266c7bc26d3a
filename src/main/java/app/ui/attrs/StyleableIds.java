/*
 * Holds one shared, fixed array of Android attribute resource ids, kept in a constant order.
 */
package app.ui.attrs;

public abstract class StyleableIds {
    public static final int[] attrIds = {
            16842948,
            16842987,
            16842993,
            2130968857,
            2130968858,
            2130968859,
            2130968860,
            2130968861,
            2130969004,
            2130969249,
            2130969332,
            2130969343
    };
}
