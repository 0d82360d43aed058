/*
 * Mutable pair of an on/off flag and a count, both set at construction and changed through
 * separate setters, with no rule linking one to the other.
 */
package com.solmerel.memories.message;

public class StateHolder {
    private boolean enabled;
    private int count;

    public StateHolder(boolean enabled,int count) {
        this.enabled = enabled;
        this.count=count;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }
    public void setCount(int count) {
        this.count=count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
