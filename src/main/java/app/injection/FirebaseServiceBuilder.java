/*
 * Holds the AppComponent that SessionRepositoryFactory copies when it is constructed.
 */
package app.injection;

import app.di.factory.AppComponent;

public final class FirebaseServiceBuilder {
  public AppComponent component;
}
