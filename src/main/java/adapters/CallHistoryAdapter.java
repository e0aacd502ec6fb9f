/*
 * Shows call-history entries of PersonData through ListAdapter, so submitList drives the updates.
 * DIFF treats two entries as one item when their phone numbers match, then compares the whole
 * record for changes. Each row shows the number, the first name (hidden when null) and a formatted
 * call time. A tap on the row goes to onCallClick, and a tap on the info icon goes to
 * onCallInfoClick. The text colour is set once per Holder, when it is created.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.domain.models.PersonData;
import com.example.gsm3.R;

import app.calldetails.DateFormatter;
import app.di.ThemeManager;

/** Rows of the call history: number, first name and call time, with an info icon. */
public final class CallHistoryAdapter extends ListAdapter<PersonData, CallHistoryAdapter.Holder> {

    public interface Listener {
        void onCallClick(PersonData personData);

        void onCallInfoClick(PersonData personData);
    }

    /**
     * With the phone number as identity, a new call from a known number changes that row in place
     * instead of adding one.
     */
    private static final DiffUtil.ItemCallback<PersonData> DIFF = new DiffUtil.ItemCallback<PersonData>() {
        @Override
        public boolean areItemsTheSame(@NonNull PersonData a, @NonNull PersonData b) {
            // Each item needs a non-null phone number here, or equals is called on null.
            return a.getPhoneNumber().equals(b.getPhoneNumber());
        }

        @Override
        public boolean areContentsTheSame(@NonNull PersonData a, @NonNull PersonData b) {
            // Any difference between the records, such as a new timestamp, makes DiffUtil rebind
            // the row.
            return a.equals(b);
        }
    };

    private final Listener listener;
    private final ThemeManager themeManager;

    public CallHistoryAdapter(Listener listener, ThemeManager themeManager) {
        super(DIFF);
        this.listener = listener;
        this.themeManager = themeManager;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_history, parent, false);
        // The colour is read once per new holder. Rows that already exist keep their colour until
        // RecyclerView creates new holders.
        return new Holder(view, ContextCompat.getColor(parent.getContext(), themeManager.getTextColorRes()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PersonData person = getItem(position);
        holder.phone.setText(person.getPhoneNumber());
        holder.name.setText(person.getName1());
        // Only null hides the name; an empty string still leaves the view visible.
        holder.name.setVisibility(person.getName1() != null ? View.VISIBLE : View.GONE);
        // DateFormatter is a Kotlin object called through invoke, and its result is cast to
        // String.
        holder.time.setText((String) DateFormatter.INSTANCE.invoke(person.getCallTimestamp()));
        holder.itemView.setOnClickListener(v -> listener.onCallClick(person));
        // The icon has its own click handler, so tapping it reaches onCallInfoClick and not the
        // row's onCallClick.
        holder.info.setOnClickListener(v -> listener.onCallInfoClick(person));
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView phone;
        final TextView name;
        final TextView time;
        final View info;

        /**
         * The colour is applied here, so onBindViewHolder never sets colours.
         */
        Holder(View view, int textColor) {
            super(view);
            phone = view.findViewById(R.id.tvPhone);
            name = view.findViewById(R.id.tvName);
            time = view.findViewById(R.id.tvTime);
            info = view.findViewById(R.id.ivInfo);
            phone.setTextColor(textColor);
            name.setTextColor(textColor);
            time.setTextColor(textColor);
        }
    }
}
