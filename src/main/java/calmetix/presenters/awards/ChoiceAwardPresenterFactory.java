/*
 * Builds a new ChoiceAwardPresenter on each get call from settings and a feed repository taken
 * from their providers.
 */
package calmetix.presenters.awards;

import app.features.ConferenceSettings;
import app.features.FeedRepository;
import javax.inject.Provider;
import modules.ChoiceAwardModule;

import java.util.Objects;

public final class ChoiceAwardPresenterFactory implements dagger.internal.Factory {
    /**
     * Holds the ConferenceSettings provider passed second to the constructor, which supplies the
     * presenter's settings.
     */
    public final Provider<ConferenceSettings> converter;
    public final ChoiceAwardModule module;
    public final Provider<FeedRepository> service;

    public ChoiceAwardPresenterFactory(ChoiceAwardModule choiceAwardModule, Provider<ConferenceSettings> settingsProvider, Provider<FeedRepository> feedRepositoryProvider) {
        this.module = choiceAwardModule;
        this.converter = settingsProvider;
        this.service = feedRepositoryProvider;
    }

    @Override
    public final Object get() {
        ChoiceAwardModule choiceAwardModule = this.module;
        ConferenceSettings conferenceSettings = this.converter.get();
        FeedRepository feedRepository = this.service.get();
        // The module is only checked for null and gives the presenter nothing; a null module
        // throws after both providers have already been queried.
        Objects.requireNonNull(choiceAwardModule);
        return new ChoiceAwardPresenter(conferenceSettings, feedRepository);
    }
}
