package app.mapping;

import com.calmetix.net.data.KonnectionData;
import com.calmetix.net.data.RatingData;

import com.google.common.base.Function;

/**
 * Maps by kind: 1 a konnection through a KonnectionMapper; any other value a session rating
 * through a RatingMapper. The target must be the mapper its kind casts to.
 */
public final class ItemConverter implements Function {
    public final int kind;
    public final Object target;

    public ItemConverter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 1:
                return ((KonnectionMapper) target).toKonnection((KonnectionData) object);
            default:
                return ((RatingMapper) target).toRating((RatingData) object);
        }
    }
}
