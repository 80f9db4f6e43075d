/*
 * Concrete binding for refund_ticket_view, which has no variables. A static table gives each of
 * fourteen view ids a slot from 1 to 14. The constructor has ViewDataBinding.mapBindings fill a
 * fifteen-slot array with slot 0 for the root, and casts the views by index into the superclass
 * constructor. The overrides keep no dirty state: hasPendingBindings is always false and
 * executeBindings does nothing.
 */
package kz.pelvevo.railway.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

/** refund_ticket_view: every view is found by its id; the layout binds no variable. */
public class RefundTicketViewBindingImpl extends RefundTicketViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow array order: i starts at 0 and is stored as i + 1, so arrowImg gets slot 1
        // and ticketInfContainer slot 14, leaving slot 0 for the root. Reordering this array
        // changes which view each cast below receives.
        int[] ids = {R.id.arrowImg, R.id.commissionContainer, R.id.commissionTitle, R.id.commissionValue, R.id.kTZHPriceContainer,
                R.id.kTZPriceTitle, R.id.kTZPriceValue, R.id.numberContainer, R.id.numberTitle, R.id.numberValue, R.id.refundTitle,
                R.id.refundValueText, R.id.ticketCheck, R.id.ticketInfContainer};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    public RefundTicketViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the fourteen ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RefundTicketViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Each cast index matches a slot from the table; for example, b[13] is ticketCheck, cast
        // as a CheckBox.
        super(bindingComponent, root, 0, (ImageView) b[1], (LinearLayout) b[2], (TextView) b[3], (TextView) b[4], (LinearLayout) b[5],
                (TextView) b[6], (TextView) b[7], (LinearLayout) b[8], (TextView) b[9], (TextView) b[10], (TextView) b[11],
                (TextView) b[12], (CheckBox) b[13], (LinearLayout) b[14]);
        ((View) b[0]).setTag(null);
        // Associates this binding with the root after the root's own tag has been cleared.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; with no flags, executeBindings has nothing to apply.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable with this id exists in the layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
