/*
 * Returns the AWS S3 TransferUtility from the AppComponent's getTransferUtility on each get()
 * call, throwing NullPointerException if it is null. The component is copied from the builder at
 * construction, so it must be set there first.
 */
package app.injection;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class TransferUtilityFactory implements Provider {
  public final AppComponent component;

  public TransferUtilityFactory(ServiceComponentBuilder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    TransferUtility utility = component.getTransferUtility();
    Objects.requireNonNull(utility, "Cannot return null from a non-@Nullable component method");
    return utility;
  }
}
