/*
 * Builds the feedback form, sends its clicks to WriteUsViewModel and shows the model's state back
 * in the form. The constructor sets up the lazy view model and an image picker. onCreateView
 * inflates and binds the layout. onViewCreated attaches click listeners, applies theme colours and
 * subscribes to the five screenshot slots, the sending flag and two coroutine jobs. A preview
 * click stores its slot number in the model's selectedSlot and opens the picker, whose result goes
 * to PickedImageCallback. A remove-icon click stores the slot and dispatches null to clear it.
 * showScreenshot draws one slot from a Uri.
 */
package com.example.gsm.ui.support;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.di.ThemeManager;
import app.ui.fragment.HiltWriteUsFragmentBase;
import app.ui.fragment.WriteUsLoadingObserver;
import app.ui.fragment.WriteUsNavigationObserveJob;
import app.ui.fragment.WriteUsScreenshot1Handler;
import app.ui.fragment.WriteUsScreenshot2Handler;
import app.ui.fragment.WriteUsScreenshot3Handler;
import app.ui.fragment.WriteUsScreenshot4Handler;
import app.ui.fragment.WriteUsScreenshot5Handler;
import app.ui.fragment.WriteUsSendQuestionJob;
import app.ui.fragment.WriteUsToastObserveJob;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.gsm3.R;
import com.google.android.material.button.MaterialButton;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import javax.inject.Inject;

import databinding.FragmentWriteUsBinding;
import databinding.ScreenshotSlotBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Экран "Написать нам".
 * Позволяет пользователю отправить сообщение, включая текст и до 5 опциональных скриншотов.
 * Применяет цветовую тему из ThemeManager.
 */
public final class WriteUsFragment extends HiltWriteUsFragmentBase implements View.OnClickListener {

    /**
     * Assigned in onCreateView when the view is inflated. Every listener and observer below reads it, so
     * nothing may touch it before onCreateView has run.
     */
    public FragmentWriteUsBinding _binding;

    /**
     * Creates the WriteUsViewModel on its first getValue, through the three providers built in the
     * constructor; getViewModel is its only reader in this class.
     */
    public final ViewModelLazy viewModelDelegate;

    /**
     * onViewCreated reads its theme field, so this must be set before the view is created, or that
     * read throws NullPointerException.
     */
    @Inject
    public ThemeManager themeManager;


    /**
     * onClick launches it for image-only picks.
     */
    public final ActivityResultLauncher<PickVisualMediaRequest> imagePicker;

    public WriteUsFragment() {
        // The owner chain ends at this fragment itself, so the view model lives in the fragment's
        // own ViewModelStore. The lazy uses mode NONE, which has no synchronisation, so it should
        // only be read from one thread.
        WriteUsOwnerProvider ownerProvider = new WriteUsOwnerProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new WriteUsStoreOwnerProvider(ownerProvider));
        // One ownerLazy feeds the store, extras and factory providers, so all three agree on a
        // single owner; nothing is created until getViewModel is first called.
        this.viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WriteUsViewModel.class), new WriteUsViewModelStoreProvider(ownerLazy), new WriteUsCreationExtrasProvider(ownerLazy), new WriteUsFactoryProvider(this, ownerLazy));

        // Activity result launchers must be registered before the fragment reaches CREATED, which
        // is why this runs in the constructor, once per fragment instance.
        imagePicker = registerForActivityResult(new PickVisualMedia(), new PickedImageCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, because the fragment framework attaches the returned root itself.
        View rootView = inflater.inflate(R.layout.fragment_write_us, container, false);

        // id always holds the view being looked up, so if a lookup returns null, the exception
        // below reports exactly that view. Each screenshot slot is an included layout bound with
        // ScreenshotSlotBinding.
        int id = R.id.btnSend;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.etDescription;
            EditText text = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                id = R.id.ivScreenshot1;
                View view1 = ViewBindings.findChildViewById(rootView, id);
                if (view1 != null) {
                    ScreenshotSlotBinding binding1 = ScreenshotSlotBinding.bind(view1);
                    id = R.id.ivScreenshot2;
                    View view2 = ViewBindings.findChildViewById(rootView, id);
                    if (view2 != null) {
                        ScreenshotSlotBinding binding2 = ScreenshotSlotBinding.bind(view2);
                        id = R.id.ivScreenshot3;
                        View view3 = ViewBindings.findChildViewById(rootView, id);
                        if (view3 != null) {
                            ScreenshotSlotBinding binding3 = ScreenshotSlotBinding.bind(view3);
                            id = R.id.ivScreenshot4;
                            View view4 = ViewBindings.findChildViewById(rootView, id);
                            if (view4 != null) {
                                ScreenshotSlotBinding binding4 = ScreenshotSlotBinding.bind(view4);
                                id = R.id.ivScreenshot5;
                                View view5 = ViewBindings.findChildViewById(rootView, id);
                                if (view5 != null) {
                                    ScreenshotSlotBinding binding5 = ScreenshotSlotBinding.bind(view5);
                                    id = R.id.progressBar;
                                    ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (bar != null) {
                                        // The layout's root must be a ScrollView; any other root
                                        // type throws ClassCastException here.
                                        ScrollView root = (ScrollView) rootView;
                                        _binding = new FragmentWriteUsBinding(root, button, text, binding1, binding2, binding3, binding4, binding5, bar);
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, if ivScreenshot3 is missing, id still
        // holds R.id.ivScreenshot3, and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Runs after onCreateView has returned, so _binding is already set here.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Установка слушателей
        _binding.btnSend.setOnClickListener(this);
        // All ten slot views share this fragment as their listener, and onClick tells them apart
        // by comparing view references.
        for (ScreenshotSlotBinding binding : CollectionsKt.listOf(new ScreenshotSlotBinding[]{_binding.ivScreenshot1, _binding.ivScreenshot2, _binding.ivScreenshot3, _binding.ivScreenshot4, _binding.ivScreenshot5})) {
            binding.ivPreview.setOnClickListener(this);
            binding.ivRemoveIcon.setOnClickListener(this);
        }

        // Применение цветовой темы
        final int textColor;
        final int backgroundColor;
        Integer buttonColorId = null;
        Integer backgroundDrawableId = null;
        // Each theme value chooses resource ids for text, background and button colours; any value
        // other than 1 to 5 takes the default palette.
        switch (themeManager.theme) {
            case 1:
                buttonColorId = R.color.dark_red;
                backgroundColor = R.color.black;
                textColor = R.color.white;
                break;
            case 2:
                textColor = R.color.black;
                backgroundColor = R.color.white;
                buttonColorId = R.color.blue;
                break;
            case 3:
                textColor = R.color.white;
                backgroundColor = R.color.east_dark;
                buttonColorId = R.color.east_light;
                break;
            case 4:
                textColor = R.color.black;
                backgroundColor = R.color.pink_light;
                buttonColorId = R.color.pink;
                break;
            case 5:
                textColor = R.color.white;
                backgroundColor = R.color.fantasy_bg;
                // Theme 5 uses a gradient drawable in place of a button colour, so buttonColorId
                // stays null.
                backgroundDrawableId = R.drawable.bg_fantasy_gradient_rounded;
                break;
            default:
                buttonColorId = R.color.pink_dark;
                backgroundColor = R.color.pink_light;
                textColor = R.color.black;
                break;
        }
        // For themes 1 to 4 and the default, backgroundDrawableId is null; for theme 5,
        // buttonColorId is null.
        ThemeManager.applyDialogStyle(_binding, backgroundColor, textColor, buttonColorId, backgroundDrawableId);

        // Наблюдение за слотами скриншотов
        getViewModel().slot1.observe(getViewLifecycleOwner(), new WriteUsObserverAdapter(new WriteUsScreenshot1Handler(this)));
        getViewModel().slot2.observe(getViewLifecycleOwner(), new WriteUsObserverAdapter(new WriteUsScreenshot2Handler(this)));
        getViewModel().slot3.observe(getViewLifecycleOwner(), new WriteUsObserverAdapter(new WriteUsScreenshot3Handler(this)));
        getViewModel().slot4.observe(getViewLifecycleOwner(), new WriteUsObserverAdapter(new WriteUsScreenshot4Handler(this)));
        getViewModel().slot5.observe(getViewLifecycleOwner(), new WriteUsObserverAdapter(new WriteUsScreenshot5Handler(this)));

        // Запуск корутин в lifecycleScope
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new WriteUsToastObserveJob(this).observe(c));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new WriteUsNavigationObserveJob(this).observe(c));

        // Наблюдение за состоянием отправки
        getViewModel().sending.observe(getViewLifecycleOwner(), new WriteUsObserverAdapter(new WriteUsLoadingObserver(this)));
    }

    @Override
    public final void onClick(View v) {
        // Отправка формы
        if (Intrinsics.areEqual(v, _binding.btnSend)) {
            // A null Editable becomes an empty string, so the send job always gets a non-null
            // question, which may be empty; nothing is trimmed or checked for length here.
            Editable editable = _binding.etDescription.getText();
            String description = (editable != null) ? editable.toString() : null;
            if (description == null) description = "";
            WriteUsViewModel model = getViewModel();

            String question = description;
            // Runs in viewModelScope, so the send keeps going while the view is recreated and is
            // cancelled only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new WriteUsSendQuestionJob(model, question).send(c));
        }

        // Нажатие на скриншот
        else {
            // Views are matched by reference against each slot's preview.
            if (Intrinsics.areEqual(v, _binding.ivScreenshot1.ivPreview) || Intrinsics.areEqual(v, _binding.ivScreenshot2.ivPreview) || Intrinsics.areEqual(v, _binding.ivScreenshot3.ivPreview) || Intrinsics.areEqual(v, _binding.ivScreenshot4.ivPreview) || Intrinsics.areEqual(v, _binding.ivScreenshot5.ivPreview)) {
                // Maps the matched preview to 1 to 5; the last choice falls to 5 because the
                // condition above already guarantees that one of the five matched.
                getViewModel().selectedSlot = Intrinsics.areEqual(v, _binding.ivScreenshot1.ivPreview) ? 1 : Intrinsics.areEqual(v, _binding.ivScreenshot2.ivPreview) ? 2 : Intrinsics.areEqual(v, _binding.ivScreenshot3.ivPreview) ? 3 : Intrinsics.areEqual(v, _binding.ivScreenshot4.ivPreview) ? 4 : 5;
                PickVisualMedia.ImageOnly contract = PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(contract).build();
                // dispatchPickedUri writes to the slot held in selectedSlot, so the number set
                // just above has to stay in place until a picked Uri is dispatched.
                imagePicker.launch(request);
            } else {
                if (Intrinsics.areEqual(v, _binding.ivScreenshot1.ivRemoveIcon) || Intrinsics.areEqual(v, _binding.ivScreenshot2.ivRemoveIcon) || Intrinsics.areEqual(v, _binding.ivScreenshot3.ivRemoveIcon) || Intrinsics.areEqual(v, _binding.ivScreenshot4.ivRemoveIcon) || Intrinsics.areEqual(v, _binding.ivScreenshot5.ivRemoveIcon)) {
                    // Same mapping as for previews: for example, the third remove icon gives 3.
                    getViewModel().selectedSlot = Intrinsics.areEqual(v, _binding.ivScreenshot1.ivRemoveIcon) ? 1 : Intrinsics.areEqual(v, _binding.ivScreenshot2.ivRemoveIcon) ? 2 : Intrinsics.areEqual(v, _binding.ivScreenshot3.ivRemoveIcon) ? 3 : Intrinsics.areEqual(v, _binding.ivScreenshot4.ivRemoveIcon) ? 4 : 5;
                    // Passing null sets the chosen slot's LiveData to null and resets selectedSlot
                    // to 0; that slot's observer is then notified with null.
                    getViewModel().dispatchPickedUri(null);
                }
            }
        }
    }

    /**
     * The first call creates or fetches the model through viewModelDelegate; later calls return
     * the same instance.
     */
    public final WriteUsViewModel getViewModel() {
        return (WriteUsViewModel) viewModelDelegate.getValue();
    }

    /**
     * Загружает превью в слот скриншота и переключает иконки добавления и удаления.
     */
    public static final void showScreenshot(WriteUsFragment fragment, ScreenshotSlotBinding binding, Uri uri) {
        ImageView image = binding.ivPreview;
        RequestManager requestManager = Glide.with(image);
        RequestBuilder loadRequest = requestManager.load(uri);

        // Glide decodes the image at the slot root's current width and height rather than at the
        // image's full size.
        View root = binding.root;
        ((RequestBuilder) loadRequest.override(root.getWidth(), root.getHeight())).into(image);

        View addIcon = binding.ivAddIcon;
        Intrinsics.checkNotNullExpressionValue(addIcon, "binding.ivAddIcon");
        // Exactly one of the two icons is shown at a time.
        addIcon.setVisibility(uri == null ? View.VISIBLE : View.GONE);

        View removeIcon = binding.ivRemoveIcon;
        Intrinsics.checkNotNullExpressionValue(removeIcon, "binding.ivRemoveIcon");
        removeIcon.setVisibility(uri != null ? View.VISIBLE : View.GONE);
    }

}
