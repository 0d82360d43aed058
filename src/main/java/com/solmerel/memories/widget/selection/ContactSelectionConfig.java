/*
 * One eagerly created instance holds one SelectionSettings. Callers read or set its public mode
 * field directly, without locking, and a change affects adapters built after it.
 */
package com.solmerel.memories.widget.selection;

/** App-wide settings for picking contacts; the adapters read the current settings when built. */
public class ContactSelectionConfig {

    private static final ContactSelectionConfig INSTANCE = new ContactSelectionConfig();

    private final SelectionSettings selectionSettings = new SelectionSettings();

    public static ContactSelectionConfig getInstance() {
        return INSTANCE;
    }

    public SelectionSettings getSelectionSettings() {
        return selectionSettings;
    }

    /** The selection mode in force. */
    public static class SelectionSettings {
        /**
         * Starts as DEFAULT, the only mode there is.
         */
        public SelectionMode mode = SelectionMode.DEFAULT;
    }
}
