package data;

import app.data.CommentResponseMapper;
import app.mapping.CommentMapper;

/**
 * Maps the server's answer to a comment action (a flag, or a like of a collection comment) to the
 * updated comment; the parsing is CommentResponseMapper's.
 */
public final class CommentResponseFunction implements io.reactivex.functions.Function {
  // Kept from the call site; every mode parses a single comment.
  public final int mode;

  public final CommentMapper mapper;

  public CommentResponseFunction(CommentMapper mapper, int mode) {
    this.mode = mode;
    this.mapper = mapper;
  }

  @Override public final Object apply(Object json) {
    return new CommentResponseMapper(mapper, mode).apply(json);
  }
}
