package app.features;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Turns the Places autocomplete answer for the city field into the list of place names the
 * suggestion list shows (one full text per prediction, in the order Places ranked them) and hands
 * it to the given action.
 */
public final class PredictionsSuccessListener implements Function1 {
    public final Function1 showItems;

    public PredictionsSuccessListener(Function1 showItems) {
        this.showItems = showItems;
    }

    @Override
    public final Object invoke(Object response) {
        List<AutocompletePrediction> predictions = ((FindAutocompletePredictionsResponse) response).getAutocompletePredictions();
        List<String> names = new ArrayList<>(predictions.size());
        for (AutocompletePrediction prediction : predictions) {
            names.add(prediction.getFullText(null).toString());
        }
        return showItems.invoke(names);
    }
}
