package app.theme;

/**
 * The resolver of ThemeColors.asListenableFuture: its class is the completer's tag while the
 * completion handler is being registered on the deferred.
 */
public final class DeferredFutureResolver {
}
