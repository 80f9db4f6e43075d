/*
 * Implements the data binding for the transfers container layout. The public constructor asks
 * mapBindings for a three-slot array of views. It wraps slot 1, the included header, with
 * LayoutTrainsTransferHeaderBinding.bind and gives it to the superclass together with the recycler
 * in slot 2. mDirtyFlags starts fully set and invalidateAll sets it to 0x1; hasPendingBindings
 * reports any non-zero value, and executeBindings resets it to zero.
 */
package kz.pelvevo.railway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.pelvevo.railway.R;

/**
 * This layout has no variables: binding looks up the included header (a plain view binding) and the
 * recycler, and clears dirty flags.
 */
public class ViewTransfersContainerBindingImpl extends ViewTransfersContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // These values are slot indexes in the array that mapBindings returns, and slot 0 is the
        // root. The count of 3 passed in the constructor covers slots 0 to 2.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.transfersRecycler, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewTransfersContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewTransfersContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 1 is empty, the superclass gets a null header instead of failing. The recycler
        // in slot 2 is cast without any check.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? LayoutTrainsTransferHeaderBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then stores this binding on the root
        // view, so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and schedules a rebind, and for this layout the rebind only
        // resets the flags.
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
        // This layout declares no variables, so every id is ignored and still reported as handled.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, so the binding counts as pending until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
