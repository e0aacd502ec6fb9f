package app.menu;

import com.example.gsm.ui.menu.MenuFragment;

/**
 * HiltFragment casts the object from f() to this and calls inject once per fragment.
 */
public interface FragmentInjector {

  void inject(MenuFragment menuFragment);

}
