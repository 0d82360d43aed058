package com.solmerel.memories.widget.selection;

/** How a contact list lets rows be picked. */
public enum SelectionMode {
    /** The list's own rule (the adapters' default). */
    DEFAULT
}
