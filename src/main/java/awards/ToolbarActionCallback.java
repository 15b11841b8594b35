package awards;

import android.view.View;

import com.calmetix.ui.choiceaward.ChoiceAwardActivity;

/**
 * The toolbar's back icon on the choice award screen: closes the screen.
 */
public final class ToolbarActionCallback implements View.OnClickListener {

    public final ChoiceAwardActivity activity;
    public final int kind;

    public ToolbarActionCallback(ChoiceAwardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
