package tariffobserve;

import com.example.gsm.ui.tariff_plans.BalanceDialog;
import com.example.gsm.ui.tariff_plans.TariffPlansFragment;

/** Entry point the fragment component implements; BaseFragment and BaseDialogFragment inject through it. */
public interface TariffPlansInjector {
    void inject(TariffPlansFragment fragment);

    void inject(BalanceDialog dialog);
}
