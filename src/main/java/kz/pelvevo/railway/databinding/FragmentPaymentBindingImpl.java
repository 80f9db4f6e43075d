/*
 * Binds the payment screen's views to typed fields through the data-binding runtime. The static
 * tables tell mapBindings where each view lands in a 22-slot array, and the private constructor
 * hands those slots to the base class. One included order-detail layout is bound as a nested child
 * binding. Dirty state lives in mDirtyFlags and is guarded by synchronized(this). Invalidation,
 * the pending check, binding execution and the lifecycle owner are all forwarded to the child, so
 * both rebind together. The constructor ends by invalidating, so the first pass always runs
 * executeBindings.
 */
package kz.pelvevo.railway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPaymentBindingImpl extends FragmentPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 22 matches the array size given to mapBindings: slot 0 is the root, slot 1 the
        // view hosting the include, slot 2 the included binding, and slots 3 to 21 the views with
        // ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Inside the view at slot 1, the tag "layout_order_detail_container" is bound as a child
        // binding stored at slot 2. The constructor casts that slot to
        // LayoutOrderDetailContainerBinding, so the three parallel arrays must stay in step.
        sIncludes.setIncludes(1, 
            new String[] {"layout_order_detail_container"},
            new int[] {2},
            new int[] {kz.pelvevo.railway.R.layout.layout_order_detail_container});
        // Each entry maps a view id to its slot, and the slot numbers must agree with the casts in
        // the private constructor; for example copyContainer goes to slot 3 and is passed on as a
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kz.pelvevo.railway.R.id.copyContainer, 3);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.orderNumber, 4);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.copyImage, 5);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.amountToPayText, 6);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.discountContainer, 7);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.discountTitleText, 8);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.discountValueText, 9);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.totalContainer, 10);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.totalTitleText, 11);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.totalValueText, 12);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.show_order_details_button, 13);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.timer, 14);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.minutes1, 15);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.minutes2, 16);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.seconds1, 17);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.seconds2, 18);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.timeLimitMessage, 19);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.paymentMethodsLayout, 20);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.preloaderView, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array. The private constructor then
        // only casts slots, so a layout change that alters a view's type surfaces there as a
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is watched as local field 0, which
        // onFieldChange relies on. The arguments follow the base constructor's parameter order,
        // not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (kz.pelvevo.railway.databinding.LayoutOrderDetailContainerBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (kz.pelvevo.railway.views.PreloaderView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Binding tags on the root and on the include's host view are cleared once the views have
        // been mapped.
        this.mboundView0.setTag(null);
        // Registers the include as a child binding so it takes part in this binding's rebind
        // passes.
        setContainedBinding(this.orderDetailsContainer);
        this.orderDetailsContainerLayout.setTag(null);
        // Stores this binding on the root view so the data-binding runtime can look it up again
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), which the mapping at the bottom lists with no variable.
                // That is enough to make hasPendingBindings true and trigger one executeBindings
                // pass; bit 0 is reserved for onChangeOrderDetailsContainer.
                mDirtyFlags = 0x2L;
        }
        // Invalidation is pushed down so the included layout also rebinds in the same pass.
        orderDetailsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so one check on this binding covers
        // the include too.
        if (orderDetailsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields to store into, so every id is answered true without any
        // effect.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the include so anything it observes follows this screen's
        // lifecycle.
        orderDetailsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id returns false, meaning no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailsContainer((kz.pelvevo.railway.databinding.LayoutOrderDetailContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetailsContainer(kz.pelvevo.railway.databinding.LayoutOrderDetailContainerBinding OrderDetailsContainer, int fieldId) {
        // Only field id 0 reported by the child marks bit 0 dirty and requests a rebind by
        // returning true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change arriving during that pass sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        // No view of this layout has its own expressions, so the whole pass consists of running
        // the child's pending bindings.
        executeBindingsOn(orderDetailsContainer);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OrderDetailsContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
