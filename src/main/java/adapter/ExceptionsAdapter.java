/*
 * Shows phone-number strings in a RecyclerView, one plain TextView per row. The strings arrive
 * through ListAdapter's submitList, and DIFF compares them by equals. A row is therefore the same
 * item, with the same content, only when its text matches. The Listener does two jobs: it takes
 * the number of a tapped row, and it supplies the ThemeManager whose text colour each new row gets
 * when it is created.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gsm3.R;

import app.di.ThemeManager;

/** Rows of the exception numbers; tapping a row hands its number to the listener. */
public final class ExceptionsAdapter extends ListAdapter<String, ExceptionsAdapter.Holder> {

    /**
     * Besides taking clicks, the listener owns the ThemeManager, so the adapter holds no theme
     * state of its own.
     */
    public interface Listener {
        void onPhoneNumberSelected(@NonNull String phoneNumber);

        @NonNull
        ThemeManager getThemeManager();
    }

    /**
     * Strings carry no id, so identity and content are both plain equality. A list with a number
     * changed reads as one removal and one insertion.
     */
    private static final DiffUtil.ItemCallback<String> DIFF = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String a, @NonNull String b) {
            return a.equals(b);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String a, @NonNull String b) {
            return a.equals(b);
        }
    };

    private final Listener listener;

    public ExceptionsAdapter(Listener listener) {
        super(DIFF);
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast needs item_exception's root view to be a TextView. attachToParent is false
        // because RecyclerView adds the row itself.
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exception, parent, false);
        // Rows are added after the dialog is styled, so they take the theme's text colour here.
        view.setTextColor(ContextCompat.getColor(parent.getContext(), listener.getThemeManager().getTextColorRes()));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String phoneNumber = getItem(position);
        holder.text.setText(phoneNumber);
        // The click handler is set again on each bind and captures this position's number, so a
        // recycled row never reports the number it showed before.
        holder.text.setOnClickListener(v -> listener.onPhoneNumberSelected(phoneNumber));
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
