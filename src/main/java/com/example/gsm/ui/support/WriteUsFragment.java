package com.example.gsm.ui.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.activity.q_2;
import androidx.activity.r_2;
import androidx.activity.result.i_2;
import androidx.fragment.app.d1_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.k0_2;

import app.coroutines.scope.ColorUtils;
import app.coroutines.scope.CoroutineBuilders;
import app.di.ThemeManager;
import writeus.Hilt_WriteUsFragment;
import writeus.WriteUsEventsCollector;
import app.ui.fragment.WriteUsLoadingObserver;
import writeus.WriteUsResultsCollector;
import app.ui.fragment.WriteUsScreenshot1Handler;
import app.ui.fragment.WriteUsScreenshot2Handler;
import app.ui.fragment.WriteUsScreenshot3Handler;
import app.ui.fragment.WriteUsScreenshot4Handler;
import app.ui.fragment.WriteUsScreenshot5Handler;
import writeus.WriteUsSubmitTask;

import contract.PickVisualMedia;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.gsm3.R;
import com.google.android.material.button.MaterialButton;

import kotlininternal.Intrinsics;
import kotlininternal.Reflection;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import databinding.FragmentWriteUsBinding;
import databinding.ScreenshotSlotBinding;

import load.Key;

import request.BaseRequestOptions;

import signature.AndroidResourceSignature;
import signature.ApplicationVersionSignature;
import signature.ObjectKey;

import kotlincore.Lazy;

/**
 * Экран "Написать нам".
 * Позволяет пользователю отправить сообщение, включая текст и до 5 опциональных скриншотов.
 * Применяет цветовую тему из ThemeManager.
 */
public final class WriteUsFragment extends Hilt_WriteUsFragment implements View.OnClickListener {

    /**
     * Assigned in T when the view is inflated. Every listener and observer below reads it, so
     * nothing may touch it before T has run.
     */
    public FragmentWriteUsBinding _binding;

    public final k0_2 viewModelDelegate;

    @Inject
    public ThemeManager themeManager;


    /**
     * This launcher is stored so onClick can start the image picker. It is registered during
     * construction rather than from a click handler.
     */
    public final o_2 imagePicker;
    public static final int ZERO_SLOT = 0;

    /**
     * The view model is resolved lazily. The owner provider returns this fragment, so the view
     * model lives in this fragment's own store.
     */
    public WriteUsFragment() {
        WriteUsFragment$OwnerProvider ownerProvider = new WriteUsFragment$OwnerProvider(this);
        Lazy lazyStore = ColorUtils.createByMode(new WriteUsFragment$ViewModelStoreProvider(ownerProvider));
        this.viewModelDelegate = z0_2.b(this, Reflection.a(WriteUsViewModel.class), new WriteUsFragment$ViewModelStoreGetter(lazyStore), new WriteUsFragment$CreationExtrasProvider(lazyStore), new WriteUsFragment$FactoryProvider(this, lazyStore));

        imagePicker = (o_2) h0(new d1_2(3, this), new PickVisualMedia());
    }

    /**
     * Inflates the layout and looks up each required child in turn. The id variable always holds
     * the view being looked up, so a missing view is reported under its own id.
     */
    @Override
    public final View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_write_us, container, false);

        int id = R.id.btnSend;
        MaterialButton button = (MaterialButton) r_2.j(rootView, id);
        if (button != null) {
            id = R.id.etDescription;
            EditText text = (EditText) r_2.j(rootView, id);
            if (text != null) {
                id = R.id.ivScreenshot1;
                View view1 = r_2.j(rootView, id);
                if (view1 != null) {
                    ScreenshotSlotBinding binding1 = ScreenshotSlotBinding.bind(view1);
                    id = R.id.ivScreenshot2;
                    View view2 = r_2.j(rootView, id);
                    if (view2 != null) {
                        ScreenshotSlotBinding binding2 = ScreenshotSlotBinding.bind(view2);
                        id = R.id.ivScreenshot3;
                        View view3 = r_2.j(rootView, id);
                        if (view3 != null) {
                            ScreenshotSlotBinding binding3 = ScreenshotSlotBinding.bind(view3);
                            id = R.id.ivScreenshot4;
                            View view4 = r_2.j(rootView, id);
                            if (view4 != null) {
                                ScreenshotSlotBinding binding4 = ScreenshotSlotBinding.bind(view4);
                                id = R.id.ivScreenshot5;
                                View view5 = r_2.j(rootView, id);
                                if (view5 != null) {
                                    ScreenshotSlotBinding binding5 = ScreenshotSlotBinding.bind(view5);
                                    id = R.id.progressBar;
                                    ProgressBar bar = (ProgressBar) r_2.j(rootView, id);
                                    if (bar != null) {
                                        // The layout's root must stay a ScrollView, or this cast
                                        // fails.
                                        ScrollView root = (ScrollView) rootView;
                                        _binding = new FragmentWriteUsBinding(root, button, text, binding1, binding2, binding3, binding4, binding5, bar);
                                        Intrinsics.e(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id still names the view that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Wires the click listeners, applies the theme colours and starts observing the view model
     * once the view exists.
     */
    @Override
    public final void e0(View view, Bundle savedInstanceState) {
        Intrinsics.f(view, "view");

        // Установка слушателей
        _binding.btnSend.setOnClickListener(this);
        // All five slots share this fragment as their click listener. onClick tells them apart by
        // comparing view identity.
        for (ScreenshotSlotBinding binding : (List<ScreenshotSlotBinding>) r_2.w(new ScreenshotSlotBinding[]{(ScreenshotSlotBinding) _binding.ivScreenshot1, (ScreenshotSlotBinding) _binding.ivScreenshot2, (ScreenshotSlotBinding) _binding.ivScreenshot3, (ScreenshotSlotBinding) _binding.ivScreenshot4, (ScreenshotSlotBinding) _binding.ivScreenshot5})) {
            binding.ivPreview.setOnClickListener(this);
            binding.ivRemoveIcon.setOnClickListener(this);
        }

        // Применение цветовой темы
        final int white_color;
        final int black_color;
        Integer buttonColorId = null;
        Integer backgroundDrawableId = null;
        // Theme 5 leaves the button colour null and supplies a background drawable instead. Every
        // other theme sets a button colour and no drawable. Unknown theme values use the default
        // branch.
        switch (themeManager.currentTheme) {
            case 1:
                buttonColorId = R.color.dark_red;
                black_color = R.color.black;
                white_color = R.color.white;
                break;
            case 2:
                white_color = R.color.black;
                black_color = R.color.white;
                buttonColorId = R.color.blue;
                break;
            case 3:
                white_color = R.color.white;
                black_color = R.color.east_dark;
                buttonColorId = R.color.east_light;
                break;
            case 4:
                white_color = R.color.black;
                black_color = R.color.pink_light;
                buttonColorId = R.color.pink;
                break;
            case 5:
                white_color = R.color.white;
                black_color = R.color.fantasy_bg;
                backgroundDrawableId = R.drawable.bg_fantasy_gradient_rounded;
                break;
            default:
                buttonColorId = R.color.pink_dark;
                black_color = R.color.pink_light;
                white_color = R.color.black;
                break;
        }
        ThemeManager.applyColors(_binding, black_color, buttonColorId, backgroundDrawableId, white_color);

        // Наблюдение за слотами скриншотов
        getViewModel().slot1.e(I(), new WriteUsFragment$ObserverAdapter(new WriteUsScreenshot1Handler(this)));
        getViewModel().slot2.e(I(), new WriteUsFragment$ObserverAdapter(new WriteUsScreenshot2Handler(this)));
        getViewModel().slot3.e(I(), new WriteUsFragment$ObserverAdapter(new WriteUsScreenshot3Handler(this)));
        getViewModel().slot4.e(I(), new WriteUsFragment$ObserverAdapter(new WriteUsScreenshot4Handler(this)));
        getViewModel().slot5.e(I(), new WriteUsFragment$ObserverAdapter(new WriteUsScreenshot5Handler(this)));

        // Запуск корутин в lifecycleScope
        CoroutineBuilders.launch(r_2.q(this), null, 0, new WriteUsEventsCollector(this, null), 3);
        CoroutineBuilders.launch(r_2.q(this), null, 0, new WriteUsResultsCollector(this, null), 3);

        // Наблюдение за состоянием отправки
        getViewModel().sending.e(I(), new WriteUsFragment$ObserverAdapter(new WriteUsLoadingObserver(this)));
    }

    @Override
    public final void onClick(View v) {
        // Отправка формы
        if (Intrinsics.a(v, _binding.btnSend)) {
            // A null text is turned into an empty string, so the submit task always receives a
            // non-null description.
            Editable editable = _binding.etDescription.getText();
            String text = (editable != null) ? editable.toString() : null;
            String description = text;
            if (description == null) description = "";
            WriteUsViewModel model = getViewModel();

            CoroutineBuilders.launch(q_2.u(model), null, 0, new WriteUsSubmitTask(model, description, null), 3);
        }

        // Нажатие на скриншот
        else {
            if (Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot1).ivPreview) || Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot2).ivPreview) || Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot3).ivPreview) || Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot4).ivPreview) || Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot5).ivPreview)) {
                // The slot number, from 1 to 5, is stored before the picker opens. The picked Uri
                // is later written to this slot. Any preview that is not slots 1 to 4 maps to 5.
                getViewModel().selectedSlot = Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot1).ivPreview) ? 1 : Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot2).ivPreview) ? 2 : Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot3).ivPreview) ? 3 : Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot4).ivPreview) ? 4 : 5;
                PickVisualMedia.ImageOnly contract = PickVisualMedia.ImageOnly.INSTANCE;
                i_2 request = new i_2();
                request.a = contract;
                imagePicker.a(request);
            } else {
                if (Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot1).ivRemoveIcon) || Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot2).ivRemoveIcon) || Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot3).ivRemoveIcon) || Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot4).ivRemoveIcon) || Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot5).ivRemoveIcon)) {
                    getViewModel().selectedSlot = Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot1).ivRemoveIcon) ? 1 : Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot2).ivRemoveIcon) ? 2 : Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot3).ivRemoveIcon) ? 3 : Intrinsics.a(v, ((ScreenshotSlotBinding) _binding.ivScreenshot4).ivRemoveIcon) ? 4 : 5;
                    // Removing a screenshot reuses the pick path with a null Uri. This clears the
                    // chosen slot and resets the selection to 0.
                    getViewModel().dispatchPickedUri(null);
                }
            }
        }
    }

    public final WriteUsViewModel getViewModel() {
        return (WriteUsViewModel) viewModelDelegate.getValue();
    }

    /**
     * Загружает превью в слот скриншота и переключает иконки добавления и удаления.
     */
    public static final void bindPreview(WriteUsFragment fragment, ScreenshotSlotBinding binding, Uri uri) {
        ImageView image = binding.ivPreview;
        RequestManager requestManager = Glide.with(image);
        Context requestContext = requestManager.context;
        RequestBuilder builder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestContext);
        BaseRequestOptions loadRequest = builder.y(uri);

        // Для ресурсов android.resource добавляются тема и подпись версии приложения
        if (uri != null && "android.resource".equals(uri.getScheme())) {
            Context context = builder.context;
            BaseRequestOptions themed = (RequestBuilder) loadRequest.theme(context.getTheme());
            ConcurrentHashMap<String, Key> versionMap = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY;
            String packageName = context.getPackageName();
            Key key = versionMap.get(packageName);
            // Keys are cached per package name. putIfAbsent keeps whichever key was stored first
            // if two callers race, and both end up using that same key.
            if (key == null) {
                PackageInfo packageInfo;

                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                    packageInfo = null;
                }

                // Without package info, a random UUID is used as the key. Cached entries then
                // differ from one process start to the next.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                ObjectKey newKey = new ObjectKey(version);
                key = versionMap.putIfAbsent(packageName, newKey);
                if (key == null) {
                    key = newKey;
                }
            }

            // Masking with 48 (0x30) keeps only the night-mode bits of uiMode. Day and night
            // variants of a resource are therefore cached separately.
            int currentNightMode = context.getResources().getConfiguration().uiMode & 48;
            loadRequest = (RequestBuilder) themed.signature(new AndroidResourceSignature(currentNightMode, key));
        }

        View root = binding.root;
        ((RequestBuilder) loadRequest.override(root.getWidth(), root.getHeight())).into(image);

        View addIcon = binding.ivAddIcon;
        Intrinsics.e(addIcon, "binding.ivAddIcon");
        // 0 is VISIBLE and 8 is GONE, so exactly one of the two icons is shown at a time.
        addIcon.setVisibility(uri == null ? 0 : 8);

        View removeIcon = binding.ivRemoveIcon;
        Intrinsics.e(removeIcon, "binding.ivRemoveIcon");
        removeIcon.setVisibility(uri != null ? 0 : 8);
    }

}
