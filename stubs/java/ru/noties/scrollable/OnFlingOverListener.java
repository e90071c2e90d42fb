// Stand-in for ru.noties.scrollable (Scrollable, not served by Maven Central): only the members this app calls.
package ru.noties.scrollable;

public interface OnFlingOverListener {
    void onFlingOver(int y, long duration);
}
