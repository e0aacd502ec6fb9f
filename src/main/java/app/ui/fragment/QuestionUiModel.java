/*
 * Immutable value holding a question with its list id and its expanded and unread flags, with
 * equality, hashing and text form over all four fields.
 */
package app.ui.fragment;

import com.example.domain.models.Question;

public final class QuestionUiModel {
    public final int id;
    public final Question question;
    public final boolean expanded;
    public final boolean unreaded;

    public QuestionUiModel(int id, Question question, boolean expanded, boolean unreaded) {
        this.id = id;
        this.question = question;
        this.expanded = expanded;
        this.unreaded = unreaded;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof QuestionUiModel)) {
            return false;
        }

        QuestionUiModel other = (QuestionUiModel) o;

        if(this.id != other.id) {
            return false;
        }

        // Intrinsics.areEqual compares the two questions through equals and also accepts nulls.
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.question, other.question)) {
            return false;
        }

        if(this.expanded != other.expanded) {
            return false;
        }

        if(this.unreaded != other.unreaded) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*31 + next; for id 2, question hash h, expanded true and
        // unreaded false the result is ((62 + h)*31 + 1)*31, with int overflow wrapping.
        int result = this.id;

        result = result * 31 + this.question.hashCode();
        result = result * 31 + (this.expanded ? 1 : 0);
        result = result * 31 + (this.unreaded ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        return "QuestionUiModel(id=" + this.id + ", question=" + this.question + ", expanded=" + this.expanded + ", unreaded=" + this.unreaded + ")";
    }
}
