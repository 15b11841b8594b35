/*
 * Immutable page position, holding the current, next and last page numbers plus an optional count,
 * with value equality against any Pagination. PaginationValueBuilder has boxed fields that a
 * caller sets directly. Its build() turns them into a PaginationValue and refuses to build while
 * any of the three page numbers is unset; count may be left null.
 */
package app.model;


public final class PaginationValue extends Pagination {

    /**
     * Plain ints with no range check, so any value passed in is kept, including 0 or a negative
     * number.
     */
    public final int currentPage;
    public final int nextPage;
    public final int lastPage;
    /**
     * The only optional field. A null count means no count and matches only another null in
     * equals.
     */
    public final Integer count;

    public PaginationValue(int currentPage, int nextPage, int lastPage, Integer count) {
        this.currentPage = currentPage;
        this.nextPage = nextPage;
        this.lastPage = lastPage;
        this.count = count;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Pagination) {
            Pagination that = (Pagination) o;
            return this.currentPage == that.getCurrentPage() && this.nextPage == that.getNextPage() && this.lastPage == that.getLastPage() && (this.count == null ? that.getCount() == null : this.count.equals(that.getCount()));
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Applies the multiply-by-1000003-then-XOR fold. For currentPage 1, the first step yields
        // 1000003 ^ 1 = 1000002, and a null count adds 0.
        int h = 1;
        h *= 1000003;
        h ^= this.currentPage;
        h *= 1000003;
        h ^= this.nextPage;
        h *= 1000003;
        h ^= this.lastPage;
        h *= 1000003;
        h ^= (this.count == null) ? 0 : this.count.hashCode();
        return h;
    }

    public final String toString() {
        return "Pagination{"
                + "currentPage=" + this.currentPage + ", "
                + "nextPage=" + this.nextPage + ", "
                + "lastPage=" + this.lastPage + ", "
                + "count=" + this.count
                + "}";
    }

    @Override
    public final Integer getCount() {
        return count;
    }

    @Override
    public final int getCurrentPage() {
        return currentPage;
    }

    @Override
    public final int getLastPage() {
        return lastPage;
    }

    @Override
    public final int getNextPage() {
        return nextPage;
    }

    public static final class PaginationValueBuilder extends PaginationBuilder {
        /**
         * Boxed so that an unset page number is null and can be reported by build().
         */
        public Integer currentPage;
        public Integer nextPage;
        public Integer lastPage;
        public Integer count;

        public final Pagination build() {
            // Lists each missing page field before throwing. For example, a builder with only
            // currentPage set throws "Missing required properties: nextPage lastPage". Once
            // checked, the three Integers are unboxed into the constructor.
            String missing = "";
            if (this.currentPage == null) {
                missing = missing + " currentPage";
            }
            if (this.nextPage == null) {
                missing = missing + " nextPage";
            }
            if (this.lastPage == null) {
                missing = missing + " lastPage";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new PaginationValue(
                        this.currentPage,
                        this.nextPage,
                        this.lastPage,
                        this.count);
            }
        }

    }
}
