/*
 * Screen listing tariff plans with an add-balance button. The constructor prepares a lazy view
 * model scoped to this fragment through the provider classes, plus a lazy adapter. onCreateView
 * binds the list layout; onViewCreated themes it, registers result listeners for the balance
 * dialog and payment page, and observes the view model's plans, loading state, errors and URL. A
 * plan tap or a dialog amount launches a view model coroutine; the button opens the dialog, whose
 * amount returns through onFragmentResultListener.
 */
package com.example.gsm.ui.tariff_plans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapter.TariffPlansAdapter;

import com.example.domain.models.TariffPlan;
import com.example.gsm3.R;
import com.google.android.material.button.MaterialButton;

import databinding.TariffPlansBinding;

import app.di.ThemeManager;

import java.util.Objects;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import tariffobserve.AddBalanceLambda;
import tariffobserve.BaseFragment;
import tariffobserve.LoadingChangedListener;
import app.ui.tariffobserve.ObserveTariffErrorsLambda;
import app.ui.tariffobserve.ObserveUrlLambda;
import tariffobserve.PlansChangedListener;
import tariffobserve.SelectPlanLambda;

public final class TariffPlansFragment extends BaseFragment implements TariffPlansAdapter.OnPlanClickListener, View.OnClickListener {
    @Inject
    public ThemeManager themeManager;

    /**
     * Holds the TariffPlansViewModel; it is created on the first getViewModel call and reused
     * after that.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Holds the TariffPlansAdapter built by AdapterFactory on first getValue, in onViewCreated.
     */
    public final Lazy adapterDelegate;

    /**
     * Set in onCreateView; onViewCreated dereferences it, so it must run after view creation.
     */
    public TariffPlansBinding binding;

    public TariffPlansFragment() {
        // Owner chain: FragmentProvider returns this fragment, StoreOwnerProvider casts it, and
        // the unsynchronised Lazy resolves it once; the store, extras and factory providers share
        // that Lazy, so the view model lives in this fragment's own store.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer));
        // Nothing is created here; the provider lambdas first run when getViewModel is called.
        this.viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(TariffPlansViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(ownerLazy),
                new FactoryProvider(this, ownerLazy)
        );
        // Creates the adapter lazily, once the theme manager has been injected
        final class AdapterFactory extends Lambda implements Function0 {
            AdapterFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TariffPlansFragment fragment = TariffPlansFragment.this;
                ThemeManager manager = fragment.themeManager;
                // The fragment is passed with the theme manager; it implements
                // TariffPlansAdapter.OnPlanClickListener, so plan taps come back to onPlanClick.
                return new TariffPlansAdapter(fragment, manager);
            }
        }
        AdapterFactory adapterFactory = new AdapterFactory();
        this.adapterDelegate = LazyKt.lazy(adapterFactory);
    }

    /**
     * Shared target of both result listeners, branching on the key: "BalanceDialog" adds the
     * amount, "WebViewFragment" shows a toast, and any other key is ignored.
     */
    public static final void onFragmentResultListener(TariffPlansFragment fragment, String requestKey, Bundle result) {
        if (Objects.equals(requestKey, "BalanceDialog")) {
            // getDouble returns 0.0 if "AMOUNT" is absent; the dialog always puts it, for example
            // 12.5 for input "12,5".
            double amount = result.getDouble("AMOUNT");
            TariffPlansViewModel model = fragment.getViewModel();
            // Launched in the view model's scope, so adding the balance is not cancelled when the
            // view goes away, only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new AddBalanceLambda(model, amount).invoke(c));
        } else if (Objects.equals(requestKey, "WebViewFragment")) {
            Toast.makeText(fragment.requireContext(), R.string.balance_added, Toast.LENGTH_SHORT).show();
        }
    }

    public final TariffPlansViewModel getViewModel() {
        return (TariffPlansViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_tariff_plans, container, false);
        // Holds the id of the lookup in progress so the exception below names the first missing
        // child.
        int id;
        id = R.id.btnAddBalance;
        MaterialButton btnAddBalance = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (btnAddBalance != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                id = R.id.rvTariffs;
                RecyclerView rvTariffs = (RecyclerView) ViewBindings.findChildViewById(root, id);
                if (rvTariffs != null) {
                    // The binding class is shared between layouts; 1 marks the tariff list layout
                    this.binding = new TariffPlansBinding((ConstraintLayout) root, btnAddBalance, progressBar, rvTariffs, 1);
                    return this.binding.getRoot();
                }
            }
        }

        // Reached only when the button, progress bar or list is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onPlanClick(TariffPlan plan) {
        // Plan selection also runs in the view model's scope, so it outlives the current view.
        TariffPlansViewModel model = this.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new SelectPlanLambda(model, plan).invoke(c));
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        ((RecyclerView) this.binding.rvTariffs).setAdapter((TariffPlansAdapter) this.adapterDelegate.getValue());
        ((RecyclerView) this.binding.rvTariffs).setHasFixedSize(true);
        // The button's taps go to onClick, which opens the balance dialog.
        this.binding.btnAddBalance.setOnClickListener(this);
        ThemeManager themeManager = this.themeManager;
        MaterialButton button = this.binding.btnAddBalance;
        View root = this.binding.rootView;
        int backgroundColor = 0;
        int buttonColor = 0;
        applyTheme:
        {
            switch (themeManager.theme) {
                case 1:
                    backgroundColor = R.color.black;
                    buttonColor = R.color.dark_red;
                    break;
                case 2:
                    backgroundColor = R.color.white;
                    buttonColor = R.color.blue;
                    break;
                case 3:
                    backgroundColor = R.color.east_dark;
                    buttonColor = R.color.east_light;
                    break;
                case 4:
                    backgroundColor = R.color.pink_light;
                    buttonColor = R.color.pink;
                    break;
                // Theme 5 sets a dedicated background colour and gives the button a gradient
                // drawable instead of a colour tint.
                case 5:
                    root.setBackgroundResource(R.color.fantasy_bg);
                    ThemeManager.applyButtonStyle(button, R.drawable.bg_fantasy_gradient_rounded, null);
                    // Leaves the labelled block, so backgroundColor and buttonColor are never used
                    // while they are still 0.
                    break applyTheme;
                // Any theme number outside 1 to 5 falls back to pink.
                default:
                    backgroundColor = R.color.pink_light;
                    buttonColor = R.color.pink_dark;
                    break;
            }
            root.setBackgroundResource(backgroundColor);
            // Themes 1 to 4 and the default tint the button with a colour and pass no drawable.
            ThemeManager.applyButtonStyle(button, null, buttonColor);
        }
        String requestKey = "BalanceDialog";
        // Both keys route to onFragmentResultListener; registering again on a later view creation
        // replaces the earlier listener for the same key.
        FragmentKt.setFragmentResultListener(this, requestKey, new BalanceResultListener(this));
        requestKey = "WebViewFragment";
        FragmentKt.setFragmentResultListener(this, requestKey, new WebViewResultListener(this));
        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed and a new one is added on the next onViewCreated.
        LiveData data = this.getViewModel().getPlans();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        ObserverWrapper observer = new ObserverWrapper(new PlansChangedListener(this));
        data.observe(owner, observer);
        // Error collection runs in the view's lifecycle scope and is cancelled together with the
        // view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new ObserveTariffErrorsLambda(this).invoke(c));
        data = this.getViewModel().getLoading();
        owner = this.getViewLifecycleOwner();
        observer = new ObserverWrapper(new LoadingChangedListener(this));
        data.observe(owner, observer);
        // Like the error collector, this coroutine lives only as long as the current view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new ObserveUrlLambda(this).invoke(c));
    }

    @Override
    public void onClick(View v) {
        // Opens the balance dialog; its amount comes back under "BalanceDialog" through the
        // listener registered in onViewCreated.
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_tariffPlansFragment_to_balanceDialog);
        NavHostFragment.findNavController(this).navigate(directions);
    }

}
