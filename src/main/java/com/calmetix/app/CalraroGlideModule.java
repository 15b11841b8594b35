/*
 * Empty AppGlideModule subclass that Glide's annotation processor uses to generate the app's Glide
 * setup with default options.
 */
package com.calmetix.app;

import com.bumptech.glide.module.AppGlideModule;

public class CalraroGlideModule extends AppGlideModule {
}
