package app.util;

/**
 * Dagger module of the quilt submission screen's component (SubmitQuiltComponent). Its bindings
 * were inlined into the screen's presenter factory, which only null-checks the module before
 * building the presenter, so the screen creates a new one for its component builder and it
 * carries no state.
 */
public final class StringUtils {
}
