/*
 * An RxJava function with three shared instances chosen by kind. The page mapper transforms each
 * item of a list-and-window Pair with FieldExtractor.itemIdExtractor. The other two convert a
 * CharSequence to a String or test whether it is empty.
 */
package app.ui.listeners;

import java.util.ArrayList;

import app.mapping.FieldExtractor;
import app.model.ResponseWindow;
import com.google.common.collect.Lists;

final public class ValueMapper
    implements io.reactivex.functions.Function {

  public final static ValueMapper PAGE_MAPPER = new ValueMapper(0);
  public final static ValueMapper TO_STRING = new ValueMapper(1);
  public final static ValueMapper IS_EMPTY = new ValueMapper(2);

  public final int kind;

  public ValueMapper(int kind) {
    this.kind = kind;
  }


  @Override
  public final Object apply(Object object) {
    Object result;
    switch (kind) {
      case 0:
        androidx.core.util.Pair page = (androidx.core.util.Pair) object;
        // The ImmutableList built by toList rejects null elements, so the extractor must not
        // return null. The copy then yields a mutable ArrayList, and the window is carried over
        // unchanged.
        ArrayList users = Lists.newArrayList(
            com.google.common.collect.FluentIterable.from((Iterable) page.first).transform(FieldExtractor.itemIdExtractor).toList());
        ResponseWindow window = (ResponseWindow) page.second;
        result = new androidx.core.util.Pair<>(users, window);
        break;
      case 1:
        result = ((CharSequence) object).toString();
        break;
      default:
        // Any kind other than 0 and 1 lands here: an empty sequence gives true, while a single
        // space gives false.
        boolean res = ((CharSequence) object).length() == 0;
        result = res;
    }
    return result;
  }

}
