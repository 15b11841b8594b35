/*
 * Builds a ConversationMapper from Gson, a UserMapper, a PaginationMapper and a MessageMapper,
 * each fetched from its provider on every get() call. The AppContextModule is checked for null
 * only after all four are fetched, and a new mapper is returned each time.
 */
package app.di.factory;

import com.google.gson.Gson;
import javax.inject.Provider;
import java.util.Objects;
import app.mapping.ConversationMapper;
import app.mapping.MessageMapper;
import app.mapping.PaginationMapper;
import app.mapping.UserMapper;

public final class MessageRepositoryFactory implements Provider {
    public final AppContextModule module;
    public final Provider<Gson> gsonProvider;
    public final Provider<UserMapper> loggerProvider;
    public final Provider<PaginationMapper> interceptorProvider;
    public final Provider<MessageMapper> cacheProvider;

    public MessageRepositoryFactory(AppContextModule module, Provider<Gson> gsonProvider, Provider<UserMapper> loggerProvider, Provider<PaginationMapper> interceptorProvider, Provider<MessageMapper> cacheProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.loggerProvider = loggerProvider;
        this.interceptorProvider = interceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        AppContextModule module = this.module;
        Gson gson = this.gsonProvider.get();
        UserMapper userMapper = this.loggerProvider.get();
        PaginationMapper paginationMapper = this.interceptorProvider.get();
        MessageMapper messageMapper = this.cacheProvider.get();
        Objects.requireNonNull(module);
        // Argument order follows ConversationMapper's constructor: Gson, UserMapper,
        // PaginationMapper, MessageMapper; the loggerProvider, interceptorProvider and
        // cacheProvider fields supply the last three in that order.
        return new ConversationMapper(gson, userMapper, paginationMapper, messageMapper);
    }
}
