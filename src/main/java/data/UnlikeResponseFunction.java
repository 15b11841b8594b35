package data;

import app.data.CommentResponseMapper;
import app.mapping.CommentMapper;

/**
 * Maps the server's answer to a comment unlike (feed or collection comment) to the updated comment, with its new like count and
 * like state; the parsing is CommentResponseMapper's.
 */
public final class UnlikeResponseFunction implements io.reactivex.functions.Function {
  // Kept from the call site; every mode parses a single comment.
  public final int mode;

  public final CommentMapper mapper;

  public UnlikeResponseFunction(CommentMapper mapper, int mode) {
    this.mode = mode;
    this.mapper = mapper;
  }

  @Override public final Object apply(Object json) {
    return new CommentResponseMapper(mapper, mode).apply(json);
  }
}
