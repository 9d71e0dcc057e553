/*
 * Freezes a button and the state to give it at construction, so running it later always calls
 * setChecked with that same value.
 */
package android.org.swift.util.view;

/**
 * Sets a SwitchButton to the state its animation ended at.
 */
final class CheckedStateRunnable implements Runnable {
    private final SwitchButton button;
    private final boolean checked;

    CheckedStateRunnable(SwitchButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override
    public void run() {
        button.setChecked(checked);
    }
}
