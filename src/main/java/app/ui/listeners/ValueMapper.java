package app.ui.listeners;

import java.util.ArrayList;

import app.mapping.PageFunctions;
import app.model.ResponseWindow;
import app.events2.ListsModule;

/**
 * Shared stateless mappers chosen by kind: page item mapping, text to string, and an emptiness
 * test.
 */
final public class ValueMapper
    implements fe.n_2 {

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
        k0.b_2 page = (k0.b_2) object;
        ArrayList users = ListsModule.newArrayList(
            com.google.common.collect.d_2.e((Iterable) page.a).k(PageFunctions.ITEM_MAPPER).g());
        ResponseWindow window = (ResponseWindow) page.b;
        result = new k0.b_2<>(users, window);
        break;
      case 1:
        result = ((CharSequence) object).toString();
        break;
      default:
        // Gives true only for a length of zero, so whitespace counts as not empty.
        boolean res = ((CharSequence) object).length() == 0;
        result = res;
    }
    return result;
  }

}
