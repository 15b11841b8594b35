/*
 * Holds the AppComponent that the upload-service factories copy when they are constructed.
 */
package app.injection;

import app.di.factory.AppComponent;

public final class ServiceComponentBuilder {
  public AppComponent component;
}
