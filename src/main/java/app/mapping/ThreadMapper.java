/*
 * Stores the Gson instance, pagination mapper and user mapper passed to its constructor in public
 * final fields that never change after construction.
 */
package app.mapping;

import base.MapperSource;

import com.google.gson.Gson;

public final class ThreadMapper extends MapperSource {
  public final Gson gson;
  public final PaginationMapper paginationMapper;
  public final UserMapper userMapper;

  public ThreadMapper(Gson gson, PaginationMapper paginationMapper, UserMapper userMapper) {
    this.gson = gson;
    this.paginationMapper = paginationMapper;
    this.userMapper = userMapper;
  }
}
