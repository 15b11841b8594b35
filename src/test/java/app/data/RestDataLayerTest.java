package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import androidx.core.util.Pair;
import app.api.ApiConstants;
import app.api.AuthHeaderInterceptor;
import app.api.RetrofitFactory;
import app.api.UserAgentInterceptor;
import app.di.factory.ContextModule2;
import app.di.factory.GsonProviderFactory;
import app.mapping.CommentMapper;
import app.mapping.ImageMapper;
import app.mapping.PaginationMapper;
import app.mapping.UserMapper;
import app.model.Attendance;
import app.model.ResponseWindow;
import app.model.User;
import com.calmetix.net.data.PaginationData;
import com.calmetix.net.service.AuthService;
import com.calmetix.net.service.NewsFeedService;
import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.List;
import okhttp3.logging.HttpLoggingInterceptor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's services, through Retrofit and its interceptors, against the REST server stand-in (HostApp starts it). */
@RunWith(RobolectricTestRunner.class)
public class RestDataLayerTest {
  UserPreferences preferences;
  Gson gson;
  Retrofit retrofit;
  Retrofit authRetrofit;
  UserMapper userMapper;

  @Before public void setUp() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    preferences = new UserPreferences(new Prefser(context));
    gson = (Gson) new GsonProviderFactory(new ContextModule2(context)).get();
    RetrofitFactory factory = new RetrofitFactory(GsonConverterFactory.create(gson), RxJava2CallAdapterFactory.create(),
        new HttpLoggingInterceptor(), new AuthHeaderInterceptor(preferences), new UserAgentInterceptor(context));
    // as app/di/factory does: the auth service without the session headers, the others with them
    authRetrofit = factory.createRetrofit(ApiConstants.BASE_URL, false);
    retrofit = factory.createRetrofit(ApiConstants.BASE_URL, true);
    userMapper = new UserMapper(new ImageMapper(), gson, new PaginationMapper());
  }

  User logIn(String email, String password) {
    JsonObject body = authRetrofit.create(AuthService.class).login(email, password).blockingGet();
    User user = userMapper.parseUser(body);
    preferences.put(UserPreferences.PreferenceKey.userEmail, user.getEmail());
    preferences.put(UserPreferences.PreferenceKey.authenticationToken, user.getAuthToken());
    return user;
  }

  @Test public void logInMapsTheSignedInUser() {
    User user = logIn("ada@example.com", "secret123");
    assertEquals("Ada", user.getFirstName());
    assertFalse(user.getAuthToken().isEmpty());
  }

  @Test public void newsFeedPagesFollowTheLinks() {
    logIn("ada@example.com", "secret123");
    NewsFeedService feed = retrofit.create(NewsFeedService.class);
    PaginationMapper pages = new PaginationMapper();
    JsonObject first = feed.newsFeedItems(1, 1, null).blockingGet();
    ResponseWindow window = pages.parsePagination(gson.fromJson(first.get("links"), PaginationData.class), first);
    assertEquals(1, window.getCurrentPage());
    assertEquals(2, window.getNextPage());
    assertTrue(window.isValid());
    JsonObject last = feed.newsFeedItems(1, window.getLastPage(), null).blockingGet();
    ResponseWindow end = pages.parsePagination(gson.fromJson(last.get("links"), PaginationData.class), last);
    assertEquals(-1, end.getNextPage());
    assertFalse(end.isValid());
    assertEquals(window.getCount(), end.getCount());
  }

  @Test public void commentsOfAPostMapWithTheirAuthors() {
    logIn("ada@example.com", "secret123");
    JsonObject body = retrofit.create(NewsFeedService.class).comments(1, 1, 1, null).blockingGet();
    Pair<List<Attendance>, ResponseWindow> page = new CommentMapper(gson, userMapper, new PaginationMapper()).parseCommentPage(body);
    assertEquals("Hi Ada!", page.first.get(0).getTitle());
    assertEquals("grace@example.com", page.first.get(0).getSender().getEmail());
  }

  @Test public void wrongPasswordAndStaleSessionAreRefused() {
    try {
      logIn("ada@example.com", "wrong");
      fail();
    } catch (HttpException e) {
      assertEquals(401, e.code());
    }
    logIn("ada@example.com", "secret123");
    preferences.put(UserPreferences.PreferenceKey.authenticationToken, "stale");
    try {
      retrofit.create(NewsFeedService.class).comments(1, 1, 1, null).blockingGet();
      fail();
    } catch (HttpException e) {
      assertEquals(401, e.code());
    }
  }
}
