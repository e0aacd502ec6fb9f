/*
 * Shows the support FAQ list in a RecyclerView, with a loading bar and a button to the write-us
 * screen, all styled by the injected theme number. The view model is scoped to this fragment
 * itself: FragmentProvider feeds ViewModelOwnerProvider, and the single lazy owner built from it
 * is shared by the store, extras and factory providers. onCreateView builds the binding, and
 * onViewCreated then wires it up: adapter, divider, theme colours, the write-us result listener,
 * LiveData observers for the list and the loading flag, and a coroutine tied to the view's
 * lifecycle. Clicking a question rebuilds the list with that entry toggled and, on its first
 * opening, marks it read.
 */
package com.example.gsm.ui.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.SupportAdapter;

import com.example.domain.models.Question;
import com.example.gsm3.R;
import com.google.android.material.button.MaterialButton;

import databinding.FragmentSupportBinding;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.fragment.HiltSupportFragmentBase;
import app.ui.fragment.QuestionUiModel;
import app.ui.fragment.SupportObserveJob;
import app.ui.fragment.SupportListObserver;
import app.ui.fragment.SupportLoadingObserver;

import app.di.ThemeManager;

/** FAQ list of the support screen; its button opens the write-us screen, whose result reloads the list. */
public final class SupportFragment extends HiltSupportFragmentBase implements View.OnClickListener, SupportAdapter.Listener {
    @Inject
    public ThemeManager themeManager;

    public FragmentSupportBinding binding;

    public final ViewModelLazy viewModelLazy;

    public final Lazy adapter;

    public SupportFragment() {
        // one owner lazy shared by the store, extras and factory providers
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(new FragmentProvider(this)));
        // createViewModelLazy builds nothing yet; the view model is made on the first getViewModel
        // call. The owner lazy uses NONE mode, which takes no lock, so it should be read for the
        // first time from one thread.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SupportViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new FactoryProvider(this, ownerLazy));
        // The adapter is built on its first read, which must come after themeManager is injected,
        // because AdapterProvider throws while that field is unset.
        this.adapter = LazyKt.lazy(new AdapterProvider(this));
    }

    public final SupportViewModel getViewModel() {
        return (SupportViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_support, container, false);

        // Each required child is looked up in turn, and a missing one throws with its resource
        // name before the binding exists.
        int id = R.id.btnSupport;
        MaterialButton btnSupport = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (btnSupport == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));

        id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));

        id = R.id.rvFaq;
        RecyclerView rvFaq = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (rvFaq == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));

        binding = new FragmentSupportBinding((ConstraintLayout) root, btnSupport, progressBar, rvFaq);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int backgroundColor = 0;
        int buttonColor = 0;
        // The binding is set in onCreateView; reaching this point without it throws.
        FragmentSupportBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        SupportAdapter supportAdapter = (SupportAdapter) this.adapter.getValue();
        binding.rvFaq.setAdapter(supportAdapter);

        // Tells the RecyclerView that changes to adapter content do not change its own size, so
        // such changes need not trigger a full layout of the list.
        binding.rvFaq.setHasFixedSize(true);

        DividerItemDecoration decoration = new DividerItemDecoration(this.requireContext(), DividerItemDecoration.VERTICAL);

        RecyclerView recyclerView = binding.rvFaq;
        recyclerView.addItemDecoration(decoration);

        binding.btnSupport.setOnClickListener(this);

        ThemeManager themeManager = this.themeManager;
        if (themeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeManager");
        }
        MaterialButton btnSupport = binding.btnSupport;
        View background = binding.getRoot();

        // The theme number picks the background and button colours: for example theme 3 gives an
        // east_dark background with an east_light button, and any number outside 1 to 5 gives
        // pink_light with pink_dark.
        int theme = themeManager.theme;
        if (theme == 1) {
            backgroundColor = R.color.black;
            buttonColor = R.color.dark_red;
        } else if (theme == 2) {
            backgroundColor = R.color.white;
            buttonColor = R.color.blue;
        } else if (theme == 3) {
            backgroundColor = R.color.east_dark;
            buttonColor = R.color.east_light;
        } else if (theme == 4) {
            backgroundColor = R.color.pink_light;
            buttonColor = R.color.pink;
        } else if (theme == 5) {
            // Theme 5 styles the button with a gradient drawable instead of a colour, so it sets
            // its own background here and skips the shared step below.
            background.setBackgroundResource(R.color.fantasy_bg);
            Intrinsics.checkNotNullExpressionValue(btnSupport, "btnSupport");
            ThemeManager.applyButtonStyle(btnSupport, R.drawable.bg_fantasy_gradient_rounded, null);
        } else {
            backgroundColor = R.color.pink_light;
            buttonColor = R.color.pink_dark;
        }
        // Every theme other than 5 applies the colour pair chosen above, passing no drawable.
        if (theme != 5) {
            background.setBackgroundResource(backgroundColor);
            Intrinsics.checkNotNullExpressionValue(btnSupport, "btnSupport");
            ThemeManager.applyButtonStyle(btnSupport, null, buttonColor);
        }
        themeManager.applyTheme(binding.rvFaq);
        // A result posted under this key by the write-us screen makes WriteUsResultListener start
        // a new FAQ load in the view model's scope.
        FragmentKt.setFragmentResultListener(this, "WriteUsFragment", new WriteUsResultListener(this));

        LiveData faqs = this.getViewModel().faqs;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        FunctionObserver functionObserver = new FunctionObserver(new SupportListObserver(this));
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed, and a recreated view gets only the new pair.
        faqs.observe(viewLifecycleOwner, functionObserver);

        LiveData loading = this.getViewModel().loading;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        functionObserver = new FunctionObserver(new SupportLoadingObserver(this));
        loading.observe(viewLifecycleOwner, functionObserver);
        // The coroutine runs in the view lifecycle scope and is cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new SupportObserveJob(this).observe(c));

    }

    /**
     * Builds a new list instead of editing the old one and matches entries by id, so every entry
     * sharing the clicked id changes; a null current list is published as null.
     */
    @Override
    public void onQuestionClick(QuestionUiModel item) {
        SupportViewModel viewModel = this.getViewModel();
        MutableLiveData<List<QuestionUiModel>> listMutableLiveData = viewModel.mutableFaqs;
        List list = (List) viewModel.faqs.getValue();
        ArrayList updated = null;
        if (list != null) {
            updated = new ArrayList(list.size());
            for (QuestionUiModel faq : (Iterable<QuestionUiModel>) list) {
                if (faq.id == item.id) {
                    boolean unreaded = faq.unreaded;
                    boolean expanded = faq.expanded;
                    boolean newExpanded;
                    int mask;
                    // A collapsed unread question opens and is recorded in the settings store: id
                    // 7, collapsed and unread, becomes expanded and read. Any other state only
                    // flips expanded and keeps the unread flag, so clicking id 7 again collapses
                    // it.
                    if (!expanded && unreaded) {
                        viewModel.sharedPrefs.addQuestionId(faq.id);
                        mask = 1 | 2;
                        newExpanded = true;
                    } else {
                        newExpanded = !expanded;
                        mask = 1 | 2 | 8;
                    }
                    // set bits in mask keep the old value of that property
                    int id = (mask & 1) != 0 ? faq.id : 0;

                    Question question = null;
                    if ((mask & 2) != 0) {
                        question = faq.question;
                    }

                    // Neither branch sets bit 4, so expanded always takes the new value; only the
                    // toggle branch sets bit 8, so the unread flag is cleared only on first
                    // opening.
                    if ((mask & 4) == 0) expanded = newExpanded;
                    if ((mask & 8) == 0) {
                        unreaded = false;
                    }
                    faq = new QuestionUiModel(id, question, expanded, unreaded);
                }
                updated.add(faq);
            }
        }
        // setValue must run on the main thread; observers of faqs then receive the rebuilt list.
        listMutableLiveData.setValue(updated);
    }

    @Override
    public void onClick(View view) {
        // Opens the write-us screen; its result comes back through the listener registered in
        // onViewCreated.
        ActionOnlyNavDirections direction = new ActionOnlyNavDirections(R.id.action_supportFragment_to_writeUsFragment);
        NavHostFragment.findNavController(this).navigate(direction);
    }
}
