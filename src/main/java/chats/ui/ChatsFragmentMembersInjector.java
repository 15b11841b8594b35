/*
 * Injects a presenter from the provider into a chats fragment through the shared fragment
 * injector. A null instance is rejected before any injection happens.
 */
package chats.ui;

import app.injection.FragmentInjector;
import com.calmetix.ui.chats.ChatsFragment;

import java.util.Objects;

public final class ChatsFragmentMembersInjector {
	public final javax.inject.Provider<ChatsPresenter> membersInjector;

	public ChatsFragmentMembersInjector(javax.inject.Provider<ChatsPresenter> membersInjector) {
		this.membersInjector = membersInjector;
	}

	public final void injectMembers(Object instance) {
		ChatsFragment typedInstance = (ChatsFragment) instance;
		// Casting null does not throw, so this check is what stops a null fragment.
		Objects.requireNonNull(typedInstance, "Cannot inject members into a null reference");
		FragmentInjector.injectPresenter(typedInstance, membersInjector);
	}
}
