// Stand-in for the androidx data binding runtime (not served by any registry): the BR ids of its
// base adapters library.
package androidx.databinding.library.baseAdapters;

public class BR {
    /** Every property at once. */
    public static final int _all = 0;
}
