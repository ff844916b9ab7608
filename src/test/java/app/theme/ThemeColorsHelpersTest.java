/*
 * Exercises the static helpers in ThemeColors. These cover index, parallelism and state checks
 * with their exact messages, Bundle storage and typed reads, list builders, duration conversion
 * and motion-event source tests. They also cover reuse of cancellable coroutine continuations, a
 * Deferred-to-future bridge, and a create factory that builds an analytics connector from a
 * component lookup.
 */
package app.theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.MotionEvent;

import androidx.concurrent.futures.SafeFuture;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.Active;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedContinuation;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.internal.DispatchedContinuation;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorsHelpersTest {
    /**
     * Asserts both the thrown type and the exact message, so any change in wording fails here.
     */
    private static void fails(Class<? extends Throwable> type, String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(type, call).getMessage());
    }

    @Test
    public void checksPassInsideBoundsAndDescribeFailures() {
        // An element index must be below the size, a position index may equal the size, and a
        // position range may be empty at the end, as 5 to 5 in size 5 shows.
        ThemeColors.checkElementIndex(2, 3);
        ThemeColors.checkPositionIndex(3, 3);
        ThemeColors.checkPositionIndexes(2, 5, 5);
        ThemeColors.checkPositionIndexes(5, 5, 5);
        ThemeColors.checkParallelism(1);
        // A passing state check ignores its null template.
        ThemeColors.checkState(true, null, 1);
        Class<IndexOutOfBoundsException> ioobe = IndexOutOfBoundsException.class;
        fails(ioobe, "index (3) must be less than size (3)", () -> ThemeColors.checkElementIndex(3, 3));
        // A negative index is reported before the size is looked at, even when the size is also
        // negative.
        fails(ioobe, "index (-1) must not be negative", () -> ThemeColors.checkElementIndex(-1, -5));
        // With a valid index, a negative size raises IllegalArgumentException instead of an index
        // error.
        fails(IllegalArgumentException.class, "negative size: -1", () -> ThemeColors.checkElementIndex(2, -1));
        fails(ioobe, "index (4) must not be greater than size (3)", () -> ThemeColors.checkPositionIndex(4, 3));
        // Range checks run on start, then end, then order: 6 to 7 in size 5 blames the start, 2 to
        // 7 blames the end, and 3 to 2 blames the reversed order.
        fails(ioobe, "start index (6) must not be greater than size (5)", () -> ThemeColors.checkPositionIndexes(6, 7, 5));
        fails(ioobe, "end index (7) must not be greater than size (5)", () -> ThemeColors.checkPositionIndexes(2, 7, 5));
        fails(ioobe, "end index (2) must not be less than start index (3)", () -> ThemeColors.checkPositionIndexes(3, 2, 5));
        fails(IllegalArgumentException.class, "negative size: -1", () -> ThemeColors.checkPositionIndexes(0, 0, -1));
        fails(IllegalArgumentException.class, "Expected positive parallelism level, but got 0", () -> ThemeColors.checkParallelism(0));
        // Messages use %s substitution. When the template has no placeholder, leftover arguments
        // are appended in square brackets, so bad with 7 gives bad [7].
        fails(IllegalStateException.class, "state x", () -> ThemeColors.checkState(false, "state %s", "x"));
        fails(IllegalStateException.class, "bad [7]", () -> ThemeColors.checkState(false, "bad", 7));
    }

    @Test
    public void bundleValuesKeepDoubleAndLongAndCheckTypes() {
        Bundle bundle = new Bundle();
        // An int reads back through the String type as 5, while a double and a long keep their own
        // boxed types.
        ThemeColors.putBundleValue(bundle, 5);
        assertEquals("5", ThemeColors.getBundleValue(bundle, "value", String.class, null));
        ThemeColors.putBundleValue(bundle, 1.5);
        assertEquals(1.5, ThemeColors.getBundleValue(bundle, "value", Double.class, null));
        ThemeColors.putBundleValue(bundle, 2L);
        assertEquals(2L, ThemeColors.getBundleValue(bundle, "value", Number.class, null));
        // A missing key and a key holding null both return the supplied default.
        assertEquals("d", ThemeColors.getBundleValue(bundle, "missing", String.class, "d"));
        bundle.putString("empty", null);
        assertEquals("d", ThemeColors.getBundleValue(bundle, "empty", String.class, "d"));
        // Asking for a type that the stored value does not match throws, and the message names the
        // key and both classes.
        fails(IllegalStateException.class,
                "Invalid conditional user property field type. 'value' expected [java.lang.Integer] but was [java.lang.Long]",
                () -> ThemeColors.getBundleValue(bundle, "value", Integer.class, 0));
    }

    @Test
    public void listsContainsDurationsAndSources() {
        // With no arguments, listOf returns the shared empty-list singleton, whose last index is
        // minus one.
        assertSame(EmptyList.INSTANCE, ThemeColors.listOf());
        assertEquals(-1, ThemeColors.getLastIndex(ThemeColors.listOf()));
        List list = ThemeColors.listOf("a", "b");
        assertEquals(Arrays.asList("a", "b"), list);
        assertEquals(1, ThemeColors.getLastIndex(list));
        // The two-element list is fixed in size, so add is refused.
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
        // A single null element is allowed.
        assertEquals(Collections.singletonList(null), ThemeColors.singletonListOf(null));
        assertTrue(ThemeColors.contains(new int[] {4, 2}, 2));
        assertFalse(ThemeColors.contains(new int[] {4}, 2));
        // Conversion drops the remainder, so 1999 ms becomes 1 second.
        assertEquals(1, ThemeColors.convertDurationUnit(1999, DurationUnit.MILLISECONDS, DurationUnit.SECONDS));
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        // Sources are matched by bits: a touchscreen event passes the pointer-class check but
        // fails the mouse check.
        assertTrue(ThemeColors.isFromSource(event, InputDevice.SOURCE_CLASS_POINTER));
        assertFalse(ThemeColors.isFromSource(event, InputDevice.SOURCE_MOUSE));
    }

    @Test
    public void cancellableContinuationIsReusedOrCreated() {
        Continuation plain = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        // A plain continuation gets a new cancellable wrapper around it, in mode 1.
        CancellableContinuationImpl created = ThemeColors.getOrCreateCancellableContinuation(plain);
        assertEquals(1, created.resumeMode);
        assertSame(plain, created.delegate);

        DispatchedContinuation dispatched = new DispatchedContinuation(plain);
        // A dispatched continuation with no parked instance gets a new wrapper in mode 2, and its
        // reusable slot is marked claimed.
        created = ThemeColors.getOrCreateCancellableContinuation(dispatched);
        assertEquals(2, created.resumeMode);
        assertSame(dispatched, created.delegate);
        assertSame(DispatchedContinuation.REUSABLE_CLAIMED, DispatchedContinuation.REUSABLE_CANCELLABLE_CONTINUATION.get(dispatched));

        // A parked continuation completed with a null result is taken back. Its decision field is
        // reset, its state returns to active and the slot is claimed again.
        CancellableContinuationImpl parked = new CancellableContinuationImpl(2, dispatched);
        CancellableContinuationImpl.DECISION_AND_INDEX.set(parked, 0);
        CancellableContinuationImpl.STATE.set(parked, new CompletedContinuation(null));
        DispatchedContinuation.REUSABLE_CANCELLABLE_CONTINUATION.set(dispatched, parked);
        assertSame(parked, ThemeColors.getOrCreateCancellableContinuation(dispatched));
        assertEquals(536870911, CancellableContinuationImpl.DECISION_AND_INDEX.get(parked));
        assertSame(Active.INSTANCE, CancellableContinuationImpl.STATE.get(parked));
        assertSame(DispatchedContinuation.REUSABLE_CLAIMED, DispatchedContinuation.REUSABLE_CANCELLABLE_CONTINUATION.get(dispatched));

        // A parked continuation whose completion carries a non-null result is not reused. A fresh
        // mode-2 instance is made, and the old instance's delegate is cleared.
        CancellableContinuationImpl.STATE.set(parked, new CompletedContinuation(new Object()));
        DispatchedContinuation.REUSABLE_CANCELLABLE_CONTINUATION.set(dispatched, parked);
        created = ThemeColors.getOrCreateCancellableContinuation(dispatched);
        assertNotSame(parked, created);
        assertEquals(2, created.resumeMode);
        assertNull(parked.delegate);

        // Any other object in the slot is reported with its string form.
        DispatchedContinuation.REUSABLE_CANCELLABLE_CONTINUATION.set(dispatched, "junk");
        fails(IllegalStateException.class, "Inconsistent state junk",
                () -> ThemeColors.getOrCreateCancellableContinuation(dispatched));
    }

    @Test
    public void listenableFutureFollowsDeferred() throws Exception {
        Deferred<String> value = new Deferred<>();
        // The future's description names the bridge, and get returns the Deferred's value once it
        // completes.
        SafeFuture future = ThemeColors.asListenableFuture(value);
        assertTrue(future.toString().contains("Deferred.asListenableFuture"));
        value.complete("v");
        assertEquals("v", future.get());

        Deferred<String> failed = new Deferred<>();
        future = ThemeColors.asListenableFuture(failed);
        IOException failure = new IOException();
        // A failure arrives as the cause of the ExecutionException, as the identical object.
        failed.completeExceptionally(failure);
        assertSame(failure, assertThrows(ExecutionException.class, future::get).getCause());

        IllegalStateException refused = new IllegalStateException();
        // If registering the completion handler itself throws, that exception becomes the future's
        // failure instead of escaping the call.
        future = ThemeColors.asListenableFuture(new Deferred<String>() {
            @Override
            public void invokeOnCompletion(Consumer<Throwable> handler) {
                throw refused;
            }
        });
        assertSame(refused, assertThrows(ExecutionException.class, future::get).getCause());
    }

    @Test
    public void createReturnsRegistrarConnector() {
        Context context = RuntimeEnvironment.getApplication();
        // create looks up the Context through the given function and hands it to the connector it
        // returns.
        Object connector = new ThemeColors().create(Map.of(Context.class, context)::get);
        assertSame(context, ((AnalyticsConnectorRegistrar.Connector) connector).context);
    }
}
