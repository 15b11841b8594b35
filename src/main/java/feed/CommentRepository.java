package feed;

import app.data.NewsFeedRepository;

/**
 * The news feed calls a comment is posted with, and the text preparation before posting.
 */
public final class CommentRepository {
  public final NewsFeedRepository newsFeedRepository;

  public CommentRepository(NewsFeedRepository newsFeedRepository) {
    this.newsFeedRepository = newsFeedRepository;
  }

  /**
   * A comment is sent trimmed, like a post body; null passes through.
   */
  public final String formatText(String text) {
    return text != null ? text.trim() : text;
  }
}
