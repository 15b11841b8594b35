/*
 * Turns text into clickable spans and back. parseMentions replaces each mention markup with its
 * display name carrying a MentionSpan, then passes the text between mentions down a chain:
 * linkifyHashtags marks '#' tags, linkifyNames marks name matches, linkifyUrls marks URL matches,
 * linkifyLinks marks link matches, and applyItemClick covers whatever is left. Each stage below
 * linkifyHashtags appends every input character once, in order, so its output has the same length
 * as its input. toMarkupText goes the other way, writing the MentionSpans of edited text back as
 * markup.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.calmetix.R;
import com.calmetix.ui.widget.TagTextView;

import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.NewsFeedItem;
import androidx.core.content.ContextCompat;

public final class MentionLinker {
    // Mention markup as stored in text: [mention:<id>:<display name>]
    public static final Pattern mentionPattern = Pattern.compile("(\\[mention:(\\d+):(.+?)])");

    /**
     * Walks the name matches in order: the stretch before each match goes to linkifyUrls, the
     * match itself gets a NameClickSpan, and the stretch after the last match goes to linkifyUrls
     * too.
     */
    public static SpannableStringBuilder linkifyNames(Context context,
                                                      TagTextView.TagClickListener tagClickListener,
                                                      final NewsFeedItem item,
                                                      CharSequence text) {
        Matcher matcher = TextPatterns.namePattern.matcher(text);
        SpannableStringBuilder withUrls = new SpannableStringBuilder();
        int start = 0;
        while (matcher.find()) {
            int startPos = matcher.start();
            int endPos = matcher.end();
            CharSequence section = text.subSequence(start, startPos);
            withUrls.append(linkifyUrls(context, tagClickListener, item, section));
            CharSequence nameText = text.subSequence(startPos, endPos);
            SpannableStringBuilder nameSpannable = new SpannableStringBuilder(nameText);
            NameClickSpan emailClickSpan = new NameClickSpan(context, tagClickListener, nameText);
            nameSpannable.setSpan(emailClickSpan, 0, nameText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            withUrls.append(nameSpannable);
            start = endPos;
        }
        withUrls.append(linkifyUrls(context, tagClickListener, item, text.subSequence(start, text.length())));
        return withUrls;
    }

    /**
     * Draws a name in the primary colour, bold and not underlined, and on click passes the matched
     * text as it stands to onUserClick; with a null listener a click does nothing.
     */
    public static final class NameClickSpan extends ClickableSpan {

        public final TagTextView.TagClickListener listener;
        public final CharSequence text;
        public final int color;
        public final Typeface typeface;

        public NameClickSpan(Context context, TagTextView.TagClickListener listener, CharSequence text) {
            this.listener = listener;
            this.text = text;

            // Colour and typeface are resolved once here, so updateDrawState, which runs on every
            // draw, needs no Context.
            color = ContextCompat.getColor(context, R.color.colorPrimary);
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setUnderlineText(false);
            tp.setColor(color);
            tp.setTypeface(typeface);
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onUserClick(text.toString());
            }
        }

    }

    /**
     * Splits on '#' and rebuilds the text: the first word of each part, up to a space or newline,
     * becomes a tag, and the rest goes through linkifyNames. With linkifyEnabled false or no '#'
     * in the text, the whole text goes to linkifyNames.
     */
    public static SpannableStringBuilder linkifyHashtags(CharSequence text, Context context,
                                                         TagTextView.TagClickListener listener,
                                                         NewsFeedItem item,
                                                         boolean linkifyEnabled) {
        String s = text.toString();
        if (!s.contains("#") || !linkifyEnabled) {
            return linkifyNames(context, listener, item, text);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String[] split = s.split("#");
        // Text made only of '#' characters, such as '##', splits into no parts because
        // String.split drops trailing empty strings, so it is handled as plain text.
        if (split.length == 0) {
            return linkifyNames(context, listener, item, text);
        }
        int i;
        // Text starting with a hashtag: the first split part is empty, so the tag is in the second one
        if (s.startsWith("#") && s.length() > 1 && Character.isLetterOrDigit(s.charAt(1))) {
            // For '#fun day' the split gives '' and 'fun day'; splitting the second part at its
            // first space gives tag '#fun' and rest 'day', and the slice from 4 to 8 recovers '
            // day' along with its separator.
            String[] split2 = split[1].split("\n| ", 2);
            String tag = "#" + split2[0];
            SpannableStringBuilder tagSpannable = new SpannableStringBuilder(tag);
            tagSpannable.setSpan(new HashtagSpan(tag, context, listener, item), 0, tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(tagSpannable);
            if (split2.length > 1) {
                CharSequence subSequence = text.subSequence(tag.length(), tag.length() + split2[1].length() + 1);
                if (!subSequence.toString().trim().isEmpty()) {
                    spannableStringBuilder.append(linkifyNames(context, listener, item, subSequence));
                }
            }
            i = 2;
        } else {
            // Without a leading tag, split[0] is the text before the first '#', such as 'go ' in
            // 'go #fun', and parts from index 1 on are tags.
            spannableStringBuilder.append(linkifyNames(context, listener, item, text.subSequence(0, split[0].length())));
            i = 1;
        }
        // Each remaining part began right after a '#'; i starts past any part the leading-tag
        // branch already handled.
        while (i < split.length) {
            String s2 = split[i];
            String[] split3 = s2.split("\n| ", 2);
            String tag = "#" + split3[0];
            SpannableStringBuilder tagSpannable = new SpannableStringBuilder(tag);
            // A '#' followed by a space, newline or punctuation gets no span and stays plain; for
            // 'a # b' the part ' b' yields the bare tag '#'.
            if (tag.length() > 1 && Character.isLetterOrDigit(tag.charAt(1))) {
                tagSpannable.setSpan(new HashtagSpan(tag, context, listener, item), 0, tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            spannableStringBuilder.append(tagSpannable);
            if (split3.length > 1) {
                // Removing the first occurrence of the tag word leaves the part starting at its
                // separator, which is appended as the one character between the tag and its rest.
                String beforeHashtag = s2.replaceFirst(Pattern.quote(split3[0]), "");
                spannableStringBuilder.append(beforeHashtag.charAt(0));
                // Each stage of the linkifyNames chain returns as many characters as it receives,
                // so the builder's length is the position in text reached so far; for 'a # b' it
                // is 4 here and the slice is 'b'.
                int startPos = spannableStringBuilder.length();
                int endPos = text.length();
                // Here the offsets come from the builder's length, which counts the characters
                // appended so far. The end is capped at the text length.
                CharSequence beforeTagSequence = text.subSequence(startPos, Math.min(endPos, split3[1].length() + spannableStringBuilder.length()));
                spannableStringBuilder.append(linkifyNames(context, listener, item, beforeTagSequence));
            }
            i += 1;
        }
        return spannableStringBuilder;
    }

    /**
     * Mentions, hashtags, names, URLs and links of a text made clickable (parseMentions), under
     * the name the tag text views use.
     */
    public static CharSequence linkify(CharSequence text, Context context,
                                       TagTextView.TagClickListener listener,
                                       NewsFeedItem item, boolean linkifyEnabled) {
        return parseMentions(text, context, listener, item, linkifyEnabled);
    }

    /**
     * The typed text with its mentions as markup (toMarkupText), under the name the tag edit text
     * uses.
     */
    public static String format(final Editable input) {
        return toMarkupText(input);
    }

    /**
     * Every MentionSpan's covered characters become '[mention:<userId>:<covered text>]' and the
     * text around the spans is copied unchanged; with no spans the plain string comes back. For
     * 'Hi Ann!' with a span over 'Ann' for id 42, the result is 'Hi [mention:42:Ann]!'. The name
     * written is whatever the span covers now, so edits inside a mention are kept.
     */
    public final static String toMarkupText(final Editable input ) {
        final MentionSpan[] spans = input.getSpans(0, input.length(), MentionSpan.class);
        if (spans.length == 0)
            return input.toString();
        // Sorting by start lets the loop copy the plain text left to right between spans.
        Arrays.sort(spans, new Comparator<MentionSpan>() {
            @Override
            public int compare(MentionSpan a, MentionSpan b) {
                return Integer.compare(input.getSpanStart(a), input.getSpanStart(b));
            }
        });
        final StringBuilder ret = new StringBuilder();
        int lastMatchEnd = 0;
        // Spans are taken in order of their start position. Text is copied only when a span
        // starts after the previous end, so overlapping or out-of-order spans never copy the same
        // text twice.
        for (final MentionSpan span: spans) {
            final int spanStart = input.getSpanStart(span);
            final int spanEnd = input.getSpanEnd(span);
            // A span that covers no characters writes no markup and only moves lastMatchEnd.
            if (spanEnd <= spanStart) {
                lastMatchEnd = spanEnd;
                continue;
            }
            final String name = input.subSequence(spanStart, spanEnd).toString();
            if (spanStart > lastMatchEnd)
                ret.append(input.subSequence(lastMatchEnd, spanStart));
            ret.append("[mention:").append(String.valueOf(span.userId)).append(":").append(name).append("]");
            lastMatchEnd = spanEnd;
        }
        // The text after the last span is always copied, even when empty.
        ret.append(input.subSequence(lastMatchEnd, input.length()));
        return ret.toString();
    }

    public static CharSequence parseMentions(CharSequence text,
                                             Context context,
                                             TagTextView.TagClickListener listener,
                                             NewsFeedItem item, boolean linkifyEnabled) {
        // Null or empty text yields an empty builder, so callers never get null back.
        if (text == null || text.length() < 1) {
            return new SpannableStringBuilder();
        }

        Matcher matcher = mentionPattern.matcher(text);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean replaced = false;
        int lastIndex = 0;
        while (matcher.find()) {
            replaced = true;
            String name = matcher.group(3);
            // Group 2 holds only digits, so parseInt fails only when the id is too large for an
            // int, and then throws NumberFormatException.
            int position = Integer.parseInt(matcher.group(2));

            // Only the text before the markup goes down the hashtag chain; the markup and the name
            // never do, so the id and brackets never become tags, names or links.
            spannableStringBuilder.append(linkifyHashtags(text.subSequence(lastIndex, matcher.start(1)), context, listener, item, linkifyEnabled));

            SpannableStringBuilder nameSpannable = new SpannableStringBuilder(name);

            nameSpannable.setSpan(Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            MentionSpan mentionSpan = new MentionSpan(position, context, listener);
            // INCLUSIVE_EXCLUSIVE lets text typed at the start of the name join the span but not
            // text typed after its end, which matters once the result is edited and read back by
            // toMarkupText.
            nameSpannable.setSpan(mentionSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(nameSpannable);

            lastIndex = matcher.end(1);
        }
        // When nothing matched, lastIndex is still 0, so both branches pass the whole text; after
        // a match, only the text after the last markup is left.
        if (replaced) {
            spannableStringBuilder.append(linkifyHashtags(text.subSequence(lastIndex, text.length()), context, listener, item, linkifyEnabled));
        } else {
            spannableStringBuilder.append(linkifyHashtags(text, context, listener, item, linkifyEnabled));
        }
        
        return spannableStringBuilder;
    }

    /**
     * Carries the id from the markup; toMarkupText reads userId to write it back, and a click
     * reports it through onPositionClick. It sets colour and no underline but leaves the typeface
     * as it is.
     */
    public static final class MentionSpan extends ClickableSpan {

        public final int userId;
        public final TagTextView.TagClickListener listener;
        public final int color;

        public MentionSpan(int position, Context context, TagTextView.TagClickListener listener) {
            this.userId = position;
            this.listener = listener;
            color = ContextCompat.getColor(context, R.color.colorPrimary);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setUnderlineText(false);
            tp.setColor(color);
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onPositionClick(userId);
            }
        }

    }

    /**
     * Draws a tag in the primary colour, bold and not underlined; a click reports the tag with its
     * leading '#' through onMentionClick.
     */
    public static final class HashtagSpan extends ClickableSpan {

        public final String tag;
        public final TagTextView.TagClickListener listener;
        public final NewsFeedItem item;
        public final int color;
        public final Typeface typeface;

        public HashtagSpan(String tag, Context context, TagTextView.TagClickListener listener, NewsFeedItem item) {
            this.tag = tag;
            this.listener = listener;
            this.item = item;

            color = ContextCompat.getColor(context, R.color.colorPrimary);
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setUnderlineText(false);
            tp.setColor(color);
            tp.setTypeface(typeface);
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onMentionClick(tag);
            }
        }

    }

    /**
     * The same walk as linkifyNames one level down: stretches between URL matches go to
     * linkifyLinks, and each match gets a UrlClickSpan.
     */
    public static SpannableStringBuilder linkifyUrls(Context context,
                                                     TagTextView.TagClickListener tagClickListener,
                                                     final NewsFeedItem item,
                                                     CharSequence text) {
        Matcher matcher = TextPatterns.urlPattern.matcher(text);
        SpannableStringBuilder withUrls = new SpannableStringBuilder();
        int start = 0;
        while (matcher.find()) {
            int startPos = matcher.start();
            int endPos = matcher.end();
            CharSequence section = text.subSequence(start, startPos);
            withUrls.append(linkifyLinks(context, tagClickListener, item, section));
            CharSequence urlText = text.subSequence(startPos, endPos);
            SpannableStringBuilder urlSpannable = new SpannableStringBuilder(urlText);

            UrlClickSpan urlClickSpan = new UrlClickSpan(context, tagClickListener, urlText);
            urlSpannable.setSpan(urlClickSpan, 0, urlText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            withUrls.append(urlSpannable);
            start = endPos;
        }
        withUrls.append(linkifyLinks(context, tagClickListener, item, text.subSequence(start, text.length())));
        return withUrls;
    }

    /**
     * On click the matched URL text is reported through onHashTagClick after trimming.
     */
    public static final class UrlClickSpan extends ClickableSpan {

        public final TagTextView.TagClickListener listener;
        public final CharSequence text;
        public final int color;
        public final Typeface typeface;

        public UrlClickSpan(Context context, TagTextView.TagClickListener listener, CharSequence text) {
            this.listener = listener;
            this.text = text;
            color = ContextCompat.getColor(context, R.color.colorPrimary);
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setUnderlineText(false);
            tp.setColor(color);
            tp.setTypeface(typeface);
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                // A trailing period is treated as sentence punctuation, not part of the match
                String hashTag = text.toString().trim();
                if (hashTag.endsWith(".")) {
                    hashTag = hashTag.substring(0, hashTag.length() - 1);
                }
                // For example, 'abc.' is reported as 'abc'.
                listener.onHashTagClick(hashTag);
            }

        }

    }


    /**
     * Reports the matched text unchanged through onLinkClick; unlike UrlClickSpan it neither trims
     * nor drops a trailing period.
     */
    public static final class LinkClickSpan extends ClickableSpan {

        public final TagTextView.TagClickListener listener;
        public final CharSequence text;
        public final int color;
        public final Typeface typeface;

        public LinkClickSpan(Context context, TagTextView.TagClickListener listener, CharSequence text) {
            this.listener = listener;
            this.text = text;
            color = ContextCompat.getColor(context, R.color.colorPrimary);
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setUnderlineText(false);
            tp.setColor(color);
            tp.setTypeface(typeface);
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onLinkClick(text.toString());
            }
        }
    }

    /**
     * Covers plain text so that a tap outside any tag, name or link reports the item through
     * onNewsFeedItemClick; it sets no colour, so the text keeps its normal look.
     */
    public static final class ItemClickSpan extends ClickableSpan {

        public final TagTextView.TagClickListener listener;
        public final NewsFeedItem item;

        public ItemClickSpan(TagTextView.TagClickListener tagClickListener, NewsFeedItem item) {
            this.listener = tagClickListener;
            this.item = item;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // There is no null check here; applyItemClick builds this span only when it has a
            // listener.
            listener.onNewsFeedItemClick(item);
        }
    }

    /**
     * Without a listener, the text is only copied and gets no click span.
     */
    public static SpannableStringBuilder applyItemClick(TagTextView.TagClickListener tagClickListener, NewsFeedItem item, CharSequence text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        if (tagClickListener != null) {
            spannableStringBuilder.setSpan(new ItemClickSpan(tagClickListener, item), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * The last stage: stretches between link matches and after the last one go to applyItemClick,
     * and each match gets a LinkClickSpan.
     */
    public static SpannableStringBuilder linkifyLinks(Context context,
                                                      TagTextView.TagClickListener tagClickListener,
                                                      final NewsFeedItem item,
                                                      CharSequence text) {
        Matcher matcher = TextPatterns.linkPattern.matcher(text);
        SpannableStringBuilder withUrls = new SpannableStringBuilder();
        int start = 0;
        while (matcher.find()) {
            int startPos = matcher.start();
            int endPos = matcher.end();
            CharSequence section = text.subSequence(start, startPos);
            withUrls.append(applyItemClick(tagClickListener, item, section));

            CharSequence urlText = text.subSequence(startPos, endPos);
            SpannableStringBuilder urlSpannable = new SpannableStringBuilder(urlText);

            LinkClickSpan linkClickSpan = new LinkClickSpan(context, tagClickListener, urlText);
            urlSpannable.setSpan(linkClickSpan, 0, urlText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            withUrls.append(urlSpannable);

            start = endPos;
        }
        withUrls.append(applyItemClick(tagClickListener, item, text.subSequence(start, text.length())));
        return withUrls;
    }

    /**
     * Scans backwards from from-1 to 0 and returns the nearest index holding character, or -1; a
     * from of 0 returns -1 without scanning. For 'a@b' with from 3 and '@', it returns 1. from
     * must not exceed the string's length, or charAt throws.
     */
    public static int indexOfCharBefore(String string, int from, char character) {
        for (int i = from - 1; i >= 0; i -= 1) {
            if (string.charAt(i) == character) {
                return i;
            }
        }

        return -1;
    }

}
