package app.logging2;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.calmetix.R;
import com.calmetix.app.Screens;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Error reporting: what the app hands to Crashlytics lands in Crashlytics' store for the session. */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportingTest {
    /** The non-fatal events that Crashlytics has written for the running session. */
    static List<String> recordedEvents(Activity activity) {
        File store = new File(activity.getFilesDir(), ".com.google.firebase.crashlytics.files.v2:" + activity.getPackageName() + "/open-sessions");
        if (!store.isDirectory()) {
            return List.of();
        }
        try (Stream<Path> files = Files.walk(store.toPath())) {
            return files.filter(p -> p.getFileName().toString().startsWith("event")).map(p -> {
                try {
                    return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }).collect(Collectors.toList());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Leaving the Videos tab cancels its tutorial watch, which the tab records as a non-fatal. */
    @Test public void leavingTheVideosTabLogsANonFatal() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.bottom_bar_videos).performClick();
        Screens.waitFor(() -> home.findViewById(R.id.viewPagerVideos) != null);
        home.findViewById(R.id.bottom_bar_home).performClick();
        Screens.waitFor(() -> !recordedEvents(home).isEmpty());
        // the tab's coroutine, cancelled as the tab goes, is caught and recorded
        assertTrue(recordedEvents(home).stream().anyMatch(e -> e.contains("\"type\":\"kotlinx.coroutines.JobCancellationException\"")));
    }
}
