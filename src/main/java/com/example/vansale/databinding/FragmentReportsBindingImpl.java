/*
 * Gives typed access to the views of a reports screen whose root is a ScrollView of card sections,
 * each with date fields, search views, lists and quantity and price totals. No variables or
 * expressions are bound. A static table gives each identified view a slot. The public constructor
 * walks the inflated tree into a 71-slot array, and the private one casts the slots into the
 * superclass fields, tags the root and schedules one binding pass. The dirty flags are the only
 * mutable state: invalidateAll sets them, executeBindings clears them, and hasPendingBindings
 * reads them, each under the object's lock.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

public class FragmentReportsBindingImpl extends FragmentReportsBinding {

    /**
     * Stays null because this layout pulls in no included layouts, so mapBindings creates no
     * nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its index in the bindings array. Slot 0 is left out because it
     * always holds the root view, so the highest slot, 70, plus the root gives the array size of
     * 71 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 70 with no gaps and no repeats. A new view needs the next free slot,
        // and the 71 in the public constructor must rise with it, or mapBindings has no room for
        // that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reports_title, 1);
        sViewsWithIds.put(R.id.section_one, 2);
        sViewsWithIds.put(R.id.daily_sales_label, 3);
        sViewsWithIds.put(R.id.daily_sales_content, 4);
        sViewsWithIds.put(R.id.daily_sales_title, 5);
        sViewsWithIds.put(R.id.rv_daily_sales, 6);
        sViewsWithIds.put(R.id.total_daily_quantity, 7);
        sViewsWithIds.put(R.id.total_daily_price, 8);
        sViewsWithIds.put(R.id.section_two, 9);
        sViewsWithIds.put(R.id.daily_sales_label_period, 10);
        sViewsWithIds.put(R.id.daily_sales_content_period, 11);
        sViewsWithIds.put(R.id.daily_sales_title_period, 12);
        sViewsWithIds.put(R.id.from_date_label, 13);
        sViewsWithIds.put(R.id.to_date_label, 14);
        sViewsWithIds.put(R.id.from_date, 15);
        sViewsWithIds.put(R.id.to_date, 16);
        sViewsWithIds.put(R.id.search, 17);
        sViewsWithIds.put(R.id.rv_daily_sales_period, 18);
        sViewsWithIds.put(R.id.total_daily_quantity_period, 19);
        sViewsWithIds.put(R.id.total_daily_price_period, 20);
        sViewsWithIds.put(R.id.section_two_plus, 21);
        sViewsWithIds.put(R.id.daily_sales_label_period_plus, 22);
        sViewsWithIds.put(R.id.daily_sales_content_period_plus, 23);
        sViewsWithIds.put(R.id.daily_sales_title_period_plus, 24);
        sViewsWithIds.put(R.id.from_date_label_plus, 25);
        sViewsWithIds.put(R.id.to_date_label_plus, 26);
        sViewsWithIds.put(R.id.from_date_plus, 27);
        sViewsWithIds.put(R.id.to_date_plus, 28);
        sViewsWithIds.put(R.id.search_plus, 29);
        sViewsWithIds.put(R.id.rv_daily_sales_period_plus, 30);
        sViewsWithIds.put(R.id.total_daily_quantity_period_plus, 31);
        sViewsWithIds.put(R.id.total_daily_price_period_plus, 32);
        sViewsWithIds.put(R.id.section_three, 33);
        sViewsWithIds.put(R.id.daily_sales_details_label_period, 34);
        sViewsWithIds.put(R.id.sales_details_content_period, 35);
        sViewsWithIds.put(R.id.sales_details_title_period, 36);
        sViewsWithIds.put(R.id.sales_from_date_label, 37);
        sViewsWithIds.put(R.id.sales_to_date_label, 38);
        sViewsWithIds.put(R.id.sales_from_date, 39);
        sViewsWithIds.put(R.id.sales_to_date, 40);
        sViewsWithIds.put(R.id.sales_search, 41);
        sViewsWithIds.put(R.id.rv_sales_period, 42);
        sViewsWithIds.put(R.id.total_sales_quantity_period, 43);
        sViewsWithIds.put(R.id.total_sales_price_period, 44);
        sViewsWithIds.put(R.id.section_three_plus, 45);
        sViewsWithIds.put(R.id.daily_sales_details_label_period_plus, 46);
        sViewsWithIds.put(R.id.sales_details_content_period_plus, 47);
        sViewsWithIds.put(R.id.sales_details_title_period_plus, 48);
        sViewsWithIds.put(R.id.sales_from_date_label_plus, 49);
        sViewsWithIds.put(R.id.sales_to_date_label_plus, 50);
        sViewsWithIds.put(R.id.sales_from_date_plus, 51);
        sViewsWithIds.put(R.id.sales_to_date_plus, 52);
        sViewsWithIds.put(R.id.sales_search_plus, 53);
        sViewsWithIds.put(R.id.rv_sales_period_plus, 54);
        sViewsWithIds.put(R.id.total_sales_quantity_period_plus, 55);
        sViewsWithIds.put(R.id.total_sales_price_period_plus, 56);
        sViewsWithIds.put(R.id.section_four, 57);
        sViewsWithIds.put(R.id.top_10_customers, 58);
        sViewsWithIds.put(R.id.top_ten_customers_content, 59);
        sViewsWithIds.put(R.id.top_ten_customer_label, 60);
        sViewsWithIds.put(R.id.top_10_from_date_label, 61);
        sViewsWithIds.put(R.id.top_10_to_date_label, 62);
        sViewsWithIds.put(R.id.top_10_from_date, 63);
        sViewsWithIds.put(R.id.top_10_to_date, 64);
        sViewsWithIds.put(R.id.top_10_search, 65);
        sViewsWithIds.put(R.id.rv_top_10, 66);
        sViewsWithIds.put(R.id.top_10_total_quantity, 67);
        sViewsWithIds.put(R.id.top_10_total_amount, 68);
        // The header and notifications views take the last two slots. The private constructor
        // casts them to LinearLayout and RecyclerView, so their types in the layout must match, or
        // construction fails with ClassCastException.
        sViewsWithIds.put(R.id.header, 69);
        sViewsWithIds.put(R.id.notifications, 70);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Runs once the layout is inflated. mapBindings walks root and fills an Object array of 71
     * entries, with the root at index 0 and each listed id at its slot, then hands the array to
     * the private constructor.
     */
    public FragmentReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Expects the array built by mapBindings. Slot 0 must hold the root, because setTag is called
     * on it below without a null check.
     */
    private FragmentReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. The views
        // follow in the superclass's parameter order, not slot order: slot 4 comes first, and the
        // title in slot 1 comes eighteenth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[27]
            , (android.widget.LinearLayout) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[70]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[48]
            , (android.widget.EditText) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[49]
            , (android.widget.EditText) bindings[51]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[53]
            , (android.widget.EditText) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[50]
            , (android.widget.EditText) bindings[52]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[57]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[28]
            , (android.widget.TextView) bindings[58]
            , (android.widget.EditText) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[65]
            , (android.widget.EditText) bindings[64]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[60]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[55]
            );
        // The root has no entry in the id table and no superclass field, so this class keeps it as
        // a private ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the root carried from inflation. setRootTag then stores this binding on
        // the root, so a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a pass. This runs after the field initializers, so
        // it replaces the all-ones starting value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for the whole layout, since nothing else is
                // bound. The lock keeps this write apart from the read in hasPendingBindings and
                // the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules executeBindings rather than running it straight
        // away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction, or from any invalidateAll, until executeBindings sets
        // the flags back to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, because this binding declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so every change
        // report returns false.
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only clears the dirty flags, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
