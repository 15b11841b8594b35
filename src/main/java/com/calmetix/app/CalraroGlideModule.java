package com.calmetix.app;

import delegates.ToolbarDelegateProvider;

/**
 * Declares no members and inherits all of its behaviour from its superclass.
 */
public class CalraroGlideModule extends ToolbarDelegateProvider {
}
