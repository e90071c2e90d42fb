// Stand-in for ru.noties.scrollable (Scrollable, not served by Maven Central): only the members this app calls.
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
