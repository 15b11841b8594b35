/*
 * Creates the ChatService API implementation on each get() call by asking the injected
 * RetrofitFactory for a client bound to ApiConstants.BASE_URL and calling create with the
 * ChatService interface.
 */
package app.di.factory;

import app.api.ApiConstants;
import app.api.RetrofitFactory;
import com.calmetix.net.service.ChatService;
import javax.inject.Provider;
import java.util.Objects;

public final class ChatServiceFactory implements Provider {
    public final ContextModule2 module;
    public final Provider<RetrofitFactory> retrofitProvider;

    public ChatServiceFactory(ContextModule2 module, Provider<RetrofitFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        ContextModule2 module = this.module;
        RetrofitFactory retrofitFactory = this.retrofitProvider.get();
        Objects.requireNonNull(module);
        ChatService service = retrofitFactory.createRetrofit(ApiConstants.BASE_URL, true).create(ChatService.class);
        // A null result from create is rejected with NullPointerException carrying this message,
        // instead of being handed to consumers.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
