package app.ui;

import functions.ClickAction;

public interface StringPairCallback {
    /**
     * This is the only abstract method, so a lambda can implement the interface.
     */
    void accept(String x, String y, ClickAction z);
}
