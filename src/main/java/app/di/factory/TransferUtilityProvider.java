/*
 * Each call to get() creates an S3 TransferUtility from the provided AmazonS3 client and the
 * module's context.
 */
package app.di.factory;

import javax.inject.Provider;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;

public final class TransferUtilityProvider implements Provider {
  public final ContextModule2 module;
  public final Provider<AmazonS3> s3Provider;

  public TransferUtilityProvider(ContextModule2 module, Provider<AmazonS3> s3Provider) {
    this.module = module;
    this.s3Provider = s3Provider;
  }

  @Override
  public Object get() {
    ContextModule2 module = this.module;
    AmazonS3 s3 = this.s3Provider.get();
    // There is no explicit module check; a null module fails on module.context after the client
    // has been fetched.
    return new TransferUtility(s3, module.context);
  }
}
