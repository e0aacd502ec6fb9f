package tariffobserve;

import android.view.View;

import com.example.gsm.ui.tariff_plans.TariffPlansFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Observer that shows the progress bar while loading is true. */
public final class LoadingChangedListener extends Lambda implements Function1 {
    public final TariffPlansFragment fragment;

    public LoadingChangedListener(TariffPlansFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object loading) {
        fragment.binding.progressBar.setVisibility((Boolean) loading ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
