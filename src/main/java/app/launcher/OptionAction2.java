package app.launcher;

/**
 * The actions an item's options sheet offers, one per row. The constants are the ones the tree
 * names, in the order the options sheet lists them (item rows, widget rows, favourites rows, the
 * parent pop-up row, the FAB rows, the launcher rows, then the expand rows).
 *
 * ItemOptionsHolder nests the rows whose ordinal is 36..40 under the expand (MORE) row and drops
 * the ordinal-35 row. No code shows which actions those are (they are likely rows that
 * OptionsAdapter.collect adds, whose actions no code names), so none is invented here: with fewer
 * than 36 constants that nesting is never reached and every row stays in the main list.
 */
public enum OptionAction2 {
    EDIT_POP_UP_PROMINENT,
    EDIT_ICON_OR_NAME_PROMINENT,
    SHORTCUT_REMOVE_FROM_APP_LIST,
    SHORTCUT_PIN_AND_ADD_TO_APP_LIST,
    SHORTCUT_REMOVE_FROM_FEEDS,
    FAVORITES_EDIT,
    APP_INFO,
    WIDGET_RESIZE,
    WIDGET_MOVE_AND_RESIZE,
    WIDGET_EDIT,
    WIDGET_TWO_COLUMNS,
    WIDGET_FILL_SCREEN,
    WIDGET_REPLACE_CLOCK,
    WIDGET_ADD,
    WIDGET_REMOVE,
    SHORTCUT_PIN_AND_ADD_TO_FAVORITES,
    FAVORITES_REMOVE,
    FAVORITES_ADD,
    EDIT_PARENT_POP_UP,
    NIAGARA_BUTTON_TAP_ACTION,
    NIAGARA_BUTTON_SWIPE_UP_ACTION,
    NIAGARA_BUTTON_ICON_TYPE,
    LAUNCHER_DIVIDER,
    LAUNCHER_SETTINGS,
    LAUNCHER_PRO_SCREEN,
    MORE,
    EXPANDED_DIVIDER
}
