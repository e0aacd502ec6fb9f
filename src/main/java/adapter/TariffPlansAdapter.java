/*
 * Lists tariff plans from a private list that setItems replaces as a whole. Each bind fills a
 * row's name, a call count and a price through format strings. It colours all three from the
 * ThemeManager and wires a tap to pass that plan to OnPlanClickListener. Holder looks up its three
 * TextViews once, when the row is created.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ThemeManager;

import com.example.domain.models.TariffPlan;
import com.example.gsm3.R;

import java.util.ArrayList;
import java.util.List;

/** Rows of tariff plans (name, number of requests, price); a tap on a row buys the plan. */
public final class TariffPlansAdapter extends RecyclerView.Adapter<TariffPlansAdapter.Holder> {
    public interface OnPlanClickListener {
        void onPlanClick(TariffPlan plan);
    }

    private final OnPlanClickListener listener;
    private final ThemeManager themeManager;
    /**
     * The adapter owns this list. setItems copies the given plans into it rather than keeping the
     * caller's list.
     */
    private final List<TariffPlan> items = new ArrayList<>();

    public TariffPlansAdapter(OnPlanClickListener listener, ThemeManager themeManager) {
        this.listener = listener;
        this.themeManager = themeManager;
    }

    /**
     * Null acts like an empty list. notifyDataSetChanged redraws every row, because no diff is
     * worked out.
     */
    public void setItems(List<TariffPlan> plans) {
        items.clear();
        if (plans != null) items.addAll(plans);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tariff_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TariffPlan plan = items.get(position);
        holder.name.setText(plan.getName());
        // The plan_calls format string takes the call count as its argument. plan_price does the
        // same with the price on the next line.
        holder.calls.setText(holder.itemView.getContext().getString(R.string.plan_calls, plan.getCallCount()));
        holder.price.setText(holder.itemView.getContext().getString(R.string.plan_price, plan.getPrice()));
        // The colour is read from the ThemeManager on each bind, so rows pick up a theme change
        // the next time they are bound.
        int color = ContextCompat.getColor(holder.itemView.getContext(), themeManager.getTextColorRes());
        holder.name.setTextColor(color);
        holder.calls.setTextColor(color);
        holder.price.setTextColor(color);
        // The lambda captures this bind's plan, so a recycled row reports its current plan.
        holder.itemView.setOnClickListener(v -> listener.onPlanClick(plan));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView calls;
        final TextView price;

        Holder(View view) {
            super(view);
            // The views are found once, here, so binding does no lookups.
            name = view.findViewById(R.id.tvName);
            calls = view.findViewById(R.id.tvCalls);
            price = view.findViewById(R.id.tvPrice);
        }
    }
}
