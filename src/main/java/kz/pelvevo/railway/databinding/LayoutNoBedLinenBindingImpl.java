/*
 * Binds a FrameLayout root holding a single CheckBox to its abstract binding base, with no
 * variables or observed fields to bind. The constructor maps the views into a two-slot array,
 * hands the check box to the superclass and marks the binding dirty. executeBindings then only
 * clears that dirty state.
 */
package kz.pelvevo.railway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.pelvevo.railway.R;

public class LayoutNoBedLinenBindingImpl extends LayoutNoBedLinenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the check box id to slot 1 of the array built by mapBindings; slot 0 is always the
        // root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noBedLinenCheckBox, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // all bits set until the first bindings are executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutNoBedLinenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: the root goes in slot 0 and the check box in slot
        // 1, which the private constructor reads back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutNoBedLinenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so running bindings only resets the flag; after this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
