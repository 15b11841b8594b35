package modules;

/**
 * Dagger module of a screen's component (SearchPreviewActivity,
 * SearchPreviewComponent). Its bindings were inlined into the screen's presenter factories, which
 * only null-check the module before building the presenter, so the screen creates a new one for
 * its component builder and it carries no state.
 */
public final class ContextModule {
}
