/*
 * An object that can be turned on with activate and off with deactivate.
 */
package com.prinovik.activity.view;

public interface Switchable {
    public void activate();

    public void deactivate();
}
