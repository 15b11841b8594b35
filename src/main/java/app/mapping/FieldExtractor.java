/*
 * A Guava Function that pulls one field out of a value, chosen by kind. Kind 0 takes the voter of
 * a LikeData, kind 1 the friend of a Konnection, kind 2 the label of a ConferenceSummary, and any
 * other kind the media of a MediaReference.
 */
package app.mapping;

import com.calmetix.net.data.LikeData;

import com.google.common.base.Function;

import app.model.ConferenceSummary;
import app.model.Konnection;
import app.model.MediaReference;

public final class FieldExtractor implements Function {
    public final int kind;

    @Override
    public final Object apply(final Object object) {
        switch (kind) {
            case 0:
                return ((LikeData) object).voter;
            case 1:
                return ((Konnection) object).getFriend();
            case 2:
                return ((ConferenceSummary) object).getLabel();
            default:
                return ((MediaReference) object).getMedia();
        }
    }

    public FieldExtractor(final int kind) {
        this.kind = kind;
    }

    /**
     * Each shared instance fixes one kind, so its input must be that kind's type: itemIdExtractor
     * returns a Konnection's friend, and accessExtractor returns a MediaReference's media.
     */
    public static final FieldExtractor voterExtractor = new FieldExtractor(0);

    public static final FieldExtractor itemIdExtractor = new FieldExtractor(1);

    public static final FieldExtractor nameExtractor = new FieldExtractor(2);

    public static final FieldExtractor accessExtractor = new FieldExtractor(3);
}
