package app.menu;

import com.example.gsm.ui.menu.MenuFragment;

/**
 * HiltMenuFragmentBase casts the object from generatedComponent() to this and calls inject once per fragment.
 */
public interface MenuFragmentInjector {

  /**
   * Called from onAttach, so the fragment is attached when this runs.
   */
  void inject(MenuFragment menuFragment);

}
