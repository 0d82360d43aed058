/*
 * Keeps both values as plain strings. The birthday is never parsed here.
 */
package com.solmerel.memories.bean;

import androidx.databinding.BaseObservable;

/**
 * The form's two values: a name and a birthday, both as text. The form's binding observes the
 * whole entity, so each setter tells it that the entity changed.
 */
public class FormEntity extends BaseObservable {

    private String name;
    private String bir;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // notifyChange reports every property as changed, so all bindings on this entity refresh,
        // even when the value set is the same as before.
        notifyChange();
    }

    public String getBir() {
        return bir;
    }

    public void setBir(String bir) {
        this.bir = bir;
        notifyChange();
    }
}
