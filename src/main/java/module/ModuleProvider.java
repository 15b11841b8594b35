package module;

/**
 * Module a screen's Activity or Fragment hands to its component builder (welcome, schedule,
 * vendors page, profile host). Its presenter bindings were inlined into the presenter factories,
 * which only null-check the module before building the presenter, so it carries no state.
 */
public final class ModuleProvider {
}
