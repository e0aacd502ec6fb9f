/*
 * Serves two layouts with one class: an int flag chooses which pair of fields the second and third
 * views fill, and the other pair stays null. getRoot returns the constraint root either way.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding shared by fragment_tariff_plans (layout 1: progressBar, rvTariffs) and dialog_balance
 * (layout 0: etBalance, tlBalance).
 */
public final class TariffPlansBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnAddBalance;
    public final View progressBar;
    public final View rvTariffs;
    public final View etBalance;
    public final View tlBalance;

    /**
     * For example, layout 1 with views (bar, list) gives progressBar=bar and rvTariffs=list, with
     * etBalance and tlBalance null. Layout 0 fills etBalance and tlBalance instead. Any other
     * value leaves all four null.
     */
    public TariffPlansBinding(ConstraintLayout rootView, MaterialButton btnAddBalance, View second, View third, int layout) {
        this.rootView = rootView;
        this.btnAddBalance = btnAddBalance;
        this.progressBar = layout == 1 ? second : null;
        this.rvTariffs = layout == 1 ? third : null;
        this.etBalance = layout == 0 ? second : null;
        this.tlBalance = layout == 0 ? third : null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
