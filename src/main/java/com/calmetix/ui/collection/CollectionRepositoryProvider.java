/*
 * Looks up the CollectionsRepository through the parent AppComponent each time get() runs,
 * throwing NullPointerException on null; CollectionComponent hands it to the DoubleCheck-wrapped
 * presenter factory.
 */
package com.calmetix.ui.collection;

import app.data.CollectionsRepository;
import app.di.factory.AppComponent;

import java.util.Objects;

public final class CollectionRepositoryProvider
    implements javax.inject.Provider {

  public final AppComponent appComponent;

  public CollectionRepositoryProvider(CollectionComponent.Builder builder) {
    this.appComponent = builder.parentComponent;
  }

  @Override
  public Object get() {
    CollectionsRepository repository = appComponent.getCollectionsRepository();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }
}
