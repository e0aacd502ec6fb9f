/*
 * Lists FAQ entries from a private list that setItems replaces whole. Each bind sets the question
 * and answer text in the theme colour. It shows the answer only when the model is expanded and the
 * unread mark only when it is unreaded. Taps go to the Listener with the model. The adapter never
 * changes expanded or unreaded itself, so the caller must update the models and call setItems
 * again to show a change.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ThemeManager;
import app.ui.fragment.QuestionUiModel;

import com.example.gsm3.R;

import java.util.ArrayList;
import java.util.List;

/** FAQ rows: the question, a mark while unread, the answer while expanded; a tap goes to the listener. */
public final class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.Holder> {
    public interface Listener {
        void onQuestionClick(QuestionUiModel item);
    }

    private final ThemeManager themeManager;
    private final Listener listener;
    private final List<QuestionUiModel> items = new ArrayList<>();

    public SupportAdapter(ThemeManager themeManager, Listener listener) {
        this.themeManager = themeManager;
        this.listener = listener;
    }

    /**
     * Null clears the list. Every row is redrawn, since no diff is worked out.
     */
    public void setItems(List<QuestionUiModel> questions) {
        items.clear();
        if (questions != null) items.addAll(questions);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        QuestionUiModel item = items.get(position);
        // The colour is read on every bind, so a theme change shows once the rows are rebound.
        int color = ContextCompat.getColor(holder.itemView.getContext(), themeManager.getTextColorRes());
        holder.question.setText(item.question.getQuestion());
        holder.question.setTextColor(color);
        holder.answer.setText(item.question.getAnswer());
        holder.answer.setTextColor(color);
        // GONE takes the answer out of the layout, so a collapsed row shrinks to the question.
        holder.answer.setVisibility(item.expanded ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the mark's space, so the question text sits in the same place whether or
        // not the row is unread.
        holder.unread.setVisibility(item.unreaded ? View.VISIBLE : View.INVISIBLE);
        // The model object itself is handed over. Changes the caller makes to it show only after
        // the next setItems.
        holder.itemView.setOnClickListener(v -> listener.onQuestionClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView question;
        final TextView answer;
        final View unread;

        Holder(View view) {
            super(view);
            question = view.findViewById(R.id.tvQuestion);
            answer = view.findViewById(R.id.tvAnswer);
            unread = view.findViewById(R.id.vUnread);
        }
    }
}
