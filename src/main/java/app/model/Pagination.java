package app.model;

/**
 * The ResponseWindow built from a page's links by PaginationMapper; PaginationValue holds the
 * values.
 */
public abstract class Pagination extends ResponseWindow {

    public abstract static class PaginationBuilder extends ResponseWindow.Builder {

        public abstract Pagination build();

    }
}
