/*
 * Builds a ResponseWindow from a response's page links and its meta block: page numbers come from
 * the link query strings and the total from meta "total-count".
 */
package app.mapping;

import com.google.gson.JsonObject;
import com.calmetix.net.data.PaginationData;

import app.model.PaginationValue;
import app.model.ResponseWindow;

public final class PaginationMapper {

  public final ResponseWindow parsePagination(PaginationData paginationData, JsonObject jo) {
    final PaginationValue.PaginationValueBuilder builder = new PaginationValue.PaginationValueBuilder();
    builder.currentPage = parsePageNumber(paginationData.self);
    // A missing next or last link is recorded as -1, while the self link is always parsed and so
    // must be present.
    builder.nextPage = paginationData.next == null ? -1 : parsePageNumber(paginationData.next);
    builder.lastPage = paginationData.last == null ? -1 : parsePageNumber(paginationData.last);

    // The count stays 0 when meta or its "total-count" entry is absent.
    int count = 0;
    if(jo.has("meta")) {
      final JsonObject meta = jo.getAsJsonObject("meta");
      if(meta.has("total-count")) {
        final com.google.gson.JsonElement valuez = meta.get("total-count");
        if(valuez != null) count = valuez.getAsInt();
      }

    }
    builder.count = count;

    return builder.build();
  }

  // Reads the page number from the "page[number]=" query parameter of a link.
  public final int parsePageNumber(String pageHref) {
    // For "...page%5Bnumber%5D=3&page%5Bsize%5D=10" the first split keeps "3&page%5Bsize%5D=10"
    // and the second keeps "3".
    return Integer.parseInt(pageHref.split("number%5D=")[1].split("&")[0]);
  }
}
