/*
 * Callback that replaces the support list adapter's items with each list it receives and returns
 * Unit.
 */
package app.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import adapters.SupportAdapter;

import com.example.gsm.ui.support.SupportFragment;

import java.util.List;

public final class SupportListObserver extends Lambda implements Function1 {
    public final SupportFragment fragment;

    public SupportListObserver(SupportFragment fragment) {
        // Arity 1 matches invoke's single argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object questions) {
        // An unchecked cast; elements are expected to suit SupportAdapter.setItems.
        List list = (List) questions;
        ((SupportAdapter) this.fragment.adapter.getValue()).setItems(list);
        // Unit.INSTANCE is what a Function1 returns when it has no result.
        return Unit.INSTANCE;
    }
}
