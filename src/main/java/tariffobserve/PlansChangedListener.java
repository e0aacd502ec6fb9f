package tariffobserve;

import adapter.TariffPlansAdapter;

import com.example.gsm.ui.tariff_plans.TariffPlansFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Observer that puts each received plan list into the plans adapter. */
public final class PlansChangedListener extends Lambda implements Function1 {
    public final TariffPlansFragment fragment;

    public PlansChangedListener(TariffPlansFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object plans) {
        ((TariffPlansAdapter) fragment.adapterDelegate.getValue()).setItems((List) plans);
        return Unit.INSTANCE;
    }
}
