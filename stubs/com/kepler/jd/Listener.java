// Stand-in for the JD Kepler SDK (not served): the callback of an open request.
package com.kepler.jd;

public final class Listener {
    private Listener() {
    }

    /** Told how opening a JD page went: 0 opened, 1 starting, 3 JD not installed, ... */
    public interface OpenAppAction {
        void onStatus(int code, String url);
    }
}
