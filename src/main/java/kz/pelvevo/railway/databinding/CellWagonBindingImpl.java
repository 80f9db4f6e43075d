/*
 * Binds the wagon card layout through the data-binding runtime. mapBindings fills a fourteen-slot
 * array from the layout, and the private constructor passes the slots to the parent class and
 * links the included wagon header as topLayout. There are no layout variables, so the only source
 * of changes is topLayout, observed as local field 0. Invalidation, change callbacks and
 * executeBindings all meet in mDirtyFlags, which is read and written under the instance lock. Each
 * of them also forwards to topLayout, so the header's pending work is rebound together with this
 * card.
 */
package kz.pelvevo.railway.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

public class CellWagonBindingImpl extends CellWagonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root card, 1 the untagged ConstraintLayout, 2 the included
        // header, and 3 to 13 the views with the IDs listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Declares that the view in slot 1 holds one include of layout_wagon_header, whose binding
        // goes in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_wagon_header"},
            new int[] {2},
            new int[] {R.layout.layout_wagon_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 3);
        sViewsWithIds.put(R.id.instructionLabel, 4);
        sViewsWithIds.put(R.id.seatInfoText, 5);
        sViewsWithIds.put(R.id.placeCount, 6);
        sViewsWithIds.put(R.id.companionsCheckBox, 7);
        sViewsWithIds.put(R.id.evenSeatsInfo, 8);
        sViewsWithIds.put(R.id.schemeContainer, 9);
        sViewsWithIds.put(R.id.wagonMap, 10);
        sViewsWithIds.put(R.id.wagonScheme, 11);
        sViewsWithIds.put(R.id.mapInstruction, 12);
        sViewsWithIds.put(R.id.confirmButton, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public CellWagonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CellWagonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count and matches the single observed field, topLayout. Each
        // cast must agree with the slot index set up in the static block.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (kz.pelvevo.railway.databinding.LayoutWagonHeaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (kz.pelvevo.railway.trip.wagons.views.WagonSchemeView) bindings[11]
            );
        // Clears the tags the layout carried for mapping, so they do not stay on the live views.
        this.mainLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the header as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.topLayout);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is flag 1 in the mapping below, an invalidate-all bit with no variable
                // behind it. The header is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs it too.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables to hold: the value is ignored and true is returned for
        // every ID.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the header uses the same lifecycle owner as this binding.
        topLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is topLayout. Any other ID is not tracked and yields false.
                return onChangeTopLayout((kz.pelvevo.railway.databinding.LayoutWagonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(kz.pelvevo.railway.databinding.LayoutWagonHeaderBinding topLayout, int fieldId) {
        switch (fieldId) {
            // Field 0 marks the header dirty through bit 0x1, and returning true tells the runtime
            // a rebind is needed. Other field IDs are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the pass runs, so a change that arrives during the pass
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Nothing here depends on variables, so the pass only runs the header's own pending
        // bindings.
        executeBindingsOn(topLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
