package app.ui.fragment;

import adapters.QuestionsAdapter;

import com.example.gsm.ui.support.SupportFragment;

import java.util.List;

/**
 * Observer that replaces the questions adapter's items with each list it receives.
 */
public final class SupportListObserver extends g9.k_2 implements f9.l_2 {
    public final SupportFragment fragment;

    public SupportListObserver(SupportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object questions) {
        // An unchecked cast; elements are expected to suit QuestionsAdapter.setItems.
        List list = (List) questions;
        ((QuestionsAdapter) this.fragment.questionsAdapter.getValue()).setItems(list);
        return w8.k_2.a;
    }
}
