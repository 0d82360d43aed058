// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which is not
// served here. The compiler normally generates this interface per app; this app binds no instance
// binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
