package app.model;

/**
 * Paging state; -1 means the page is unknown.
 */
public abstract class ResponseWindow {

    public abstract int getCurrentPage();

    public abstract int getNextPage();

    public abstract int getLastPage();

    public abstract Integer getCount();

    /**
     * Every page is set to -1 and count is null, so isValid() is false.
     */
    public static ResponseWindow createDefault(){
         PaginationValue.PaginationValueBuilder builder = new PaginationValue.PaginationValueBuilder();
         builder.count = null;
         builder.currentPage = -1;
         builder.nextPage = -1;
         builder.lastPage = -1;
         return builder.build();
    }
    /**
     * True only when the next and last pages are known and the current page is before the last
     * one. Example: current 2, last 3 is valid; current 3, last 3 is not.
     */
    public final boolean isValid() {
        return getNextPage() != -1 &&
                getLastPage() != -1 &&
                getCurrentPage() < getLastPage();
    }
    /**
     * The window of an empty response: the same unknown pages and null count as createDefault().
     */
    public static ResponseWindow empty() {
        return createDefault();
    }

    /**
     * Whether a further page can be requested (the same test as isValid).
     */
    public final boolean hasNext() {
        return isValid();
    }

    /**
     * Whether a further page can be requested (the same test as isValid).
     */
    public final boolean hasNextPage() {
        return isValid();
    }
    /**
     * The page to request next.
     */
    public final int nextPage() {
        return getNextPage();
    }
    /**
     * Whether a further page can be requested (the same test as isValid), under the feed's name.
     */
    public final boolean hasMore() {
        return isValid();
    }
    public static abstract class Builder {
    }

}
