package app.text;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * What MentionLinker makes clickable in post and description text, stage by stage: e-mail
 * addresses (a tap composes an e-mail), web addresses (a tap opens the site) and phone numbers
 * (a tap dials). The field names follow the click spans they feed.
 */
public final class TextPatterns {

    /** E-mail addresses; NameClickSpan hands them to onUserClick. */
    public static final Pattern namePattern = Patterns.EMAIL_ADDRESS;

    /** Web addresses; UrlClickSpan hands them to onHashTagClick. */
    public static final Pattern urlPattern = Patterns.WEB_URL;

    /** Phone numbers; LinkClickSpan hands them to onLinkClick. */
    public static final Pattern linkPattern = Patterns.PHONE;

    private TextPatterns() {
    }
}
