// Stand-in for the data-binding runtime's DataBindingComponent (not served by Maven Central): only passed around by this app.
package android.databinding;

public interface DataBindingComponent {
}
