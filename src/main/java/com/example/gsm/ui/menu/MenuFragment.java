/*
 * Shows the menu screen: a drawer with a navigation view, a title and a button that opens the
 * drawer. onCreateView binds the layout's views and fails at once if one is missing. onViewCreated
 * registers listeners, then applies theme colours, the custom background image and the user's
 * stored colours in that order, so later steps override earlier ones, and then starts observing
 * the view model. Menu item selection navigates, opens dialogs or launches view model work, and a
 * promo code entered in a dialog comes back as a fragment result. The view model and NavController
 * are resolved lazily on first use.
 */
package com.example.gsm.ui.menu;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.di.ThemeManager;
import app.menu.HiltMenuFragmentBase;
import app.menu.CacheClearing;
import app.menu.MenuFragmentObserver;
import app.menu.ActionMenuToEditText;
import app.menu.RemainingCallsBinder;
import app.menu.ResetDataListener;
import app.menu.UserHeaderBinder;
import app.settings.SettingsStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.example.gsm3.R;
import com.google.android.material.navigation.NavigationView;

import databinding.MenuFragmentBinding;
import databinding.NavHeaderBinding;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

import java.io.File;

public final class MenuFragment extends HiltMenuFragmentBase implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Set in onCreateView and read by the later callbacks, which assume it is already non-null.
     */
    public MenuFragmentBinding binding;
    @Inject
    public SettingsStore sharedPrefs;
    @Inject
    public ThemeManager themeManager;
    public final Lazy viewModelLazy;
    public final Lazy navControllerLazy;

    public MenuFragment() {
        super();
        // The lookup runs on the first getNavController call; NavHostFragment.findNavController
        // throws IllegalStateException if this fragment is not inside a navigation host at that
        // moment.
        this.navControllerLazy = LazyKt.lazy(new NavControllerProvider());
        // One lazily resolved store owner is shared by all view model producers
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE means this lazy is unsynchronized, so the owner must first be resolved from a
        // single thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // The store, creation extras and factory producers all read the same owner lazy, so they
        // resolve against one owner: this fragment, through FragmentProvider and
        // StoreOwnerProvider.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(MenuViewModel.class),
            new ViewModelStoreProvider(owner),
            new CreationExtrasProvider(owner),
            new FactoryProvider(this, owner)
        );
    }

    /**
     * The first call creates or fetches the view model through the lazy, and later calls return
     * the same instance.
     */
    public final MenuViewModel getViewModel() {
        return (MenuViewModel) this.viewModelLazy.getValue();
    }

    public final NavController getNavController() {
        return (NavController) this.navControllerLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        // id is updated before each lookup so that, when a lookup returns null, it still names the
        // missing view; for example, a layout without content reports the resource name of
        // R.id.content.
        int id = R.id.btnOpenMenu;
        ImageView btnOpenMenu = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnOpenMenu);
        if (btnOpenMenu != null) {
            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
                id = R.id.ivCustomBackground;
                ImageView ivCustomBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivCustomBackground);
                if (ivCustomBackground != null) {
                    id = R.id.navView;
                    NavigationView navView = (NavigationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.navView);
                    if (navView != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (tvTitle != null) {
                            // The root must be a DrawerLayout, because onClick opens the drawer
                            // through it.
                            DrawerLayout root = (DrawerLayout) rootView;
                            this.binding = new MenuFragmentBinding(root, btnOpenMenu, content, ivCustomBackground, navView, tvTitle);
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        // Reports which required child is missing, and no partial binding is stored.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Set navigation listener before applying theme
        this.binding.navView.setNavigationItemSelectedListener(this);
        // Results posted under the "EditTextDialogFragment" key, such as the value from the dialog
        // opened for a promo code, are routed to PromoCodeEnteredRef.
        FragmentKt.setFragmentResultListener(this, "EditTextDialogFragment", new PromoCodeEnteredRef(this));
        this.binding.btnOpenMenu.setOnClickListener(this);
        ThemeManager tm = this.themeManager;
        MenuFragmentBinding mb = this.binding;
        // Black and white are the fallbacks for themes that do not set their own content
        // background, title or header text colour; theme 2 keeps the white title.
        int contentBg = R.color.black;
        int titleColor = R.color.white;
        int headerText = R.color.white;
        int navItemColor;
        int menuButtonTint;
        int navViewBg;
        int headerBg;
        // Unknown theme ids leave the layout's own colours untouched
        themeStyling:
        {
            // Every listed theme assigns navItemColor, menuButtonTint, navViewBg and headerBg, so
            // the styling below runs only with all four set; theme 5, for example, also keeps the
            // white header text fallback.
            switch (tm.theme) {
                case 1:
                    titleColor = R.color.dark_red;
                    navItemColor = R.color.text_main;
                    menuButtonTint = R.color.white;
                    navViewBg = R.drawable.bg_drawer;
                    headerBg = R.color.dark_red;
                    break;
                case 2:
                    contentBg = R.drawable.russian_flag;
                    navItemColor = R.color.color_text;
                    menuButtonTint = R.color.white;
                    navViewBg = R.color.white;
                    headerBg = R.drawable.bg_drawer_light_theme;
                    headerText = R.color.color_text;
                    break;
                case 3:
                    contentBg = R.color.east_dark;
                    titleColor = R.color.east_light;
                    navItemColor = R.color.white;
                    menuButtonTint = R.color.white;
                    navViewBg = R.drawable.bg_drawer_east;
                    headerBg = R.color.east_light;
                    headerText = R.color.black;
                    break;
                case 4:
                    contentBg = R.color.pink_light;
                    titleColor = R.color.purple;
                    navItemColor = R.color.black;
                    menuButtonTint = R.color.black;
                    navViewBg = R.color.pink_light;
                    headerBg = R.color.pink;
                    headerText = R.color.black;
                    break;
                case 5:
                    contentBg = R.color.fantasy_bg;
                    titleColor = R.color.white;
                    navItemColor = R.color.white;
                    menuButtonTint = R.color.white;
                    navViewBg = R.drawable.bg_drawer_fantasy;
                    headerBg = R.drawable.bg_fantasy_gradient;
                    break;
                case 6:
                    contentBg = R.color.pink_light;
                    titleColor = R.color.purple;
                    navItemColor = R.color.black;
                    menuButtonTint = R.color.black;
                    navViewBg = R.color.pink_light;
                    headerBg = R.color.pink_dark;
                    break;
                default:
                    break themeStyling;
            }
            // Backgrounds take the resource id directly, since contentBg, navViewBg and headerBg
            // may be drawables, while text and tint colours go through ThemeManager.resolveColor
            // first.
            mb.content.setBackgroundResource(contentBg);
            mb.tvTitle.setTextColor(ThemeManager.resolveColor(mb, titleColor));
            ColorStateList csl = ColorStateList.valueOf(ThemeManager.resolveColor(mb, menuButtonTint));
            mb.btnOpenMenu.setImageTintList(csl);
            NavigationView nv = mb.navView;
            nv.setBackgroundResource(navViewBg);
            nv.setItemTextColor(ColorStateList.valueOf(ThemeManager.resolveColor(mb, navItemColor)));
            nv.setItemIconTintList(ColorStateList.valueOf(ThemeManager.resolveColor(mb, navItemColor)));
            // Header view 0 is the navigation view's first header; its text colour is applied
            // through a NavHeaderBinding bound to that same view.
            nv.getHeaderView(0).setBackgroundResource(headerBg);
            tm.applyColors(NavHeaderBinding.bind(nv.getHeaderView(0)), headerText);
        }

        // Обработка фонового изображения
        String path = this.getSharedPrefs().getCustomBackgroundPath();
        // A blank path, or a file that no longer exists, leaves ivCustomBackground at the
        // visibility the layout gives it.
        if (!StringsKt.isBlank(path)) {
            File file = new File(path);
            if (file.exists()) {
                this.binding.ivCustomBackground.setVisibility(View.VISIBLE);
                // Stored codes "1" to "4" map to four scale types, and any other non-null value,
                // including an empty one, falls back to CENTER_CROP.
                this.binding.ivCustomBackground.setScaleType(switch (this.getSharedPrefs().getBackgroundScaleType()) {
                    case "1" -> ImageView.ScaleType.CENTER_CROP;

                    case "2" -> ImageView.ScaleType.FIT_CENTER;

                    case "3" -> ImageView.ScaleType.FIT_XY;

                    case "4" -> ImageView.ScaleType.CENTER;

                    default -> ImageView.ScaleType.CENTER_CROP;
                });

                // dontTransform keeps Glide from applying its own transformation, which leaves
                // sizing to the scale type just set.
                Glide.with(this)
                     .load(file)
                     .diskCacheStrategy(DiskCacheStrategy.ALL)
                     .dontTransform()
                     .signature(new ObjectKey(file.lastModified()))
                     .into(this.binding.ivCustomBackground);
            }
        }

        // Обработка цвета бордера
        if (this.getSharedPrefs().isCustomColorEnabled()) {
            // Only runs when custom colours are enabled, and a blank stored colour skips it
            // entirely.
            String hexColor = this.getSharedPrefs().getFloatingWindowBorderColor();
            if (!StringsKt.isBlank(hexColor)) {
                try {
                    // Color.parseColor throws IllegalArgumentException for an unrecognised string;
                    // the catch then leaves the theme colours in place.
                    int color = Color.parseColor(hexColor);
                    // Alpha is stored as a percentage and scaled to 0–255 with integer division;
                    // for example, 50 gives 255 * 50 / 100 = 127.
                    int alpha = 255 * this.getSharedPrefs().getFloatingWindowBorderAlpha() / 100;
                    int colorWithAlpha = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                    this.binding.navView.setBackgroundColor(colorWithAlpha);
                    // The drawer gets the translucent colour, while its header gets the opaque
                    // original colour.
                    this.binding.navView.getHeaderView(0).setBackgroundColor(color);
                } catch (Exception ignored) {

                }
            }
        }

        // Runs after the border colour step, so a valid menu background colour replaces the drawer
        // colour set above but not the header's.
        String menuBg = this.getSharedPrefs().getMenuBackgroundColor();
        if (!StringsKt.isBlank(menuBg)) {
            try {
                this.binding.navView.setBackgroundColor(Color.parseColor(menuBg));
            } catch (Exception ignored) {

            }
        }

        String menuFont = this.getSharedPrefs().getMenuFontColor();
        if (!StringsKt.isBlank(menuFont)) {
            try {
                // Overrides the item text colour and icon tint chosen by the theme or left by the
                // layout; an unparsable value changes neither.
                int fontColor = Color.parseColor(menuFont);
                this.binding.navView.setItemTextColor(ColorStateList.valueOf(fontColor));
                this.binding.navView.setItemIconTintList(ColorStateList.valueOf(fontColor));
            } catch (Exception ignored) {

            }
        }

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again on the next onViewCreated; each value passes through ObserverAdapter
        // to a binder built with this fragment.
        this.getViewModel().userData.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new UserHeaderBinder(this)));
        this.getViewModel().callsCountLiveData.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new RemainingCallsBinder(this)));
        // The coroutine runs in the view lifecycle scope and is cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new MenuFragmentObserver(this).observe(cont));
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Every path returns true, so the selection is always reported as handled, and ids without
        // a case do nothing.
        switch (item.getItemId()) {
            case R.id.add_exceptions:
                this.getNavController().navigate(R.id.exceptionsDialog, null);
                break;
            case R.id.call_history:
                this.getNavController().navigate(R.id.callHistoryFragment, null);
                break;
            case R.id.clear_cache:
                MenuViewModel model = this.getViewModel();
                // Launched in the view model's scope rather than the view's, so clearing continues
                // if the view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new CacheClearing(model).clear(cont));
                break;
            case R.id.packages:
                NavDirections toTariffPlans = new ActionOnlyNavDirections(R.id.action_menuFragment_to_tariffPlansFragment);
                this.getNavController().navigate(toTariffPlans);

                break;
            case R.id.promocode:
                String title = this.getString(R.string.promocode);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.promocode)");
                // The value entered in the dialog comes back as a fragment result to the listener
                // registered in onViewCreated.
                NavDirections toPromoCode = new ActionMenuToEditText(title);
                this.getNavController().navigate(toPromoCode);
                break;
            case R.id.reset_settings:
                AlertDialog.Builder resetDialog = new AlertDialog.Builder(this.requireContext());
                resetDialog.setTitle(this.getString(R.string.reset_settings));
                resetDialog.setMessage(this.getString(R.string.reset_settings_confirm));
                // The positive button runs ResetDataListener built with this fragment, and the
                // negative button has no listener, so it only dismisses the dialog.
                resetDialog.setPositiveButton("Да", new ResetDataListener(this));
                resetDialog.setNegativeButton("Отмена", null);
                resetDialog.show();
                break;
            case R.id.settings:
                this.getNavController().navigate(R.id.settingsFragment, null);
                break;
            case R.id.support:
                NavDirections toSupport = new ActionOnlyNavDirections(R.id.action_menuFragment_to_supportFragment);
                this.getNavController().navigate(toSupport);
                break;
            case R.id.whats_new:
                AlertDialog.Builder whatsNewDialog = new AlertDialog.Builder(this.requireContext());
                whatsNewDialog.setTitle(this.getString(R.string.whats_new));
                whatsNewDialog.setMessage(this.getString(R.string.whats_new_content));
                whatsNewDialog.setPositiveButton("OK", null);
                whatsNewDialog.show();
        }
        return true;
    }

    @Override
    public final void onClick(View view) {
        // Only btnOpenMenu registers this listener; each click opens the drawer from the start
        // edge, which is the left in left-to-right layouts.
        DrawerLayout drawerLayout = this.binding.getRoot();
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Throws UninitializedPropertyAccessException if read before injection has set the field; the
     * following throw null is never reached.
     */
    public final SettingsStore getSharedPrefs() {
        SettingsStore preference = this.sharedPrefs;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
        return preference;
    }

    /**
     * Defers the NavController lookup until first use, so it does not run during construction,
     * before the fragment is attached.
     */
    private final class NavControllerProvider extends Lambda implements Function0 {
        NavControllerProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return NavHostFragment.findNavController(MenuFragment.this);
        }
    }
}
