/*
 * Shared helpers for the app: null and state checks that throw with the helper's own stack frames
 * removed, a lazily built single-thread executor, coroutine job helpers, JSON instrument files
 * kept under the cache directory and posted as a log request, a permission check that also
 * consults app ops, stack inspection by class name prefix, and byte escaping. AppUtils also serves
 * as a Glide encoder that writes GIF drawable bytes, an Aztec barcode writer and a task
 * continuation that drops bundles carrying the messenger key. The signal methods at the end
 * serialise observer callbacks through one shared work counter and error holder, so onNext and the
 * terminal event never overlap.
 */
package app.support2;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.calmetix.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.UninitializedPropertyAccessException;

import sdkutil.StreamUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;


import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.google.zxing.BarcodeFormat;
import app.qrcode.BarcodeWriter;
import com.google.zxing.EncodeHintType;
import com.google.zxing.aztec.encoder.Encoder;
import kotlinx.coroutines.internal.Symbol;
import io.reactivex.Observer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import threading.NamedThreadFactory;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import com.google.zxing.common.BitMatrix;
import kotlin.jvm.functions.Function2;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import kotlin.ranges.IntRange;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import com.bumptech.glide.util.ByteBufferUtil;
import okio.ByteString;
import io.reactivex.plugins.RxJavaPlugins;
import sdk.EventLogger;
import sdk.SdkContextHolder;
import appops.AppOpsUtils;
import rxbinding.widget.TextViewTextObservable;

public class AppUtils implements ResourceEncoder, BarcodeWriter, SuccessContinuation {
    public static final AppUtils defaultInstance = new AppUtils();
    /**
     * Separate instances of the same stateless class; ResultHandler passes instanceAlt as the
     * continuation that filters bundles.
     */
    public static final AppUtils instance = new AppUtils();
    public static final AppUtils instanceAlt = new AppUtils();
    /**
     * Built lazily by getExecutor and kept for the life of the process.
     */
    public static ThreadPoolExecutor executor;
    public static final Symbol conditionFalseToken = new Symbol("CONDITION_FALSE");
    public static final int[] sivInsetForegroundAttrs = {R.attr.siv_insetForeground};
    public static final Symbol emptyToken = new Symbol("EMPTY");
    public static final int[] colorAlphaAttrs = {android.R.attr.color, android.R.attr.alpha, butterknife.R.attr.alpha};
    public static final int[] fontProviderAttrs = {butterknife.R.attr.fontProviderAuthority, butterknife.R.attr.fontProviderCerts, butterknife.R.attr.fontProviderFetchStrategy, butterknife.R.attr.fontProviderFetchTimeout, butterknife.R.attr.fontProviderPackage, butterknife.R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] fontAttrs = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, butterknife.R.attr.font, butterknife.R.attr.fontStyle, butterknife.R.attr.fontVariationSettings, butterknife.R.attr.fontWeight, butterknife.R.attr.ttcIndex};
    public static final int[] gradientAttrs = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] colorOffsetAttrs = {android.R.attr.color, android.R.attr.offset};
    public static final Symbol offerSuccessToken = new Symbol("OFFER_SUCCESS");
    public static final Symbol offerFailedToken = new Symbol("OFFER_FAILED");
    public static final Symbol pollFailedToken = new Symbol("POLL_FAILED");
    public static final Symbol onCloseHandlerInvokedToken = new Symbol("ON_CLOSE_HANDLER_INVOKED");

    /**
     * Throws with the message "view == null" before any observable is made, so a null view fails
     * at the call rather than on subscribe.
     */
    public static com.jakewharton.rxbinding2.InitialValueObservable createViewHandle(TextView textView) {
        Objects.requireNonNull(textView, "view == null");
        return new TextViewTextObservable(textView);
    }

    /**
     * Removes the AppUtils frames from the trace, so the exception appears to come from the code
     * that read the unset property.
     */
    public static void throwUninitialized(String name) {
        String message = "lateinit property " + name + " has not been initialized";
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        trimStackTrace(exception, AppUtils.class.getName());
        throw exception;
    }

    public static Executor getExecutor() {
        // The pool has one worker and an unbounded queue, so tasks run one at a time in submit
        // order; with core timeout allowed, the worker exits after 10 seconds idle and is
        // recreated on the next task.
        if (executor == null) {
            ThreadPoolExecutor executor2 = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory());
            executor = executor2;
            executor2.allowCoreThreadTimeOut(true);
        }
        return executor;
    }

    /**
     * This check and the four that follow do nothing on a non-null value; on null they differ only
     * in exception type and message, and each trims its own frames so the trace begins at the
     * caller.
     */
    public static void checkNotNullState(Object value, String message) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(message + " must not be null");
            trimStackTrace(exception, AppUtils.class.getName());
            throw exception;
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            trimStackTrace(exception, AppUtils.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullMessage(Object value, String message) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(message);
            trimStackTrace(exception, AppUtils.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullParam(Object value, String name) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(name + " must not be null");
            trimStackTrace(exception, AppUtils.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullNullable(Object value, String name) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(nullParamMessage(name));
            trimStackTrace(exception, AppUtils.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullArgument(Object value, String name) {
        if (value == null) {
            IllegalArgumentException exception = new IllegalArgumentException(nullParamMessage(name));
            trimStackTrace(exception, AppUtils.class.getName());
            throw exception;
        }
    }

    /**
     * The stack holds frames for getStackTrace, then one or more AppUtils frames, then the caller;
     * the first loop skips to the first AppUtils frame and the second skips past the whole run.
     * For a call from Foo.bar through checkNotNullNullable, the message names method Foo.bar.
     */
    public static String nullParamMessage(String name) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String className = AppUtils.class.getName();
        int i = 0;
        while (!stackTrace[i].getClassName().equals(className)) {
            i++;
        }
        while (stackTrace[i].getClassName().equals(className)) {
            i++;
        }
        StackTraceElement stackTraceElement = stackTrace[i];
        StringBuilder sb = new StringBuilder();
        sb.append("Parameter specified as non-null is null: method ");
        sb.append(stackTraceElement.getClassName());
        sb.append(".");
        sb.append(stackTraceElement.getMethodName());
        sb.append(", parameter ");
        sb.append(name);
        return sb.toString();
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Two nulls are equal, null never equals a non-null value, and otherwise a's own equals
     * decides.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    // Drops every frame up to and including the last one that belongs to the given class.
    public static Throwable trimStackTrace(Throwable th, String cls) {
        // The last matching frame is kept as index, so frames from nested helper calls are all
        // dropped. With frames [X, AppUtils, AppUtils, Caller] index is 2 and the trace becomes
        // [Caller]; with no match index stays -1 and the whole trace is kept.
        StackTraceElement[] stackTrace = th.getStackTrace();
        int length = stackTrace.length;
        int index = -1;
        for (int i = 0; i < length; i++) {
            if (cls.equals(stackTrace[i].getClassName())) {
                index = i;
            }
        }
        th.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, index + 1, length));
        return th;
    }

    /**
     * A context with no Job does nothing; the job is cancelled with no cause.
     */
    public static void cancelJob(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Writes are skipped when the directory cannot be made or either argument is null; the stream
     * replaces any earlier file of that name, and any failure is dropped, so callers get no signal
     * either way.
     */
    public static final void writeInstrumentFile(String fileName, String toWrite) {
        File instrumentDir = getInstrumentDir();
        if (instrumentDir != null && fileName != null && toWrite != null) {
            File file = new File(instrumentDir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                byte[] bytes = toWrite.getBytes(Charsets.UTF_8);
                checkNotNullParam(bytes, "(this as java.lang.String).getBytes(charset)");
                fos.write(bytes);
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    public static final JSONObject readInstrumentJson(String fileName) {
        File instrumentDir = getInstrumentDir();
        if (instrumentDir == null || fileName == null) {
            return null;
        }
        try {
            // The stream is read in full and parsed as one JSON object.
            return new JSONObject(StreamUtils.readFully(new FileInputStream(new File(instrumentDir, fileName))));
        } catch (Exception e) {
            // A file that is missing, unreadable or not valid JSON is deleted, so later reads do
            // not keep failing on it.
            deleteInstrumentFile(fileName);
            return null;
        }
    }

    public static final boolean deleteInstrumentFile(String fileName) {
        File instrumentDir = getInstrumentDir();
        if (instrumentDir == null || fileName == null) {
            return false;
        }
        return new File(instrumentDir, fileName).delete();
    }

    public static final void sendInstrumentLog(String instrumentKey, final JSONArray instrumentData, final EventLogger.Callback logCallback) {
        // An empty array sends nothing and never calls the callback.
        if (instrumentData.length() != 0) {
            final JSONObject params = new JSONObject();
            try {
                // The array goes in as one JSON string under the given key; app info keys are then
                // copied in and replace any entry with the same name.
                params.put(instrumentKey, instrumentData.toString());
                JSONObject deviceInfo = StreamUtils.getAppInfo();
                if (deviceInfo != null) {
                    Iterator<String> iter = deviceInfo.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        params.put(key, deviceInfo.get(key));
                    }
                }
                EventLogger.LoggerFactory loggerFactory = EventLogger.logger;
                SdkContextHolder companion12 = SdkContextHolder.INSTANCE;
                String appId = SdkContextHolder.getAppId();
                // The request path is the app id followed by "/instruments".
                String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{appId}, 1));
                checkNotNullParam(format, "java.lang.String.format(format, *args)");
                loggerFactory.createRequest(null, format, params, logCallback).execute();
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Files live in an "instrument" folder in the app cache directory, created on demand; null
     * means the folder neither exists nor could be made, and each file helper then does nothing.
     */
    public static final File getInstrumentDir() {
        SdkContextHolder companion = SdkContextHolder.INSTANCE;
        File cacheDir = SdkContextHolder.getContext().getCacheDir();
        File file = new File(cacheDir, "instrument");
        if (file.exists() || file.mkdirs()) {
            return file;
        }
        return null;
    }

    /**
     * Returns 0 when granted, -1 when the permission is denied or no package name can be found for
     * this uid, and -2 when the permission is granted but its app op is not allowed. A permission
     * with no mapped op is settled by the first check alone.
     */
    public static int checkPermissionCompat(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        String permissionToOp = AppOpsUtils.permissionToOp(permission);
        if (permissionToOp == null) {
            return 0;
        }
        if (packageName == null) {
            // Falls back to the first package registered for this uid when the context gives no
            // package name.
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid != null && packagesForUid.length > 0) {
                packageName = packagesForUid[0];
            } else {
                return -1;
            }
        }
        if (AppOpsUtils.checkOp(context, permissionToOp, packageName) != 0) {
            return -2;
        }
        return 0;
    }

    /**
     * Returns true at the first frame that isFacebookElement accepts, except that frames from the
     * codeless and suggested events packages whose method name starts with onClick, onItemClick or
     * onTouch are skipped; a null trace or no accepted frame gives false.
     */
    public static final boolean isFacebookStackCaller(Thread thread) {
        StackTraceElement[] stackTrace = thread.getStackTrace();
        if (stackTrace == null) {
            return false;
        }
        for (StackTraceElement element : stackTrace) {
            checkNotNullParam(element, "element");
            if (isFacebookElement(element)) {
                String className = element.getClassName();
                checkNotNullParam(className, "element.className");
                if (!StringsKt.startsWith(className, "com.facebook.appevents.codeless", false) && !StringsKt.startsWith(className, "com.facebook.appevents.suggestedevents", false)) {
                    return true;
                }
                String methodName = element.getMethodName();
                checkNotNullParam(methodName, "element.methodName");
                if (!StringsKt.startsWith(methodName, "onClick", false)) {
                    String methodName2 = element.getMethodName();
                    checkNotNullParam(methodName2, "element.methodName");
                    if (!StringsKt.startsWith(methodName2, "onItemClick", false)) {
                        String methodName3 = element.getMethodName();
                        checkNotNullParam(methodName3, "element.methodName");
                        if (!StringsKt.startsWith(methodName3, "onTouch", false)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Accepts a frame when its class name starts with either of the two package prefixes tested
     * below.
     */
    public static final boolean isFacebookElement(StackTraceElement element) {
        String className = element.getClassName();
        checkNotNullParam(className, "element.className");
        if (StringsKt.startsWith(className, "com.facebook", false)) {
            return true;
        }
        String className2 = element.getClassName();
        checkNotNullParam(className2, "element.className");
        return StringsKt.startsWith(className2, "com.meta", false);
    }

    public static final boolean isWhitespaceChar(char ch) {
        // Joining both tests also accepts Unicode space characters that isWhitespace rejects, such
        // as the no-break space.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * Throws the job's own cancellation exception once it is no longer active; a context with no
     * Job never throws.
     */
    public static final void checkJobCancelled(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final boolean charsEqual(char ch1, char ch2, boolean ignoreCase) {
        if (ch1 == ch2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // The second test compares lowercase forms of the uppercase forms, which also matches
        // letters whose uppercase forms differ but whose lowercase forms agree.
        return Character.toUpperCase(ch1) == Character.toUpperCase(ch2) || Character.toLowerCase(Character.toUpperCase(ch1)) == Character.toLowerCase(Character.toUpperCase(ch2));
    }

    // Escapes the bytes like a C string literal; non-printable bytes become three-digit octal escapes.
    public static String escapeBytes(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.getByte(i);
            switch (b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so every value at or above 0x80 is negative and takes the
                    // octal path, as do controls and 127.
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // Each octal digit is three bits of the byte added to '0'; for byte -1
                        // (0xFF) the digits are 3, 7, 7, giving "\377", and byte 0 gives "\000".
                        builder.append((char) ((b >>> 6 & 3) + 48));
                        builder.append((char) ((b >>> 3 & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    public static final void checkRadix() {
        if (!new IntRange(2, 36).contains(10)) {
            StringBuilder f = new StringBuilder().append("radix ").append(10).append(" was not in valid range ");
            f.append(new IntRange(2, 36));
            throw new IllegalArgumentException(f.toString());
        }
    }

    /**
     * Returns -1, 0 or 1 and does not subtract, so extreme values cannot overflow.
     */
    public static int compareInts(int a, int b) {
        if (a < b) {
            return -1;
        }
        return a == b ? 0 : 1;
    }

    public static String concatString(String prefix, Object value) {
        return prefix + value;
    }

    // Bit 0 of the mask selects the empty context; the start mode is always the default one.
    public static Job launchFlow(CoroutineScope coroutineScope, CoroutineContext coroutineContext, Function2 block, int i) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        return kotlinx.coroutines.BuildersKt.launch(coroutineScope, coroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /**
     * Runs block in a new child scope and suspends until it and every coroutine it starts have
     * finished.
     */
    public static final Object collectFlow(Function2 block, Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }


    @Override
    public boolean encode(Object obj, File file, Options encodeOptions) {
        // The resource must wrap a GifDrawable; its raw bytes are copied to the file as they are,
        // with no re-encoding.
        GifDrawable gifDrawable = (GifDrawable) ((Resource) obj).get();
        try {
            ByteBufferUtil.toFile(gifDrawable.getBuffer(), file);
            return true;
        } catch (IOException e) {
            // Level 5 is the warning level; the failure is logged only when that tag allows it,
            // and false is returned either way.
            if (!Log.isLoggable("GifEncoder", 5)) {
                return false;
            }
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            return false;
        }
    }

    @Override
    public Task then(Object obj) {
        BaseBundle bundle = (Bundle) obj;
        // A bundle holding the messenger key becomes a null result; any other bundle, null
        // included, passes through unchanged.
        return bundle != null && bundle.containsKey("google.messenger") ? Tasks.forResult(null) : Tasks.forResult(bundle);
    }


    public EncodeStrategy getEncodeStrategy(Options encodeOptions) {
        // SOURCE tells Glide to store the original data, matching the raw GIF bytes that encode
        // writes.
        return EncodeStrategy.SOURCE;
    }

    public Object construct() {
        // A linked set keeps insertion order when iterated.
        return new LinkedHashSet();
    }



    /**
     * Encodes the contents as an Aztec code, one matrix cell per module, with the charset, error
     * correction percentage and layer count that the hints give; any other format throws, and a
     * malformed charset or number hint throws before that.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, Map hints) {
        BarcodeFormat requestedFormat = format;
        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = Encoder.DEFAULT_EC_PERCENT;
        int layers = Encoder.DEFAULT_AZTEC_LAYERS;
        EncodeHintType hint = EncodeHintType.CHARACTER_SET;
        if (hints.containsKey(hint)) {
            // The hints map itself must be non-null, since each hint is looked up in it; each hint
            // value is read through toString.
            charset = Charset.forName(hints.get(hint).toString());
        }
        EncodeHintType encodeHintType = EncodeHintType.ERROR_CORRECTION;
        if (hints.containsKey(encodeHintType)) {
            eccPercent = Integer.parseInt(hints.get(encodeHintType).toString());
        }
        EncodeHintType encodeHintType2 = EncodeHintType.AZTEC_LAYERS;
        if (hints.containsKey(encodeHintType2)) {
            layers = Integer.parseInt(hints.get(encodeHintType2).toString());
        }
        if (requestedFormat != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(requestedFormat)));
        }
        // The contents are turned to bytes in the chosen charset, ISO-8859-1 by default, before
        // Aztec encoding.
        return Encoder.encode(contents.getBytes(charset), eccPercent, layers).getMatrix();
    }

    public static void signalNext(Observer observer, Object item, AtomicInteger wip, AtomicThrowable errors) {
        // The item is sent only when no other signal is in progress; an item arriving while the
        // counter is non-zero is dropped.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(item);
            // A non-zero count after the decrement means an error or completion came in during
            // onNext; this thread then delivers that terminal event, leaving the counter above
            // zero so that nothing later is sent.
            if (wip.decrementAndGet() != 0) {
                Throwable b = ExceptionHelper.terminate(errors);
                if (b != null) {
                    observer.onError(b);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    public static void signalError(Observer observer, Throwable t, AtomicInteger wip, AtomicThrowable errors) {
        // If errors already hold a terminal state the error cannot be added and goes to the global
        // RxJava handler instead.
        if (ExceptionHelper.addThrowable(errors, t)) {
            // When an onNext is running, the counter is already non-zero and that thread delivers
            // the error after its item.
            if (wip.getAndIncrement() == 0) {
                observer.onError(ExceptionHelper.terminate(errors));
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    public static void signalComplete(Observer observer, AtomicInteger wip, AtomicThrowable errors) {
        // Only the first terminal signal sees zero; the counter is never brought back down, so any
        // later next, error or complete is not delivered.
        if (wip.getAndIncrement() == 0) {
            Throwable b = ExceptionHelper.terminate(errors);
            if (b != null) {
                observer.onError(b);
            } else {
                observer.onComplete();
            }
        }
    }
}
