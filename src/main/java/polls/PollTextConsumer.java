package polls;

import com.calmetix.ui.createpost.CreatePostPresenter;
import com.calmetix.ui.widget.PollView;

import io.reactivex.functions.Consumer;

/**
 * Edits of an option field added to the poll: the text becomes the option the new field stands
 * for. The poll's choice count is raised before the field is made, so at construction it names
 * the field's option.
 */
public final class PollTextConsumer implements Consumer<String> {

    public final PollView poll;
    public final int kind;
    public final int optionIndex;

    public PollTextConsumer(PollView poll, int kind) {
        this.poll = poll;
        this.kind = kind;
        this.optionIndex = poll.choiceCount - 1;
    }

    @Override
    public final void accept(String option) {
        ((CreatePostPresenter) poll.actionListener).setPollOption(optionIndex, option);
    }
}
